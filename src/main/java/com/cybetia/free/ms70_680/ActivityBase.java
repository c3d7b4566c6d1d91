/*
 * Base activity holding shared helpers: a screen density test, a screen size code, a
 * text-to-boolean conversion and a one-button alert. AboutActivity extends it to use them.
 */
package com.cybetia.free.ms70_680;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ActivityBase extends Activity {
	
	/*
	 * device checks
	 */
	public boolean checkDensity() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    // True only above 161 dpi: a 160 dpi screen returns false, 240 returns true.
	    return displaymetrics.densityDpi > 161;
	}
	
	
	/*
	 * Conversion Routines
	 */
	public static boolean StringToBool(String boolValue)
	{
		boolean myBool=false;

		// This is a substring match, so "untrue" gives true while "TRUE" gives false.
		if (boolValue.contains("true") || boolValue.contains("True"))
		     {
			myBool=true;
		     }
		
		return myBool;
	}
	
	public int checkSize()
	{
	   Configuration myConfig=getResources().getConfiguration();
	     // Smaller screens get larger codes: small gives 3, normal 2, large 1. Any other size
	     // class leaves 0.
	     int SizeValue=0;
	     
	     switch (myConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
	       {
	         case Configuration.SCREENLAYOUT_SIZE_SMALL:
	          SizeValue=3;
	        break;
	
	         case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	          SizeValue=2;
	        break;

	         case Configuration.SCREENLAYOUT_SIZE_LARGE:
	          SizeValue=1;
		       break;
	       }

	     return SizeValue;
	}
	
	public void ShowMyAlerts(String titleText, String messageText)
	{
        // The builder's show creates and displays the dialog; OK only dismisses it.
        final AlertDialog.Builder alert = new AlertDialog.Builder(this)
          .setTitle(titleText)
          .setMessage(messageText)
          .setPositiveButton("OK",
			        new DialogInterface.OnClickListener() {
				          public void onClick(DialogInterface dialog, int id) {
					            dialog.dismiss();
				           }
	        });

           alert.show();
	}

}
