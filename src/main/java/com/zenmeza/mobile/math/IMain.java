/*
 * Runs one quiz round. onCreate loads the round's sequence of operation codes, from LstOnline for
 * "World" games and from NumUtil otherwise, and shows the first question. Each generate call takes
 * the code at index num, draws the operands x and y, and shows the operation. Once num reaches
 * IPhone.questions, generate starts IFinisher and closes this activity. Digit buttons append to
 * the answer field, and a SubmitTask thread starts as soon as the typed text is as long as the
 * correct answer.
 */
package com.zenmeza.mobile.math;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeza.mobile.online.LstOnline;
import com.zenmeza.mobile.online.MathOnline;
import com.zenmeza.mobile.online.NumOnline;
import com.zenmeza.mobile.online.OprOnline;
import com.zenmeza.mobile.task.SubmitTask;
import com.zenmeza.mobile.utils.MathUtil;
import com.zenmeza.mobile.utils.NumUtil;
import com.zenmeza.mobile.utils.OpUtil;

import java.util.List;

/**
 * Main
 * 
 * 
 */
public class IMain extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Index of the next question in list; generate increments it after each call.
	 */
	private int num = 0;
	private int x;
	private int y;
	/**
	 * Operation code for the current question; it selects the bounds in getX and getY and is
	 * passed to the calc and createOperation helpers.
	 */
	private int signe;
	private TextView opView;
	private EditText resView;

	private Intent intent;
	private MediaPlayer mediaPlayer;
	private Vibrator vibrator;
	private List<Integer> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calc);

		vibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));
		// If creation fails, mediaPlayer stays null; the later start call sits in its own try, so
		// the failure does not stop the game.
		try {
			mediaPlayer = MediaPlayer.create(IMain.this, R.raw.beep);
		} catch (Exception e) {
		}
		if (IPhone.gameName.startsWith("World")) {
			list = LstOnline.getListSigns();
		} else {
			list = NumUtil.getListSigns(IPhone.questions, IPhone.gameName,
					IPhone.oprParams);
		}

		((Button) findViewById(R.id.button00)).setOnClickListener(this);
		((Button) findViewById(R.id.button01)).setOnClickListener(this);
		((Button) findViewById(R.id.button02)).setOnClickListener(this);
		((Button) findViewById(R.id.button03)).setOnClickListener(this);
		((Button) findViewById(R.id.button04)).setOnClickListener(this);
		((Button) findViewById(R.id.button05)).setOnClickListener(this);
		((Button) findViewById(R.id.button06)).setOnClickListener(this);
		((Button) findViewById(R.id.button07)).setOnClickListener(this);
		((Button) findViewById(R.id.button08)).setOnClickListener(this);
		((Button) findViewById(R.id.button09)).setOnClickListener(this);

		opView = (TextView) findViewById(R.id.opView);
		resView = (EditText) findViewById(R.id.resView);

		resView.setOnTouchListener(this);

		generate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}

	@Override
	public void onClick(View view) {
		if (IPhone.gameName.startsWith("World")) {
			// The expected answer is recomputed from x, y and signe on every press, using the same
			// helper family that built the question.
			setNumber(view, MathOnline.calcSimple(x, y, signe));
		} else {
			setNumber(view, MathUtil.calcSimple(x, y, signe));
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_UP:
			resView.setText("");
			break;
		}
		// Returning true consumes every touch on the answer field, and lifting the finger clears
		// the typed answer.
		return true;
	}

	public void generate() {

		if (num < IPhone.questions
				&& IPhone.gameName.startsWith("World")) {

			signe = list.get(num);

			x = NumOnline.genX(signe);
			y = NumOnline.genY(signe, x);

			// num > 0 skips the beep before the first question, so it plays as each later question
			// appears.
			if (IPhone.isSound && num > 0) {
				try {
					mediaPlayer.start();
				} catch (Exception ex) {
				}
			}

			opView.setText(OprOnline.createOperation(x, y, signe));
		}

		else if (num < IPhone.questions) {

			signe = list.get(num);

			x = getX(signe);
			y = getY(x, signe);

			if (IPhone.isSound && num > 0) {
				try {
					mediaPlayer.start();
				} catch (Exception ex) {
				}
			}

			opView.setText(OpUtil.createOperation(x, y, signe));
		} else {

			if (intent == null)
				intent = new Intent(this, IFinisher.class);

			startActivity(intent);
			// finish removes the quiz, so going back from the summary does not return to it.
			finish();
		}

		num++;
	}

	private void setNumber(View view, int resultat) {

		if (resView.getText().length() == 0) {
			resView.setText(((Button) view).getText());
		} else {
			resView.setText(resView.getText().toString()
					+ ((Button) view).getText());
		}

		boolean isExact = false;
		// The answer is compared as text. For example, with result 12, typing 1 then 2 gives "12",
		// which matches, so isExact is true; typing 1 then 3 gives "13", which does not.
		if (resView.getText().toString().equals(String.valueOf(resultat))) {
			isExact = true;
		}

		// Submission waits until the input reaches the answer's digit count, so for 12 the first
		// digit only updates the field.
		if (resView.getText().length() >= String.valueOf(resultat).length()) {
			new Thread(new SubmitTask(this, opView, resView, isExact, vibrator,
					IPhone.isVibrate)).start();
		}

	}

	// Picks the first operand's upper bound from the configured maxima for the operation code
	private int getX(int signe) {
		int x = 1;
		if (signe == 0) {
			x = NumUtil.genX(signe, IPhone.maxs[0]);
		} else if (signe == 1) {
			x = NumUtil.genX(signe, IPhone.maxs[1]);
		} else if (signe == 2) {
			x = NumUtil.genX(signe, IPhone.maxs[2]);
		} else if (signe == 3) {
			x = NumUtil.genX(signe, IPhone.maxs[3]);
		} else if (signe == 4) {
			x = NumUtil.genX(signe, IPhone.maxs[4]);
		} else if (signe == 5) {
			x = NumUtil.genX(signe, IPhone.maxs[5]);
		} else if (signe == 6) {
			// Codes 6 and 9 pass a fixed 1, and any code outside 0 to 11 leaves x at 1.
			x = NumUtil.genX(signe, 1);
		} else if (signe == 7) {
			// Code 7 uses the setting for code 4 reduced by 4, e.g. maxs[4] = 20 passes 16.
			x = NumUtil.genX(signe, IPhone.maxs[4] - 4);
		} else if (signe == 8) {
			x = NumUtil.genX(signe, IPhone.maxs[6]);
		} else if (signe == 9) {
			x = NumUtil.genX(signe, 1);
		} else if (signe == 10) {
			x = NumUtil.genX(signe, IPhone.maxs[4]);
		} else if (signe == 11) {
			x = NumUtil.genX(signe, IPhone.maxs[7]);
		}

		return x;

	}

	private int getY(int x, int signe) {
		// Only codes 3 and 6 pass a configured maximum to genY; every other code passes 1, and an
		// unknown code returns 1 unchanged.
		int y = 1;
		if (signe == 0) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 1) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 2) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 3) {
			y = NumUtil.genY(x, signe, IPhone.maxs[3]);
		} else if (signe == 4) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 5) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 6) {
			y = NumUtil.genY(x, signe, IPhone.maxs[6]);
		} else if (signe == 7) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 8) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 9) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 10) {
			y = NumUtil.genY(x, signe, 1);
		} else if (signe == 11) {
			y = NumUtil.genY(x, signe, 1);
		}

		return y;

	}
}
