/*
 * Runs a three-step countdown and then opens the next activity. run waits one second, then posts
 * three messages one second apart. Each message decrements value on the handler's thread, showing
 * 2, then 1, then Go.
 */
package com.zenmeza.mobile.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import com.zenmeza.mobile.math.IStarter;

public class StarterTask implements Runnable {
	private Handler handler;
	private int value = 3;

	public StarterTask(final TextView starter, final Activity activity,
			final Intent intent) {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					value--;
					if (value > 0)
						starter.setText(value + "");
					else
						starter.setText("Go");
					if (value <= 0) {
						// Records the start time in IStarter.time at the moment Go is shown,
						// before this activity finishes.
						IStarter.time = SystemClock.elapsedRealtime();
						activity.finish();
						activity.startActivity(intent);
					}
					break;
				}
			}
		};
	}

	public void run() {
		try {
			Thread.sleep(1000);
			for (int i = 3; i > 0; i--) {
				handler.sendMessage(handler.obtainMessage(0, i + ""));
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
