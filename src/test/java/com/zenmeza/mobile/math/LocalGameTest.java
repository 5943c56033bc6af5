/*
 * Plays local games through their screens. It checks the countdown and that questions take the
 * shape of the chosen game. A wrong answer must turn the question red, vibrate and count as an
 * error, and a lifted touch must clear a half-typed answer. Custom mode must ask only the ticked
 * operations, or send the user to the settings when none is ticked.
 */
package com.zenmeza.mobile.math;

import static com.zenmeza.mobile.math.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalGameTest {

	@Test
	public void localGameCountsDownAsksQuestionsAndCountsErrors() {
		App.settings("QUESTIONS", "10 Questions");
		final Activity phone = App.launch().get();
		phone.findViewById(R.id.btn01).performClick();
		final Activity starter = App.next(phone);
		assertEquals(" Addition & Subtraction", text(starter, R.id.textView13));
		assertEquals("10 Questions", text(starter, R.id.textView05));
		final List<String> counts = new ArrayList<String>();
		// Polls the countdown label and records a value only when it differs from the last one
		// recorded, so repeated reads of the same number collapse into one entry.
		App.waitFor(() -> {
			final String count = text(starter, R.id.textView06);
			if (counts.isEmpty() || !counts.get(counts.size() - 1).equals(count))
				counts.add(count);
			return starter.isFinishing();
		});
		assertEquals("[3, 2, 1, Go]", counts.toString());
		final IMain main = App.next(starter);

		final String question = text(main, R.id.opView);
		assertTrue(question, question.matches("\\d+   [+-]   \\d+"));
		// A wrong answer as long as the right one gets judged: the question stays, turns red, the
		// vibrator runs for 500 ms and the static error count reaches 1.
		App.typeWrong(main);
		assertEquals(question, text(main, R.id.opView));
		assertEquals(Color.RED, ((TextView) main.findViewById(R.id.opView)).getCurrentTextColor());
		assertEquals(500, shadowOf(main.getSystemService(android.os.Vibrator.class)).getMilliseconds());
		assertEquals(1, IFinisher.errors);

		App.type(main, String.valueOf(App.solve(question)));
		assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.opView)).getCurrentTextColor());
		// Answers questions until one has an answer of 10 or more, so the single digit typed below
		// cannot complete it and stays in the result view.
		while (App.solve(text(main, R.id.opView)) < 10)
			App.type(main, String.valueOf(App.solve(text(main, R.id.opView))));
		main.findViewById(R.id.button01).performClick();
		// An ACTION_UP event at (0, 0) on the result view must clear the digit typed just above.
		main.findViewById(R.id.resView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("", text(main, R.id.resView));
		final IFinisher finisher = App.play(main);
		// The one wrong answer given earlier shows as 1 on the finish screen.
		assertEquals("1", text(finisher, R.id.textView08));
	}

	@Test
	public void customModeAsksOnlyTheTickedOperations() {
		// ADD is not written, so it keeps its default, which this test expects to be ticked; every
		// question must then be an addition.
		App.settings("QUESTIONS", "10 Questions", "MINUS", false, "MUL", false, "DIVIDE", false, "POWER", false,
				"SQUARE", false, "PERCENT", false, "MODULO", false);
		final Activity phone = App.launch().get();
		phone.findViewById(R.id.btn05).performClick();
		final Activity starter = App.next(phone);
		assertEquals(" Custom \nMode", text(starter, R.id.textView13));
		final IMain main = App.countdown(starter);
		while (!main.isFinishing()) {
			final String question = text(main, R.id.opView);
			assertTrue(question, question.matches("\\d+   \\+   \\d+"));
			App.type(main, String.valueOf(App.solve(question)));
		}
	}

	@Test
	public void customModeWithNoOperationTickedOpensTheSettings() {
		App.settings("ADD", false, "MINUS", false, "MUL", false, "DIVIDE", false, "POWER", false, "SQUARE", false,
				"PERCENT", false, "MODULO", false);
		final Activity phone = App.launch().get();
		phone.findViewById(R.id.btn05).performClick();
		// The toast is shown at once on the click, and the next screen started is the settings.
		assertEquals("Please select at least one type of operation in Custom mode settings.",
				ShadowToast.getTextOfLatestToast());
		assertTrue(App.next(phone) instanceof IPreference);
	}
}
