/*
 * Runs the start screen: on creation it reads the stored purchase mode, bumps a launch counter
 * kept in the MyPurchaseInfo preferences, wires six buttons to this activity's onClick, prepares
 * the database, and may then open a purchase or register screen. DetermineStatus must follow
 * setContentView because it looks up button6, and StartupCount must precede ShowNagPage since the
 * nag depends on the new count. finish is overridden to ask for confirmation, with quit doing the
 * real close, so the Exit button and any framework call to finish both go through the dialog.
 */
package com.cybetia.free.ms70_680;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zalrira.libs.Enums;

import java.io.IOException;

public class MainMenu extends ActivityBase implements View.OnClickListener{

	/**
	 * Holds this launch's number after StartupCount runs; 0 before that.
	 */
	int startupCount = 0;
	Enums.PurchaseState purchaseState;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);
        DetermineStatus();
        StartupCount();
        setupNav();
        
	    DatabaseHelper dbh = new DatabaseHelper(  
	    		getApplicationContext(),   
	    		DBValues.Database_Name,   
	    		DBValues.Database_Version);  
		  
	    try  {  	  
	    	// An IOException is only logged, so the menu still opens if the copy fails.
	    	dbh.createDataBase();  
	    } catch (IOException ioe) {  
	    	Log.e("DatabaseCopy", "Error Copying Database: " + ioe.getMessage());
	    }  

	    dbh.close();
	    ShowNagPage();
    }
    
    private void StartupCount()
    {
    	SharedPreferences settings = getSharedPreferences("MyPurchaseInfo", MODE_PRIVATE);
        // Restore preferences
        startupCount = settings.getInt("appstartupCount", 0);
        // The stored count starts at 0 when missing, so the first launch records 1.
        startupCount += 1;

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("appstartupCount", startupCount);
        // Commit the edits!
        editor.commit();
    }
    
    private void ShowNagPage()
    {
    	// Example in free mode: launch 1 opens register, 2 opens nothing, 3 and 6 open purchase; a
    	// purchased install opens neither.
    	if (purchaseState != Enums.PurchaseState.PURCHASE_MODE && startupCount > 0){
	    	if ( startupCount % 3 == 0 )
	    	{
	    		Intent i = new Intent(this, IntentValues.purchaseActivityClass);
	    		startActivity(i);
	    	}else if (startupCount == 1) {
	    		Intent i = new Intent(this, IntentValues.registerActivityClass);
	    		startActivity(i);
	    	}
    	}
    }

    private void DetermineStatus()
    {
       	SharedPreferences store = getSharedPreferences("MyPurchaseInfo", MODE_PRIVATE);
    	String modeResult = store.getString("purchaseMode", "FREE");
       	// Any other stored value, including the default "FREE", leaves the app in free mode.
       	if (modeResult.equals("PURCHASED"))
    	{
    		purchaseState = Enums.PurchaseState.PURCHASE_MODE;
			Button b = (Button) findViewById(R.id.button6);  
			// Hiding the button keeps it out of the layout, so it cannot be tapped once purchased.
			b.setVisibility(View.GONE);
    	}else
    	{
    		purchaseState = Enums.PurchaseState.FREE_MODE;
    	}
    }
    
    /*
     * Setup the button events. Each button is tied to the
     * button click event. 
     * */
    private void setupNav()
    {
		View btnPractice = findViewById(R.id.button1);
		btnPractice.setOnClickListener(this);
    	
		View btnExam = findViewById(R.id.button2);
		btnExam.setOnClickListener(this);
		
		View btnExit = findViewById(R.id.button5);
		btnExit.setOnClickListener(this);
		
		View btnAbout = findViewById(R.id.button4);
		btnAbout.setOnClickListener(this);
		
		View btnHistory = findViewById(R.id.button3);
		btnHistory.setOnClickListener(this);
		
		
		View btnNag = findViewById(R.id.button6);	
		btnNag.setOnClickListener(this);
    }
    

    /**
     * Closes only after the user confirms; No cancels the dialog and the activity stays open.
     */
    public void finish() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("Do you really want to exit?");
    	builder.setCancelable(false);
    	builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int id) {
    			quit();
    		}
    	});
    	builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int id) {
    			dialog.cancel();
    		}
    	});
    	
    	AlertDialog alert = builder.create();
    	alert.show();
    }

	public void quit() {
		// Calls the inherited finish directly, bypassing the confirmation above.
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.button1: {
				Intent i = new Intent(this, IntentValues.poolSelectPracticeActivityClass);
				startActivity(i);
				break;
			}
			case R.id.button2: {
				Intent i = new Intent(this, IntentValues.poolSelectExamActivityClass);
				startActivity(i);
				break;
			}
			case R.id.button6: {
				Intent i = new Intent(this, IntentValues.purchaseActivityClass);
				startActivity(i);
				break;
			}
			case R.id.button3: {
				Intent i = new Intent(this, IntentValues.historyActivityclass);
				startActivity(i);
				break;
			}
			case R.id.button4: {
				Intent i = new Intent(this, IntentValues.aboutActivityclass);
				startActivity(i);
				break;
			}
			case R.id.button5: {
				// Goes through the overridden finish, so exiting still asks first.
				finish();
				break;
			}
		}
	}
}
