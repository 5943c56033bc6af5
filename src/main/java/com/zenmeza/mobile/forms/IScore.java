/*
 * Builds the "High Scores" dialog for one game setup. A title line shows the question count and
 * the parsed game name, and below it a horizontal row puts the players text beside the scores
 * text. The constructor builds the three text views, then the row, then the outer vertical layout.
 * Each step adds fields that the earlier steps filled, so that order must be kept. Colours come
 * from IPhone.colorName through IHMUtil.
 */
package com.zenmeza.mobile.forms;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.mobile.math.IPhone;
import com.zenmeza.mobile.utils.IHMUtil;

/**
 * Score
 * 
 * 
 */
public class IScore extends AlertDialog.Builder {

	private TextView title;
	private TextView nameView;
	private TextView scoreView;
	private LinearLayout layout;
	private LinearLayout child;

	public IScore(Context context, int questions, String gameName,
			String players, String scores) {
		super(context);
		setCancelable(true);
		setTitle("High Scores");
		setInverseBackgroundForced(true);
		setIcon(android.R.drawable.ic_dialog_info);

		createTitle(context, questions, gameName);
		createNameView(context, players);
		createScoreView(context, scores);

		createChild(context);
		createLinearLayout(context);
		setView(layout);
	}

	private void createLinearLayout(Context context) {
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(title);
		layout.addView(child);
	}

	private void createChild(Context context) {
		child = new LinearLayout(context);
		child.setOrientation(LinearLayout.HORIZONTAL);
		child.addView(nameView);
		child.addView(scoreView);
	}

	private void createTitle(Context context, int questions, String gameName) {
		title = new TextView(context);
		title.setTextSize(24);
		title.setHeight(130);
		title.setGravity(Gravity.CENTER);
		title.setTypeface(Typeface.SERIF, Typeface.ITALIC);
		title.setTextColor(IHMUtil.getColorDark(IPhone.colorName));
		// For example, 20 questions gives "20 Questions" on the first line and
		// IHMUtil.parseGameName(gameName) on the second.
		title.setText(questions + " Questions\n"
				+ IHMUtil.parseGameName(gameName));
	}

	private void createNameView(Context context, String players) {
		nameView = new TextView(context);
		nameView.setTextColor(IHMUtil.getColorSky(IPhone.colorName));
		nameView.setTypeface(Typeface.SERIF, Typeface.ITALIC);
		nameView.setTextSize(21);
		// A fixed width keeps the names column narrow, so the score column beside it gets the rest
		// of the row.
		nameView.setWidth(170);
		nameView.setText(players);
	}

	private void createScoreView(Context context, String scores) {
		scoreView = new TextView(context);
		scoreView.setTextColor(IHMUtil.getColorSky(IPhone.colorName));
		scoreView.setTypeface(Typeface.SERIF, Typeface.ITALIC);
		// Right-aligned text together with a match-parent width puts the scores against the row's
		// right edge.
		scoreView.setGravity(Gravity.RIGHT);
		scoreView.setTextSize(21);
		scoreView.setText(scores);
		scoreView
				.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
	}

}
