package com.cybetia.free.ms70_680;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SplashActivity extends ActivityBase implements View.OnTouchListener {
  protected boolean _active = true;
  protected int _splashTime = 5000; // time to display the splash screen in ms


  protected final int _wait = 100;
  private boolean showSplash = true;
  private volatile Thread splashThread = new Thread();

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.splash);
      
		// If showSplash is false, the splash is skipped and the main menu opens at once.
		if (showSplash)
		{
			splashThread = new Thread() {
		         @Override
		         public void run() {
		               int waited = 0;
		               try {
		                  // Exits when _active turns false, or after 50 sleeps of 100 ms adds up
		                  // to _splashTime (5000 ms).
		                  while(_active && (waited < _splashTime)) {
		                     sleep(_wait);
		                     if(_active) {
		                        waited += _wait;
		                     }
		                  }
		               } catch(InterruptedException e) {
		                  Log.e("SplashActivity", e.getMessage());
		               }
		               // Hands on to the main menu, unless a touch has done so already.
		               runOnUiThread(new Runnable() {
		                  public void run() {
		                     SplashActivity.this.stop();
		                  }
		               });
		         }
		      };
			splashThread.start();
		} 
		else 
		{
			// otherwise immediately invoke the next activity.
			finish();
			Intent i = new Intent(this, IntentValues.mainMenuActivityClass);
			startActivity(i);			
		}
  }

  
  /**
   * Opens the main menu once, from a touch or from the waiting thread, whichever comes first.
   * Clearing _active also ends the waiting thread's count.
   */
  public void stop() {
		if (!_active) {
			return;
		}
		_active = false;
		splashThread=null;
		finish();
		Intent i = new Intent(this, IntentValues.mainMenuActivityClass);
		startActivity(i);
 }

  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
     // Only ACTION_DOWN skips the splash. Returning true consumes the whole gesture.
     if(event.getAction() == MotionEvent.ACTION_DOWN) {
        stop();
     }
     return true;
   }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				stop();
			}
			return true;
		}
}
