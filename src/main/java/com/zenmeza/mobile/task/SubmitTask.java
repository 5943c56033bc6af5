/*
 * Waits 150 milliseconds, then applies the outcome of an answer on the handler's thread. An exact
 * answer resets the colour, clears the input and calls generate for the next question. A wrong
 * answer turns the operation red, clears the input, vibrates if enabled and adds one to
 * IFinisher.errors.
 */
package com.zenmeza.mobile.task;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.widget.TextView;

import com.zenmeza.mobile.math.IFinisher;
import com.zenmeza.mobile.math.IMain;

public class SubmitTask implements Runnable {
	private Handler handler;

	public SubmitTask(final IMain context, final TextView opView,
			final TextView resView, final boolean isExact,
			final Vibrator vibrator, final boolean isVibrate) {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					if (isExact) {
						opView.setTextColor(Color.BLACK);
						resView.setText("");
						context.generate();
					} else {
						if (isVibrate)
							vibrator.vibrate(500);
						opView.setTextColor(Color.RED);
						resView.setText("");
						IFinisher.errors++;
					}
					break;
				}
			}
		};
	}

	public void run() {
		try {
			Thread.sleep(150);
			handler.sendMessage(handler.obtainMessage(0));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
