/*
 * Shows the screen that comes before a game. It puts IPhone.gameName and IPhone.questions into its
 * labels, colors them from IPhone.colorName and starts a StarterTask on a new thread. The task is
 * given the label it works with, this activity and an Intent for IMain. Destroying the screen
 * interrupts that thread.
 */
package com.zenmeza.mobile.math;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenmeza.mobile.task.StarterTask;
import com.zenmeza.mobile.utils.IHMUtil;

public class IStarter extends Activity {
	
	private Intent intent;
	private Thread thread;
	public static long time;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starter);	
		
		updateTextColor();
				
		((TextView) findViewById(R.id.textView13)).setText(" "+IPhone.gameName);
		((TextView) findViewById(R.id.textView05)).setText(IPhone.questions + " Questions");					
		// The Intent for IMain is only handed to StarterTask here, not started by this activity.
		if(intent == null) intent = new Intent(this, IMain.class);
		if(thread == null) thread = new Thread(new StarterTask(
				((TextView) findViewById(R.id.textView06)), this, intent));
		thread.start();				
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		thread.interrupt();
	}

	private void updateTextColor() {
		((TextView) findViewById(R.id.textView05)).setTextColor(IHMUtil.getColorTrans
				(IPhone.colorName));
		((TextView) findViewById(R.id.textView13)).setTextColor(IHMUtil.getColorTrans
				(IPhone.colorName));
		((TextView) findViewById(R.id.textView06)).setTextColor(IHMUtil.getColorSky
				(IPhone.colorName));
	}

}
