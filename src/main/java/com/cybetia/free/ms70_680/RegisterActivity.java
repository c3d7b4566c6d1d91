/*
 * Shows the register layout with two choices. Tapping button1 opens a fixed web page in a browser
 * and closes this screen, and tapping textView3 only closes it. The activity acts as its own click
 * listener.
 */
package com.cybetia.free.ms70_680;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class RegisterActivity extends ActivityBase implements View.OnClickListener{
	Boolean justUpgraded = false;
	Boolean Upgraded = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	   super.onCreate(savedInstanceState);
	   
	   setContentView(R.layout.register);
	   
	   // Listeners are attached after setContentView because findViewById finds views only in the
	   // layout that has been set.
	   setListeners();
	}
	
	
	
	private void setListeners() {

		//Yes Button event
		View button = findViewById(R.id.button1);
		button.setOnClickListener(this);
		//No Button event
		View button2 = findViewById(R.id.textView3);
		button2.setOnClickListener(this);
	}
	
	private void openLocation() { 
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
                Uri.parse("http://www.quizvendor.example/join/70_680.html")); 
        startActivity(browserIntent);
        finish();
	} 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			openLocation();
			break;
			case R.id.textView3:
				finish();
				break;
		}
		
	}
}
