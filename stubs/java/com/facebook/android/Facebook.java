/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt: just the listener type
 * that SideBar implements.
 */
package com.facebook.android;

import android.os.Bundle;

public class Facebook {

	public interface DialogListener {

		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}
}
