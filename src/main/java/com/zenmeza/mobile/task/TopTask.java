/*
 * Downloads the Top ranking page on a background thread and shows it in an ITop dialog. After a
 * pause, message 0 hides the progress dialog and message 1 opens ITop with the stored text.
 */
package com.zenmeza.mobile.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.zenmeza.mobile.forms.ITop;
import com.zenmeza.mobile.math.IPhone;
import com.zenmeza.mobile.online.HtmlOnline;

public class TopTask implements Runnable {
	private Handler handler;
	private String data;
	private final int tops;
	private final Activity activity;

	public TopTask(final Activity activity, final ProgressDialog progress,
			final int tops) {
		this.tops = tops;
		this.activity = activity;
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					progress.hide();
					break;
				case 1:
					new ITop(activity, data, tops).show();
					break;
				}
			}
		};
	}

	public void run() {
		try {
			// data is set before any message is sent, so the handler reads the finished page; it
			// is null if the download failed. The colour code falls back to 003399 for unknown
			// names.
			this.data = HtmlOnline
					.getHTML(
							activity,
							"http://scores.example/app/ranking?COLOR="
									+ HtmlOnline
											.getColorDarkOnline(IPhone.colorName)
									+ "&NUMS=" + tops);
			Thread.sleep(1000);
			for (int i = 0; i < 2; i++) {
				Thread.sleep(100);
				handler.sendMessage(handler.obtainMessage(i, i + ""));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
