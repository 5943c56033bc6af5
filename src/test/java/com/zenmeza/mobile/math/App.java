package com.zenmeza.mobile.math;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the app as a user does: from its launch intent, through the intents it starts, with clicks.
 */
final class App {

	private static final int[] DIGITS = { R.id.button00, R.id.button01, R.id.button02, R.id.button03,
			R.id.button04, R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09 };

	private App() {
	}

	/** Saves settings as the settings screen would, before the app starts. */
	static void settings(Object... pairs) {
		final android.content.SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i + 1] instanceof Boolean)
				editor.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
			else
				editor.putString((String) pairs[i], (String) pairs[i + 1]);
		editor.commit();
	}

	/** Starts the activity that the launcher starts, in a new process. */
	static ActivityController<? extends Activity> launch() {
		IPhone.gameName = null;
		final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenmeza.mobile.math");
		return start(intent);
	}

	/** Opens the screen that the activity has just asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		final Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen was started", intent != null);
		return (T) start(intent).get();
	}

	private static ActivityController<? extends Activity> start(Intent intent) {
		try {
			return Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what the app's threads hand to the main thread until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		final long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts that a screen or dialog shows, one a line. */
	static String texts(View view) {
		String texts = "";
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
			texts += ((TextView) view).getText() + "\n";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts += texts(((ViewGroup) view).getChildAt(i));
		return texts;
	}

	/** The texts of the dialog shown last. */
	static String dialog() {
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
		return texts(dialog.getWindow().getDecorView());
	}

	/** Picks an item of the activity's options menu. */
	static void menu(Activity activity, int id) {
		final MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
		assertTrue("no menu item " + id, item != null);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	/** Waits out the countdown of IStarter and opens the game. */
	static IMain countdown(Activity starter) {
		waitFor(() -> starter.isFinishing());
		return next(starter);
	}

	/** Types a number on the keypad a second after the question shows, and waits for the app to judge it. */
	static void type(IMain main, String number) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (char digit : number.toCharArray())
			main.findViewById(DIGITS[digit - '0']).performClick();
		waitFor(() -> text(main, R.id.resView).isEmpty());
	}

	/** Types the answer with its last digit changed: as long as the answer, and wrong. */
	static void typeWrong(IMain main) {
		final String answer = String.valueOf(solve(text(main, R.id.opView)));
		final int last = answer.length() - 1;
		type(main, answer.substring(0, last) + (answer.charAt(last) - '0' + 1) % 10);
	}

	/** Answers every question right and returns the finish screen. */
	static IFinisher play(IMain main) {
		while (!main.isFinishing())
			type(main, String.valueOf(solve(text(main, R.id.opView))));
		return next(main);
	}

	/** Works out the answer to a question as shown, e.g. "7 ²  -  9" or "¾  of  12". */
	static int solve(String question) {
		if (question.contains(" of ")) {
			final String[] part = question.split("%?\\s+of\\s+");
			return part[0].equals(IPhone.sybPower4) ? Integer.parseInt(part[1]) * 3 / 4
					: Integer.parseInt(part[0]) * Integer.parseInt(part[1]) / 100;
		}
		int result = 0;
		int value = 0;
		String sign = "+";
		for (String token : (question.trim() + " =").split("\\s+")) {
			if (token.equals(IPhone.sybPower2))
				value = value * value;
			else if (token.equals(IPhone.sybPower3))
				value = value * value * value;
			else if (token.startsWith(IPhone.sybSquare))
				value = (int) Math.sqrt(Integer.parseInt(token.substring(1)));
			else if (token.matches("\\d+"))
				value = Integer.parseInt(token);
			else {
				result = sign.equals("+") ? result + value : sign.equals("-") ? result - value
						: sign.equals("x") ? result * value : sign.equals("mod") ? result % value : result / value;
				sign = token;
			}
		}
		return result;
	}
}
