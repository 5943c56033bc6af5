/*
 * Builds a cancellable score dialog whose body is a WebView that renders the given HTML string.
 * The title reads "All Scores" when tops is -1 and "Top N" for any other value.
 */
package com.zenmeza.mobile.forms;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Top
 * 
 * 
 */
public class ITop extends AlertDialog.Builder {

	private WebView webView;
	private LinearLayout layout;

	public ITop(Context context, String data, int tops) {
		super(context);

		setCancelable(true);
		if (tops == -1) {
			setTitle("All Scores");
		} else {
			// Any value other than -1 is shown as is, e.g. tops = 50 gives "Top 50".
			setTitle("Top " + tops);
		}
		setInverseBackgroundForced(true);
		setIcon(android.R.drawable.ic_dialog_info);

		createWebView(context, data, tops);

		createLinearLayout(context);
		setView(layout);
	}

	private void createLinearLayout(Context context) {
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(webView);
	}

	private void createWebView(Context context, String data, int tops) {
		webView = new WebView(context);
		webView.loadData(data, "text/html", "utf-8");
		// A match-parent size lets the WebView fill the vertical layout it is added to.
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

}
