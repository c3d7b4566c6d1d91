/*
 * Shows a screen of info buttons plus a key box that can switch the stored purchase mode. onCreate
 * inflates the layout and routes every button to onClick. onClick opens the about dialog, opens a
 * StaticValues URL through a VIEW intent, reveals the key box, or checks the entered key. A
 * matching key writes purchaseMode and a PurchaseStatusChanged flag to the "MyPurchaseInfo"
 * preferences and calls finish. finish then shows a non-cancelable dialog whose button calls quit
 * to actually close the screen.
 */
package com.cybetia.free.ms70_680;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AboutActivity extends ActivityBase implements View.OnClickListener{
	
	/**
	 * validateInput sets this before it calls finish; when true, finish shows the confirmation
	 * dialog instead of closing at once. Upgraded picks which message that dialog shows.
	 */
	Boolean justUpgraded = false;
	Boolean Upgraded = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);
		setListeners();
	}

	/**
	 * Only reveals the key box and the submit button; nothing is checked until submit reaches
	 * validateInput.
	 */
	private void getInput() {
        final EditText txtEdit =(EditText)findViewById(R.id.txtKey);
        final Button btnSubmit =(Button)findViewById(R.id.btnSubmit);
		
		txtEdit.setVisibility(View.VISIBLE);
		btnSubmit.setVisibility(View.VISIBLE);
	}
	
	private void validateInput(){
        final EditText txtEdit =(EditText)findViewById(R.id.txtKey);
		
		// The variable month holds Calendar.DAY_OF_MONTH (1 to 31), so the expected key changes
		// daily: a key built with 7 matches only on the 7th.
		int month = new GregorianCalendar().get(Calendar.DAY_OF_MONTH);
		
		String pKey = "<UNLOCK_PREFIX>" + month + "<UNLOCK_SUFFIX>";
		
		// Input is trimmed, so surrounding spaces are ignored, and compared case-sensitively. Text
		// matching neither branch does nothing and leaves the screen open with no message.
		if(txtEdit.getText().toString().trim().equals(pKey)){
			//Pump it up!
			SharedPreferences settings = getSharedPreferences("MyPurchaseInfo", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("purchaseMode", "PURCHASED");
			editor.putBoolean("PurchaseStatusChanged", true);
		    // commit runs before finish, so both values are written before the confirmation dialog
		    // appears.
		    editor.commit();
		    
		    justUpgraded = true;
		    Upgraded = true;
		    // This goes through the overridden finish, which sees justUpgraded and shows the
		    // dialog rather than closing.
		    this.finish();
		} else if(txtEdit.getText().toString().trim().equals("<DOWNGRADE_KEY>")){
			//Deflate!
			SharedPreferences settings = getSharedPreferences("MyPurchaseInfo", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("purchaseMode", "FREE");
			editor.putBoolean("PurchaseStatusChanged", true);
		    editor.commit();	
		    // justUpgraded is set on the downgrade path too, so the dialog still appears; Upgraded
		    // false selects the status-changed message.
		    justUpgraded = true;
		    Upgraded = false;
		    this.finish();
		    
		}
	}
	
	@Override
	public void finish() {
	    if(justUpgraded){
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	
	    	if(Upgraded){
	    		builder.setMessage("Congratulations! You have now upgraded to the pro version. Thank you very much for your support!");
	    	}else
	    	{
	    		builder.setMessage("Congratulations! You have successfully changed the status of your product.!");
	    	}
	    	// Not cancelable, so back presses and outside taps cannot dismiss it; the button,
	    	// which calls quit, is the only way out.
	    	builder.setCancelable(false);
	    	builder.setPositiveButton("Restart Now", new DialogInterface.OnClickListener() 
	    	{
	    		public void onClick(DialogInterface dialog, int id) 
	    		{
	    			quit();
	    		}
	    	});
	    
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    }else
	    {
	    	quit();
	    }
	}
	
	/**
	 * Calls Activity.finish directly, skipping the dialog check. The dialog button must use this
	 * rather than finish, or it would show the dialog again.
	 */
	public void quit()
	{
	   super.finish();
	}
	
	/**
	 * All seven buttons share this activity as their listener, and onClick tells them apart by
	 * view id. btnSubmit gets its listener even while it is hidden.
	 */
	private void setListeners()
	{
		View about = findViewById(R.id.btnAbout);
		about.setOnClickListener(this);
		
		View studyTips = findViewById(R.id.btnStudy);
		studyTips.setOnClickListener(this);
		
		View resources = findViewById(R.id.btnResources);
		resources.setOnClickListener(this);
		
		View products = findViewById(R.id.btnId);
		products.setOnClickListener(this);
		
		View feedback = findViewById(R.id.btnFeedback);
		feedback.setOnClickListener(this);
		
		View support = findViewById(R.id.btnSupport);
		support.setOnClickListener(this);
		
		View submit = findViewById(R.id.btnSubmit);
		submit.setOnClickListener(this);
	}
	
	
	/**
	 * A new dialog is built on each click; it closes through its own button or, being cancelable,
	 * by back or an outside tap.
	 */
	private void DoAbout(){
		final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.about_dialog);
	    dialog.setTitle("About CybeTia:");
	    dialog.setCancelable(true);
	    Button button=(Button)dialog.findViewById(R.id.Button01); 
	    TextView tvAppName = (TextView)dialog.findViewById(R.id.tvAppName);
	    TextView tvVersion = (TextView)dialog.findViewById(R.id.tvVersion);
	    
	    tvAppName.setText(StaticValues.FullAppName);
	    tvVersion.setText(StaticValues.AppVersion);

	    button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		dialog.dismiss();
	    		
	    	}     	  
	    });
	    dialog.show();	
	}
	
	/**
	 * Each SendTo method hands one StaticValues URL to an ACTION_VIEW intent. startActivity throws
	 * ActivityNotFoundException if no app can open it.
	 */
	private void SendToStudyTips() {
		 Uri uri = Uri.parse(StaticValues.URLStudyTips);
		 startActivity(new Intent(Intent.ACTION_VIEW, uri));
	} 
	
	private void SendToResources() {
		 Uri uri = Uri.parse(StaticValues.URLUsefulResources);
		 startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	}

	private void SendToProducts() {
		 Uri uri = Uri.parse(StaticValues.URLOtherProducts);
		 startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	}
	
	private void SendToFeedback() {
		 Uri uri = Uri.parse(StaticValues.URLFeedback);
		 startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	}
	
	public void onClick(View src) {

		  // Ids not listed here fall through and are ignored.
		  switch (src.getId()) {
		  case R.id.btnAbout:
			  DoAbout();
			  break;
		  case R.id.btnStudy:
			  SendToStudyTips();
			  break;
		  case R.id.btnResources:
			  SendToResources();
			  break;
		  case R.id.btnId:
			  SendToProducts();
			  break;
		  case R.id.btnFeedback:
			  SendToFeedback();
			  break;
		  case R.id.btnSupport:
			  getInput();
			  break;	
		  case R.id.btnSubmit:		
			  validateInput();  
			  break;
		  }
   } 
	
}
