/*
 * Checks local scores end to end. It covers the finish screen's error count, penalty and time, and
 * saving into the five-entry list of each game and question count. It also checks the high-scores
 * dialog from the finish screen and from the menu, and the toast when no list exists for the
 * question count. The about dialog and IOUtil's ranking rule on a plain list are tested too.
 */
package com.zenmeza.mobile.math;

import static com.zenmeza.mobile.math.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.utils.IOUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	@Test
	public void finishScreenShowsTheTimeAndSavesTheScoreInTheLocalTopFive() {
		App.settings("QUESTIONS", "10 Questions", "NAME", "Ann");
		final Activity phone = App.launch().get();
		phone.findViewById(R.id.btn03).performClick();
		final IMain main = App.countdown(App.next(phone));
		// One wrong answer, then ten right ones; type idles one second of test clock before each
		// of them.
		App.typeWrong(main);
		final IFinisher finisher = App.play(main);

		assertEquals("1", text(finisher, R.id.textView08));
		assertEquals("5 x 1 seconds", text(finisher, R.id.textView10));
		// Eleven answers at one second each plus the 5 s penalty give 16 s, with up to 99 ms over
		// allowed.
		assertTrue(text(finisher, R.id.textView12).matches("16\\.0\\d\\ds"));
		assertEquals("Congratulations! You're ranked.", ShadowToast.getTextOfLatestToast());

		// The first click opens the high-scores dialog and relabels the button; the second, after
		// the dismiss, opens the list again.
		finisher.findViewById(R.id.btnName).performClick();
		assertTrue(App.dialog().contains("10 Questions\nSquare & Power"));
		assertTrue(App.dialog().contains(". Ann\n"));
		assertTrue(App.dialog().contains("00:16.0"));
		assertEquals("High Scores", text(finisher, R.id.btnName));
		final List<PlayerBean> saved = IOUtil.loadListScore(finisher, ".scores", "sqr", 10);
		// The file may keep scores from earlier games, so only the five-entry cap and the player's
		// presence are checked.
		assertTrue(saved.size() <= 5);
		assertTrue(saved.stream().anyMatch(player -> player.getName().equals("Ann")));

		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		finisher.findViewById(R.id.btnName).performClick();
		assertTrue(App.dialog().contains(". Ann\n"));
	}

	@Test
	public void finishScreenSaysRankingIsUnavailableForOtherQuestionCounts() {
		IPhone.name = "Ann";
		IPhone.gameName = "Addition & Subtraction";
		IPhone.questions = 25;
		// Built directly with the statics set. 25 questions has no score file, so the toast shows
		// once on create and again on the click, two in all.
		final IFinisher finisher = Robolectric.buildActivity(IFinisher.class).setup().get();
		assertEquals("Ranking is unavailable. Please check your settings.", ShadowToast.getTextOfLatestToast());

		finisher.findViewById(R.id.btnName).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Ranking is unavailable. Please check your settings.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void highScoresShowTheSavedPlayersOfTheCurrentGame() {
		App.settings("QUESTIONS", "20 Questions");
		final Activity phone = App.launch().get();
		// Score files are written off the main thread, so this waits for the list before appending
		// a 42000 ms entry, which shows as 00:42.000.
		App.waitFor(() -> IOUtil.loadListScore(phone, ".scores", "mod", 20) != null);
		IOUtil.saveListScore(phone, IOUtil.loadListScore(phone, ".scores", "mod", 20), ".scores", "mod", 20,
				new PlayerBean("Zoe", 42000));
		phone.findViewById(R.id.btn04).performClick();

		App.menu(phone, 1001);
		assertTrue(App.dialog().startsWith("High Scores\n20 Questions\nModulo & Percent\n"));
		assertTrue(App.dialog().contains(". Zoe\n"));
		assertTrue(App.dialog().contains("00:42.000"));

		// The question count is read when the menu item is picked, so 25 now finds no list.
		IPhone.questions = 25;
		App.menu(phone, 1001);
		assertEquals("Ranking is unavailable. Please check your settings.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheAboutImageAndText() {
		final Activity phone = App.launch().get();
		App.menu(phone, 1002);
		assertTrue(App.dialog().contains("About\nSample Apps Co.\nCopyright \u00a9 2011\nClose\n"));
		// The dialog's custom view is a LinearLayout whose first child is the image.
		final ImageView image = (ImageView) ((LinearLayout) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getView()).getChildAt(0);
		assertEquals(R.drawable.about, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void topFiveKeepsTheFiveLowestScoresBestFirst() {
		final List<PlayerBean> list = new ArrayList<PlayerBean>();
		// While fewer than five scores are kept, each one ranks; the list ends up sorted from 10
		// to 50.
		for (long score : new long[] { 50, 10, 40, 20, 30 }) {
			assertTrue(IOUtil.isTopScore(list, new PlayerBean("p" + score, score)));
			IOUtil.addScore(list, new PlayerBean("p" + score, score));
		}
		assertFalse(IOUtil.isTopScore(list, new PlayerBean("slow", 51)));
		// A score equal to the worst kept one ranks and one above it does not; adding 5 then puts
		// it first and drops 50.
		assertTrue(IOUtil.isTopScore(list, new PlayerBean("tie", 50)));
		IOUtil.addScore(list, new PlayerBean("fast", 5));
		final StringBuilder names = new StringBuilder();
		for (PlayerBean player : list)
			names.append(player.getName()).append(' ');
		assertEquals("fast p10 p20 p30 p40 ", names.toString());
	}
}
