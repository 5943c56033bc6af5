/*
 * Shows the end-of-game summary and handles saving or viewing scores. onCreate turns the time
 * elapsed since IStarter.time into score and builds the player with a penalty of 5000 per error.
 * For "World" games, a WorldTask thread fills the summary views and buttons behind a progress
 * dialog. Otherwise the views are filled here and the local scores file is checked for a ranking.
 * After that, the text on btnName works as state, and onClick picks the action from its prefix.
 */
package com.zenmeza.mobile.math;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.forms.IScore;
import com.zenmeza.mobile.task.OnlineSubmitTask;
import com.zenmeza.mobile.task.TopTask;
import com.zenmeza.mobile.task.WorldTask;
import com.zenmeza.mobile.utils.IHMUtil;
import com.zenmeza.mobile.utils.IOUtil;

import java.util.List;

/**
 * Finisher
 * 
 * 
 */
public class IFinisher extends Activity implements View.OnClickListener {

	/**
	 * Static so that other classes can reach them: errors sets the penalty, score is overwritten
	 * in onCreate, and infos is handed to OnlineSubmitTask.
	 */
	public static int errors = 0;
	public static long score;
	public static String[] infos;

	private Button btnName;
	private Button btnHome;

	private TextView errorView;
	private TextView penalityView;
	private TextView timeView;

	private List<PlayerBean> list;
	private ProgressDialog progress;
	private PlayerBean player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		score = IHMUtil.getTimeElapsed(IStarter.time);
		// Only the player's score carries the penalty, while score itself stays the raw time. For
		// example, a raw 42000 with 3 errors gives 42000 + 15000 = 57000.
		player = new PlayerBean(IPhone.name, score + (errors * 5000));

		setContentView(R.layout.finisher);

		errorView = (TextView) findViewById(R.id.textView08);
		penalityView = (TextView) findViewById(R.id.textView10);
		timeView = (TextView) findViewById(R.id.textView12);

		errorView.setText("");
		penalityView.setText("");
		timeView.setText("");

		btnName = (Button) findViewById(R.id.btnName);
		btnHome = (Button) findViewById(R.id.btnHome);

		btnName.setText("Save Score");
		btnName.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		if (IPhone.gameName.startsWith("World")) {

			progress = ProgressDialog.show(this, null,
					"Loading, please wait...", true);
			// Hidden while the WorldTask thread, which is given both buttons, does its loading.
			btnName.setVisibility(View.INVISIBLE);
			btnHome.setVisibility(View.INVISIBLE);
			new Thread(new WorldTask(this, progress, errorView, penalityView,
					timeView, btnName, btnHome, player)).start();

		} else {

			updateErrors();
			updatePenality();
			updateTime();

			showSimpleRankedToast();
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnName:
			doSave();
			break;
		case R.id.btnHome:
			finish();
			break;
		}
	}

	private void doSave() {
		// The prefix picks the action: "High" shows the loaded list, "Top" fetches the top 50,
		// "Save" ranks and saves locally, and "Submit" sends the player online.
		if (btnName.getText().toString().startsWith("High")) {

			new IScore(this, IPhone.questions, IPhone.gameName,
					IHMUtil.extractNames(list), IHMUtil.extractScores(list))
					.show();

		} else if (btnName.getText().toString().startsWith("Top")) {

			progress = ProgressDialog.show(this, null,
					"Loading, please wait...", true);
			new Thread(new TopTask(this, progress, 50)).start();

		} else if (btnName.getText().toString().startsWith("Save")) {

			// For example, 30 questions qualify, while 25 or 60 do not and only get the warning.
			if ((IPhone.questions % 10) == 0
					&& IPhone.questions <= 50) {

				// Reloaded here rather than reusing the list from onCreate, so the check uses the
				// file as it stands now.
				list = IOUtil.loadListScore(this, ".scores",
						IHMUtil.parseSuffix(IPhone.gameName),
						IPhone.questions);

				if (IOUtil.isTopScore(list, player)) {

					IOUtil.saveListScore(
							this,
							list,
							".scores",
							IHMUtil.parseSuffix(IPhone.gameName),
							IPhone.questions, player);

				} else {

					Toast.makeText(this, "You are not classified.", Toast.LENGTH_LONG)
							.show();
				}

				new IScore(this, IPhone.questions, IPhone.gameName,
						IHMUtil.extractNames(list), IHMUtil.extractScores(list))
						.show();
				// From now on the button opens the list instead of saving again.
				btnName.setText("High Scores");

			} else {

				Toast.makeText(this, "Ranking is unavailable. Please check your settings.", Toast.LENGTH_LONG)
						.show();

			}

		} else if (btnName.getText().toString().startsWith("Submit")) {

			new OnlineSubmitTask(this, player, btnName, infos).start();

		}
	}

	private void updateErrors() {
		errorView.setText("" + errors);
	}

	private void updatePenality() {
		if (errors > 0) {
			penalityView.setText("5 x " + errors + " seconds");
		} else {
			penalityView.setText("None");
		}
	}

	private void updateTime() {
		timeView.setText(IHMUtil.parseTime(score, errors));
	}

	private void showSimpleRankedToast() {
		// As in doSave, only multiples of 10 up to 50 have a scores file to rank against.
		if ((IPhone.questions % 10) != 0 || IPhone.questions > 50) {
			Toast.makeText(this, "Ranking is unavailable. Please check your settings.", Toast.LENGTH_LONG)
					.show();
			return;
		}

		list = IOUtil.loadListScore(this, ".scores",
				IHMUtil.parseSuffix(IPhone.gameName),
				IPhone.questions);

		if (IOUtil.isTopScore(list, player)) {

			Toast.makeText(this, "Congratulations! You're ranked.", Toast.LENGTH_LONG).show();

		} else {
			
			// With no rank, the button skips saving and only opens the list.
			btnName.setText("High Scores");
			Toast.makeText(this, "Sorry, you're not ranked.", Toast.LENGTH_LONG)
					.show();

		}
	}
}
