/*
 * Generates random operands for each operation code so that MathOnline.calcSimple gets whole
 * answers. genSigne picks a code from 0 to 11, then genX and genY pick the two operands. For
 * division, genX stores both factors in the shared static xy, so genY must follow genX with the
 * same code.
 */
package com.zenmeza.mobile.online;

import java.util.Random;

public final class NumOnline {
	private static Random random = null;
	private static int[] xy = null;

	private NumOnline() {

	}

	// 0:+ 1:- 2:* 3:/ 4:x^2 5:x^3 6:sqrt 7:figure% 8:quarter% 9: mod
	
	public static int genX(int signe) {
		int x = 0;
		switch (signe) {
		case 0: // +
			x = genInt(31);
			break;
		case 1: // -
			x = genInt(31);
			break;
		case 2: // *
			x = genInt(13);
			break;
		case 3: // /
			xy = genXY(13);
			x = xy[0] * xy[1];
			break;
		case 4: // x^2
			x = genInt(13);
			break;
		case 5: // x^3
			x = genInt(6);
			break;
		case 6: // sqrt
			int v = genInt(13);
			x = v * v;
			break;
		case 7: // figure%
			x = genInt(100);
			break;
		case 8: // quarter%x
			// The result is a multiple of 4 from 0 to 100, so three quarters of it is whole; for
			// example, 8 gives 6.
			x = genQuartX(101);
			break;
		case 9:
			x = genInt(101);
			break;
		case 10: // x^2 - y
			x = genInt(13);
			break;
		case 11: // sqrt + y
			int s = genInt(13);
			x = s * s;
			break;
		}
		return x;
	}
	

	// 0:+ 1:- 2:* 3:/ 4:x^2 5:x^3 6:sqrt 7:figure% 8:quarter% 9: mod
	
	public static int genY(int signe, int x) {
		int y = 0;
		switch (signe) {
		case 0: // +
			y = genInt(31);
			break;
		case 1: // -
			y = genInt(31);
			break;
		case 2: // *
			y = genInt(13);
			break;
		case 3: // /
			// Picks one of the factors saved by genX; for example, xy {4, 7} and x 28 give y as 4
			// or 7.
			y = xy[genInt(2)];
			break;
		case 7: // figure%
			y = genPercentY(x);
			break;
		case 9:
			y = genInt(30) + 1;
			break;
		case 10: // x^2 - y
			y = genInt(31);
			break;
		case 11: // sqrt + y
			y = genInt(31);
			break;
		}
		return y;
	}

	private static int genQuartX(int max) {
		int x;
		for (x = genInt(max); (x * 3) % 4 != 0; x = genInt(max))
			;
		return x;
	}

	/**
	 * Loops until y is a multiple of 100 up to 700, so x percent of y is whole; for example, 37%
	 * of 300 is 111.
	 */
	private static int genPercentY(int x) {
		int y;
		for (y = genInt(701);; y = genInt(701))
			if ((y * x) % 100 == 0 && y % 100 == 0)
				break;
		return y;
	}

	/**
	 * Generate the signe
	 * 
	 * @return The signe
	 */
	public static int genSigne() {
		return genInt(12);
	}

	public static int genInt(int number) {
		if (random == null)
			random = new Random();
		return random.nextInt(number);
	}

	private static int[] genXY(int max) {
		return new int[] { genInt(max) + 1, genInt(max) + 1 };
	}

}
