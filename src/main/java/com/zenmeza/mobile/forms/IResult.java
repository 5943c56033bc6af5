/*
 * Builds a cancellable result dialog with no title text. A large bold line shows the given result
 * string above a smaller line that shows the duration string, both coloured from the current
 * IPhone.colorName through IHMUtil. The constructor creates the text views first, then stacks them
 * vertically as the dialog's view.
 */
package com.zenmeza.mobile.forms;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.mobile.math.IPhone;
import com.zenmeza.mobile.utils.IHMUtil;

/**
 * Result
 * 
 * 
 */
public class IResult extends AlertDialog.Builder {

	private TextView title;
	private TextView info;
	private LinearLayout layout;

	public IResult(Context context, String resultString, String duration) {
		super(context);
		setCancelable(true);
		setInverseBackgroundForced(true);
		setIcon(android.R.drawable.ic_dialog_info);

		createTitle(context, resultString);
		createInfo(context, duration);
		createFbHome(context);

		// Runs after createTitle and createInfo because it adds those fields, which would still be
		// null before them.
		createLinearLayout(context);
		setView(layout);
	}

	private void createLinearLayout(Context context) {
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(title);
		layout.addView(info);
	}

	private void createTitle(Context context, String resultString) {
		title = new TextView(context);
		title.setTextSize(32);
		title.setHeight(150);
		title.setText(resultString);
		title.setGravity(Gravity.CENTER);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		// Dark shade for the headline; the duration line below uses the sky shade of the same
		// colour name.
		title.setTextColor(IHMUtil.getColorDark(IPhone.colorName));
	}

	private void createInfo(Context context, String duration) {
		info = new TextView(context);
		info.setText(duration);
		info.setTextSize(24);
		info.setGravity(Gravity.CENTER);
		info.setTypeface(Typeface.DEFAULT_BOLD);
		info.setTextColor(IHMUtil.getColorSky(IPhone.colorName));
	}

	private void createFbHome(Context context) {
		
	}

}
