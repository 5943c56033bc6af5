/*
 * Changes settings on the settings screen and checks that the main menu applies them on its next
 * resume. It also checks that a maximum which is not a number sends the user back to the settings
 * with a toast.
 */
package com.zenmeza.mobile.math;

import static com.zenmeza.mobile.math.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.Button;

import com.zenmeza.mobile.utils.IHMUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsSavedAreWhatTheMainMenuReadsOnReturn() {
		final ActivityController<? extends Activity> home = App.launch();
		final Activity phone = home.get();
		App.menu(phone, 1000);
		final IPreference settings = App.next(phone);
		((EditTextPreference) settings.findPreference("NAME")).setText("Ann");
		((ListPreference) settings.findPreference("QUESTIONS")).setValue("30 Questions");
		((ListPreference) settings.findPreference("COLOR")).setValue("Green");
		((CheckBoxPreference) settings.findPreference("SOUND")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("VIBRATOR")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("PERCENT")).setChecked(false);
		((EditTextPreference) settings.findPreference("mulMAX")).setText("9");
		// The preference setters save the values. Finishing the settings, then pausing and
		// resuming the menu, runs the menu's resume, which reads them.
		settings.finish();
		home.pause().resume();

		assertEquals(IHMUtil.getColorSky("Green"), ((Button) phone.findViewById(R.id.btn01)).getCurrentTextColor());
		assertEquals("Ann", IPhone.name);
		assertFalse(IPhone.isSound || IPhone.isVibrate);
		// Only PERCENT was unticked, and it sits at index 6 of the eight flags.
		assertArrayEquals(new Boolean[] { true, true, true, true, true, true, false, true }, IPhone.oprParams);
		// The mulMAX value 9 lands at index 2; the other maximums keep their defaults.
		assertArrayEquals(new int[] { 100, 100, 9, 12, 12, 12, 700, 100 }, IPhone.maxs);
		phone.findViewById(R.id.btn02).performClick();
		// btn02 opens a starter that shows the saved question count.
		assertEquals("30 Questions", text(App.next(phone), R.id.textView05));
	}

	@Test
	public void aMaximumThatIsNotANumberOpensTheSettings() {
		final ActivityController<? extends Activity> home = App.launch();
		App.menu(home.get(), 1000);
		final IPreference settings = App.next(home.get());
		((EditTextPreference) settings.findPreference("divideMAX")).setText("ten");
		settings.finish();
		home.pause().resume();

		// "ten" cannot be read as a maximum, so the resume shows a toast and opens the settings
		// again.
		assertEquals("Please check the data you have entered in Data settings.", ShadowToast.getTextOfLatestToast());
		assertTrue(App.next(home.get()) instanceof IPreference);
	}
}
