/*
 * Stand-in for the Facebook SDK's session events, a sign-in service that is not rebuilt: just the
 * listener types that SideBar implements.
 */
package com.facebook.ext;

public class SessionEvents {

	public interface AuthListener {

		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	public interface LogoutListener {

		public void onLogoutBegin();

		public void onLogoutFinish();
	}
}
