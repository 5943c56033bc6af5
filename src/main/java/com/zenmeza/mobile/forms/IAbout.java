/*
 * Builds a cancellable "About" alert dialog whose custom view is a horizontal row. The row holds
 * an image loaded from the caller's drawable resource id and a fixed block of text. The
 * constructor sets the dialog's title, icon and button, then creates both views before wrapping
 * them in the layout.
 */
package com.zenmeza.mobile.forms;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * About
 * 
 * 
 */
public class IAbout extends AlertDialog.Builder {

	private ImageView imageView;
	private TextView textView;
	private LinearLayout layout;

	public IAbout(Context context, int id) {
		super(context);

		setTitle("About");
		setCancelable(true);
		// A null listener still closes the dialog when Close is pressed.
		setNegativeButton("Close", null);
		setIcon(android.R.drawable.ic_dialog_info);

		createImageView(context, id);
		createTextView(context);

		// Must run after both create calls, since it adds the imageView and textView fields as
		// they stand.
		createLinearLayout(context);
		setView(layout);
	}

	private void createLinearLayout(Context context) {
		layout = new LinearLayout(context);
		layout.addView(imageView);
		layout.addView(textView);
	}

	private void createImageView(Context context, int id) {
		imageView = new ImageView(context);
		imageView.setMinimumWidth(70);
		imageView.setMinimumHeight(100);
		imageView.setImageDrawable(context.getResources().getDrawable(id));
	}

	private void createTextView(Context context) {
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(20);
		textView.setHeight(150);
		textView.setWidth(250);
		textView.setTypeface(Typeface.SERIF, Typeface.ITALIC);
		textView.setText("Sample Apps Co.\nCopyright \u00a9 2011");
	}

}
