/*
 * Computes the integer answer to a generated question, choosing the operation by a code from 0 to
 * 11; any other code leaves the result at 1.
 */
package com.zenmeza.mobile.online;

public final class MathOnline {

	private MathOnline() {

	}

	public static int calcSimple(int one, int two, int signe) {
		int result = 1;
		switch (signe) {
		case 0:
			result = one + two;
			break;
		case 1:
			result = Math.abs(one - two);
			break;
		case 2:
			result = one * two;
			break;
		case 3:
			// NumOnline builds x as y times another factor from 1 to 13, so this division is
			// exact.
			result = one / two;
			break;
		case 4:
			result = one * one;
			break;
		case 5:
			result = one * one * one;
			break;
		case 6:
			result = (int) Math.sqrt(one);
			break;
		case 7:
			result = (one * two) / 100;
			break;
		case 8:
			result = (one * 3) / 4;
			break;
		case 9:
			result = one % two;
			break;
		case 10:
			result = Math.abs(one * one - two);
			break;
		case 11:
			result = ((int) Math.sqrt(one)) + two;
			break;
		}
		return result;
	}
}
