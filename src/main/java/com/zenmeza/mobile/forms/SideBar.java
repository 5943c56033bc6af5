/*
 * A dialog without a title bar that also acts as the listener for Facebook session login and
 * logout events and for Facebook dialog results. It reports these to the user as toasts: login
 * success, login failure with its error text, the start and end of logout, and a published post.
 */
package com.zenmeza.mobile.forms;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.ext.SessionEvents;

/**
 * SideBar
 * 
 * Facebook Operations
 * 
 * 
 */
public class SideBar extends Dialog implements SessionEvents.AuthListener, SessionEvents.LogoutListener,
		Facebook.DialogListener {

	/**
	 * Kept because every toast is shown against this context.
	 */
	private Context context;

	public SideBar(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onLogoutBegin() {
		Toast.makeText(context, "Logout...", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onLogoutFinish() {
		Toast.makeText(context, "Logout successfully", Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void onAuthSucceed() {
		Toast.makeText(context, "Login successfully", Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void onAuthFail(String error) {
		Toast.makeText(context, "Login fail : " + error, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onComplete(Bundle values) {
		final String postId = values.getString("post_id");
		// Only a result bundle carrying "post_id" counts as published; a completion without it
		// shows nothing.
		if (postId != null) {
			Toast.makeText(context, "Message published", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {
	}

	@Override
	public void onError(DialogError e) {
	}

	@Override
	public void onCancel() {
	}
}
