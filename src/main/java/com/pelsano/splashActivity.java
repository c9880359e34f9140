/*
 * Shows a splash layout for about two seconds on a background thread, then opens MainActivity and
 * closes itself.
 */
package com.pelsano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class splashActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     
		setContentView(R.layout.splash); 
		// Wait about two seconds, then open the main screen
		Thread splash_thread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Sleeps in 100 ms steps until 2000 ms, which is twenty steps in all.
					while (waited < 2000) {
						sleep(100);
						waited += 100;	   
					}    	
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Sits in finally, so the main screen still opens if the sleep is interrupted
					// early.
					Intent intent = new Intent(splashActivity.this,
							MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					// Removes the splash from the back stack, so pressing Back on the main screen
					// does not return to it.
					finish();
				}
			}
		};
		splash_thread.start();
	}
}
