package com.zenmeza.mobile.math;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's Start command. Opens the app from its launch intent and prints what
 * its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		final Activity activity = App.launch().get();
		System.out.println("== " + activity.getTitle() + " ==");
		System.out.print(App.texts(activity.getWindow().getDecorView()));
	}
}
