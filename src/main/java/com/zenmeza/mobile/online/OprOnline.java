/*
 * Formats the question text shown for each operation code, using the same operands that
 * MathOnline.calcSimple uses. Subtraction, division and the square-minus case put the larger side
 * first, so the text agrees with the absolute difference and with exact division. Code 11 shuffles
 * the order of its two addends at random.
 */
package com.zenmeza.mobile.online;

import com.zenmeza.mobile.math.IPhone;

public final class OprOnline {

	private OprOnline() {

	}

	public static String createOperation(int one, int two, int signe) {
		String operation = null;
		switch (signe) {
		case 0:
			operation = one + "   +   " + two;
			break;
		case 1:
			// per is called twice but returns the same ordering both times; for example, 5 and 12
			// print as 12 - 5.
			operation = per(one, two, signe)[0] + "   -   "
					+ per(one, two, signe)[1];
			break;
		case 2:
			operation = one + "   x   " + two;
			break;
		case 3:
			operation = per(one, two, signe)[0] + "   ÷   "
					+ per(one, two, signe)[1];
			break;
		case 4:
			operation = one + " " + IPhone.sybPower2;
			break;
		case 5:
			operation = one + " " + IPhone.sybPower3;
			break;
		case 6:
			operation = IPhone.sybSquare + "" + one;
			break;
		case 7:
			operation = one + "%  of  " + two;
			break;
		case 8:
			operation = IPhone.sybPower4 + "  of  " + one;
			break;
		case 9:
			operation = one + "  mod  " + two;
			break;
		case 10:
			operation = complex(one, two, signe);
			break;
		case 11:
			operation = complex(one, two, signe);
			break;
		}
		return operation;
	}

	private static int[] per(int one, int two, int signe) {
		int[] per = null;
		switch (signe) {
		case 1:
			if (one >= two)
				per = new int[] { one, two };
			else
				per = new int[] { two, one };
			break;
		case 3:
			if (one >= two)
				per = new int[] { one, two };
			else
				per = new int[] { two, one };
			break;
		case 10:
			if (one * one >= two)
				per = new int[] { one, two };
			else
				per = new int[] { two, one };
			break;
		}
		return per;
	}
	
	private static String complex(int one, int two, int signe){
		String operation = null;
		switch(signe){
		case 10:
			// The squared value is compared with two so that the larger side leads; for example,
			// one 3 and two 20 print as 20 minus 3 squared, which matches |9 - 20| = 11.
			if(one * one >= two)
				operation = one + " " + IPhone.sybPower2 + "  -  " + two;
			else 
				operation = two + "  -  " + one + " " + IPhone.sybPower2;
			break;
		case 11:
			int a = NumOnline.genInt(2);
			if( a == 0)
				operation = IPhone.sybSquare + "" + one + "  +  " + two;
			else operation = two + "  +  " + IPhone.sybSquare + one;
			break;
		}
		return operation;
	}
}
