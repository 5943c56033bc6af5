/*
 * Loads the player's world ranking on a background thread, then reveals the result screen one line
 * per second. run stores the server lines in the static IFinisher.infos and then posts messages 0
 * to 3. These hide the progress dialog and show the error count, show the penalty, show the time
 * from IHMUtil.parseTime, and finally show the buttons and the ranking dialog.
 */
package com.zenmeza.mobile.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.forms.IResult;
import com.zenmeza.mobile.math.IFinisher;
import com.zenmeza.mobile.online.ScoreOnline;
import com.zenmeza.mobile.utils.IHMUtil;

public class WorldTask implements Runnable {
	private Handler handler;
	private final Activity activity;
	private final PlayerBean player;

	public WorldTask(final Activity activity, final ProgressDialog progress,
			final TextView errorTxt, final TextView penalityTxt,
			final TextView timeTxt, final Button btnName, final Button btnHome,
			final PlayerBean player) {
		this.activity = activity;
		this.player = player;
		this.handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					progress.hide();
					errorTxt.setText(IFinisher.errors + "");
					break;
				case 1:
					// Each error costs five seconds in the text; for example, 3 errors read as 5 x
					// 3 seconds.
					if (IFinisher.errors != 0)
						penalityTxt.setText("5 x " + IFinisher.errors
								+ " seconds");
					else
						penalityTxt.setText("None");
					break;
				case 2:
					timeTxt.setText(IHMUtil.parseTime(IFinisher.score,
							IFinisher.errors));
					break;
				case 3:
					btnName.setVisibility(View.VISIBLE);
					btnHome.setVisibility(View.VISIBLE);
					showWorldRankedToast(activity, btnName);
					break;
				}
			}
		};
	}

	public void run() {
		try {
			/* Load Infos */
			IFinisher.infos = ScoreOnline.loadInfos(activity, player);
			// infos is loaded before any message is posted, so message 3 sees its final value.
			Thread.sleep(1000);
			for (int i = 0; i < 4; i++) {
				handler.sendMessage(handler.obtainMessage(i, i + ""));
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void showWorldRankedToast(final Activity activity,
			final Button btnName) {
		// No answer from the server, or fewer than three lines: nothing to rank or submit.
		if (IFinisher.infos == null || IFinisher.infos[2] == null) {
			btnName.setVisibility(View.INVISIBLE);
			Toast.makeText(activity, "Ranking is unavailable. Please check your settings.", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// Missed only when at least 50 players exist and the position is past 50, for example rank
		// 63 of 120; with fewer than 50 players every rank counts as Top 50, for example 30 of 30.
		if (ScoreOnline.getNumPlayers(IFinisher.infos) >= 50
				&& ScoreOnline.getPositionRanked(IFinisher.infos) > 50) {
			btnName.setText("Submit Score");
			new IResult(activity, "Missed !", "You currently rank #"
					+ ScoreOnline.getPositionRanked(IFinisher.infos)
					+ " out of "
					+ ScoreOnline.getNumPlayers(IFinisher.infos)
					+ " players in the world. You're not ranked in the Top 50.")
					.show();
		} else {
			// Both outcomes offer Submit Score; only the dialog title and wording differ.
			btnName.setText("Submit Score");
			new IResult(activity, "Congratulations !", "You currently rank #"
					+ ScoreOnline.getPositionRanked(IFinisher.infos)
					+ " out of "
					+ ScoreOnline.getNumPlayers(IFinisher.infos)
					+ " players in the world. You're ranked in the Top 50.")
					.show();
		}
	}

}
