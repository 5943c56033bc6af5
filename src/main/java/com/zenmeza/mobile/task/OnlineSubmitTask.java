/*
 * Submits a player's score on a background thread and reports progress through a Handler on the
 * thread that built the task. run first sends 1 to open a progress dialog, then 200 or -200
 * depending on the HTTP status, then 0. A protocol or I/O failure sends -1, with the message
 * stored under the key Error. The handler shows a toast for each outcome; on success it also shows
 * the rank from results and relabels the button.
 */
package com.zenmeza.mobile.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.online.HtmlOnline;
import com.zenmeza.mobile.online.ScoreOnline;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class OnlineSubmitTask extends Thread {
	private ProgressDialog mProgress;
	private PlayerBean mPlayer;
	private Handler mHandler;

	public OnlineSubmitTask(final Context context, PlayerBean player,
			final Button btnName, final String[] results) {
		this.mPlayer = player;
		// The no-argument Handler binds to the constructing thread's Looper, so the task must be
		// built on a thread that has one, such as the UI thread, for the dialog and toast calls to
		// run there.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					mProgress = ProgressDialog.show(context, null,
							"Sending, please wait...");
					break;
				case -1:
					if (mProgress != null)
						mProgress.dismiss();
					Toast.makeText(context, msg.getData().getString("Error"),
							Toast.LENGTH_LONG).show();
					break;
				case 0:
					break;
				case 200:
					// mProgress is already set here, because run queues message 1 on this same
					// handler before 200.
					mProgress.dismiss();
					btnName.setText("Top 50");
					Toast.makeText(
							context,
							"#"+ScoreOnline.getPositionRanked(results)+" Your score is submited successfuly.",
							Toast.LENGTH_SHORT).show();
					break;
				case -200:
					if (mProgress != null)
						mProgress.dismiss();
					Toast.makeText(context, "Error, your score is not submited.",
							Toast.LENGTH_LONG).show();
					break;

				default:
					break;
				}
			}
		};
	}

	public void run() {
		try {
			mHandler.sendMessage(mHandler.obtainMessage(1));
			HttpClient client = new DefaultHttpClient();
			HttpGet method = new HttpGet(HtmlOnline.createURL(mPlayer));
			HttpResponse res = client.execute(method);
			client.getConnectionManager().shutdown();
			if (res.getStatusLine().getStatusCode() == 200) {
				mHandler.sendMessage(mHandler.obtainMessage(200));
			} else
				mHandler.sendMessage(mHandler.obtainMessage(-200));
			mHandler.sendMessage(mHandler.obtainMessage(0));
		} catch (final ClientProtocolException e) {
			sendMsg(-1, "Error", e.getMessage());
		} catch (final IOException e) {
			sendMsg(-1, "Error", e.getMessage());
		}
	}

	private void sendMsg(int what, String key, String value) {
		Bundle mBundle = new Bundle();
		mBundle.putString(key, value);
		Message msg = new Message();
		msg.what = what;
		msg.setData(mBundle);
		mHandler.sendMessage(msg);
	}
}
