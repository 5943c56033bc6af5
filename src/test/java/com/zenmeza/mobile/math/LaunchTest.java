/*
 * Launches the app from its launcher intent under Robolectric and checks start-up. Each R constant
 * resolves to its own resource. The main menu labels six game buttons and colours them from the
 * saved setting. The score files are written empty. With the sdcard folder moved away, a toast
 * names the file that could not be written.
 */
package com.zenmeza.mobile.math;

import static com.zenmeza.mobile.math.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.Button;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.utils.IHMUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void everyResourceHasTheIdThatRJavaGivesIt() throws Exception {
		// Each nested class of R is one resource type. Its static int fields are read with
		// getInt(null) and must resolve back to the same type and name, e.g. R.id.btn01 to
		// "id/btn01".
		final Resources resources = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields()) {
				final int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + field.getName(),
						resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
			}
	}

	@Test
	public void mainMenuShowsTheSixGamesInTheChosenColourAndCreatesTheScoreFiles() throws Exception {
		// Clears the score folder first, so the count of 25 below only counts files this launch
		// writes; the folder itself can only be deleted once it is empty.
		final File folder = new File("sdcard/Math Go");
		if (folder.exists())
			for (File file : folder.listFiles())
				file.delete();
		folder.delete();
		App.settings("COLOR", "Red");

		final Activity phone = App.launch().get();

		final int[] buttons = { R.id.btn01, R.id.btn02, R.id.btn03, R.id.btn04, R.id.btn05, R.id.btn06 };
		final String[] games = { "Addition & Subtraction", "Multiplication & Division", "Square & Power",
				"Modulo & Percent", "Custom Mode", "World Challenge" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(games[i], text(phone, buttons[i]));
			assertEquals(IHMUtil.getColorSky("Red"), ((Button) phone.findViewById(buttons[i])).getCurrentTextColor());
		}
		assertEquals("Math Go", text(phone, R.id.textView01));

		// The files are written off the main thread: 5 game kinds times 5 question counts (10 to
		// 50 in steps of 10) make 25.
		App.waitFor(() -> folder.list() != null && folder.list().length == 25);
		for (String kind : new String[] { "add", "mul", "sqr", "mod", "cus" })
			for (int questions = 10; questions <= 50; questions += 10) {
				final File file = new File(folder, ".scores" + kind + questions);
				// A file can exist before its list is written into it, so each one is waited on
				// until it has content.
				App.waitFor(() -> file.length() > 0);
				final ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				assertTrue(((List<PlayerBean>) in.readObject()).isEmpty());
				in.close();
			}
	}

	@Test
	public void launchWithoutAnSdcardSaysWhyTheScoreFilesAreMissing() {
		final File sdcard = new File("sdcard");
		final File away = new File("sdcard-unmounted");
		// renameTo must succeed, so an sdcard folder has to exist in the working directory before
		// this test runs.
		assertTrue(sdcard.renameTo(away));
		try {
			App.launch();
			App.waitFor(() -> ShadowToast.shownToastCount() > 0);
			assertTrue(ShadowToast.getTextOfLatestToast(),
					ShadowToast.getTextOfLatestToast().startsWith("sdcard/Math Go/.scores"));
		} finally {
			// Restores the folder even when an assertion fails, so the tests that follow still
			// find it.
			away.renameTo(sdcard);
		}
	}
}
