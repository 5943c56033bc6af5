/*
 * Plays World Challenge against a score server run inside the test JVM on port 80. A name is
 * required, and the top lists come from the server in the chosen colour. A finished game is ranked
 * against the stored scores and submitted, and a rank past 50 is reported as missed. A stopped
 * server makes ranking unavailable. SideBar's sign-in callbacks must show their toasts.
 */
package com.zenmeza.mobile.math;

import static com.zenmeza.mobile.math.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;
import com.zenmeza.mobile.forms.SideBar;
import com.zenmeza.mobile.online.HtmlOnline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import scores.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class WorldTest {

	private HttpServer server;

	@Before
	public void startScoreServer() throws Exception {
		// Port 80 is the default port for http requests, so the app's requests reach this server;
		// a new one is started before each test and stopped after it.
		server = ScoreServer.start(80);
	}

	@After
	public void stopScoreServer() {
		server.stop(0);
	}

	private static void submit(Activity activity, String name, long score) {
		// Stores a score in milliseconds through the app's own request code. Name and score go
		// into the query unencoded, so names must not need escaping.
		HtmlOnline.getHTML(activity, "http://scores.example/app/create?NAME=" + name + "&SCORE=" + score);
	}

	/** Waits for the dialog with that title and returns the page it shows. */
	private static String page(String title) {
		// Pages load off the main thread, so this polls until the latest dialog shows the given
		// title. It then reads the HTML loaded into the WebView that is the first child of the
		// dialog's layout.
		App.waitFor(() -> {
			final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing() && title.equals(shadowOf(dialog).getTitle());
		});
		final LinearLayout layout = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		return shadowOf((WebView) layout.getChildAt(0)).getLastLoadData().data;
	}

	@Test
	public void worldChallengeAsksForANameAndShowsTheServersTopLists() {
		final ActivityController<? extends Activity> home = App.launch();
		final Activity phone = home.get();
		phone.findViewById(R.id.btn06).performClick();
		assertEquals("Please enter your name in \ngeneral settings.", ShadowToast.getTextOfLatestToast());
		// Without a name, the button only shows a toast and opens the settings.
		assertTrue(App.next(phone) instanceof IPreference);

		App.settings("NAME", "Ann", "COLOR", "Red");
		// Pausing and resuming makes the menu read the newly saved name and colour.
		home.pause().resume();
		phone.findViewById(R.id.btn06).performClick();
		final IWorld world = App.next(phone);
		assertEquals("Start", text(world, R.id.ctn01));
		submit(world, "Bo", 61000);

		world.findViewById(R.id.ctn02).performClick();
		final String top50 = page("Top 50");
		// Red appears as #FF0000, and 61000 ms is formatted as 01:01.000.
		assertTrue(top50, top50.contains("color:#FF0000") && top50.contains("<td>Bo</td><td>01:01.000</td>"));
		// Menu item 2000 opens the Top 100 page and 2001 the page of all scores.
		App.menu(world, 2000);
		assertTrue(page("Top 100").contains("<td>Bo</td>"));
		App.menu(world, 2001);
		assertTrue(page("All Scores").contains("<td>Bo</td>"));
	}

	@Test
	public void worldGameRanksTheScoreSubmitsItAndListsThePlayer() {
		App.settings("NAME", "Ann");
		final Activity phone = App.launch().get();
		submit(phone, "Bo", 1);
		// Scores of 1 ms and 999999999 ms bracket any real game time. The rank counts only the two
		// stored players, so the finished game is #2 of 2.
		submit(phone, "Cy", 999999999);
		phone.findViewById(R.id.btn06).performClick();
		final IWorld world = App.next(phone);
		world.findViewById(R.id.ctn01).performClick();
		final Activity starter = App.next(world);
		assertEquals(" World Challenge", text(starter, R.id.textView13));
		assertEquals("50 Questions", text(starter, R.id.textView05));
		final IFinisher finisher = App.play(App.countdown(starter));

		// Ranking needs a reply from the server, so the test waits until the button reads Submit
		// Score.
		App.waitFor(() -> text(finisher, R.id.btnName).equals("Submit Score"));
		assertTrue(App.dialog().contains("Congratulations !\n"
				+ "You currently rank #2 out of 2 players in the world. You're ranked in the Top 50.\n"));
		assertEquals("None", text(finisher, R.id.textView10));

		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		finisher.findViewById(R.id.btnName).performClick();
		App.waitFor(() -> text(finisher, R.id.btnName).equals("Top 50"));
		// Submitting relabels the button Top 50 and shows the rank in a toast, in the app's own
		// wording.
		assertEquals("#2 Your score is submited successfuly.", ShadowToast.getTextOfLatestToast());
		finisher.findViewById(R.id.btnName).performClick();
		final String top50 = page("Top 50");
		// The page lists lower times first.
		assertTrue(top50, top50.indexOf("<td>Bo</td>") < top50.indexOf("<td>Ann</td>")
				&& top50.indexOf("<td>Ann</td>") < top50.indexOf("<td>Cy</td>"));
	}

	@Test
	public void worldScoreOutsideTheTop50IsMissed() {
		final Activity phone = App.launch().get();
		for (int i = 0; i < 50; i++)
			submit(phone, "P" + i, 1);
		IPhone.name = "Ann";
		IPhone.gameName = "World Challenge";
		// The game start is set 60 s back on the test clock, so the finished time of about a
		// minute is slower than all fifty 1 ms scores.
		IStarter.time = SystemClock.elapsedRealtime() - 60000;
		final IFinisher finisher = Robolectric.buildActivity(IFinisher.class).setup().get();

		App.waitFor(() -> text(finisher, R.id.btnName).equals("Submit Score"));
		assertTrue(App.dialog(), App.dialog().contains("Missed !\n"
				+ "You currently rank #51 out of 50 players in the world. You're not ranked in the Top 50.\n"));
	}

	@Test
	public void worldGameWithTheServerDownSaysRankingIsUnavailable() {
		server.stop(0);
		IPhone.name = "Ann";
		IPhone.gameName = "World Challenge";
		final IFinisher finisher = Robolectric.buildActivity(IFinisher.class).setup().get();

		// With the server down, the home button appears, two toasts have been shown and the submit
		// button stays hidden.
		App.waitFor(() -> finisher.findViewById(R.id.btnHome).isShown());
		assertEquals("Ranking is unavailable. Please check your settings.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(finisher.findViewById(R.id.btnName).isShown());
	}

	@Test
	public void facebookCallbacksShowTheirToasts() {
		final SideBar sideBar = new SideBar(App.launch().get());
		sideBar.onAuthSucceed();
		assertEquals("Login successfully", ShadowToast.getTextOfLatestToast());
		sideBar.onAuthFail("denied");
		assertEquals("Login fail : denied", ShadowToast.getTextOfLatestToast());
		sideBar.onLogoutBegin();
		assertEquals("Logout...", ShadowToast.getTextOfLatestToast());
		sideBar.onLogoutFinish();
		assertEquals("Logout successfully", ShadowToast.getTextOfLatestToast());
		sideBar.onComplete(new Bundle());
		// An empty bundle passed to onComplete adds no toast; one with a post_id does.
		assertEquals(4, ShadowToast.shownToastCount());
		final Bundle posted = new Bundle();
		posted.putString("post_id", "1");
		sideBar.onComplete(posted);
		assertEquals("Message published", ShadowToast.getTextOfLatestToast());
	}
}
