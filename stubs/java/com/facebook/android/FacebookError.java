/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt: the error type that
 * SideBar's dialog listener receives.
 */
package com.facebook.android;

public class FacebookError extends Exception {
}
