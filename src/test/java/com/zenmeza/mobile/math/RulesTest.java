/*
 * Draws 200 random operand pairs for each of the 12 operation codes, with both the local and the
 * World generators. It checks that App.solve, reading only the printed question, gets the same
 * answer the app computes.
 */
package com.zenmeza.mobile.math;

import static org.junit.Assert.assertEquals;

import com.zenmeza.mobile.online.MathOnline;
import com.zenmeza.mobile.online.NumOnline;
import com.zenmeza.mobile.online.OprOnline;
import com.zenmeza.mobile.utils.MathUtil;
import com.zenmeza.mobile.utils.NumUtil;
import com.zenmeza.mobile.utils.OpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void loadSymbols() {
		// App.solve compares tokens against IPhone's symbol fields, so the app is launched before
		// each test to put them in their started state.
		App.launch();
	}

	@Test
	public void eachLocalOperationCodeAnswersWhatItsQuestionShows() {
		for (int signe = 0; signe < 12; signe++)
			for (int i = 0; i < 200; i++) {
				final int x = NumUtil.genX(signe, 12);
				final int y = NumUtil.genY(x, signe, 700);
				final String question = OpUtil.createOperation(x, y, signe);
				// The question is the failure message, so a mismatch shows the text that was
				// misread.
				assertEquals(question, App.solve(question), MathUtil.calcSimple(x, y, signe));
			}
	}

	@Test
	public void eachWorldOperationCodeAnswersWhatItsQuestionShows() {
		for (int signe = 0; signe < 12; signe++)
			for (int i = 0; i < 200; i++) {
				final int x = NumOnline.genX(signe);
				final int y = NumOnline.genY(signe, x);
				final String question = OprOnline.createOperation(x, y, signe);
				assertEquals(question, App.solve(question), MathOnline.calcSimple(x, y, signe));
			}
	}
}
