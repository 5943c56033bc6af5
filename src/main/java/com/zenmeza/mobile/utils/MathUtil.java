package com.zenmeza.mobile.utils;

/**
 * Cet utilitaire permet de déduire la solution d'un calcul. Elle se base sur
 * deux nombres et un signe d'opération et propose un résultat.
 * 
 * @see NumUtil
 * @see OpUtil
 */
public final class MathUtil {

	private MathUtil() {
		// Vide
	}

	/**
	 * Retourne le résultat d'un calcul. Ce calcul prend en compte deux
	 * paramètres numériques et un signe d'opération.
	 * 
	 * @param x
	 *            premier paramètre
	 * @param y
	 *            deuxième paramètre
	 * @param signe
	 *            signe d'opération
	 * @return solution du problème
	 */
	public static int calcSimple(final int x, final int y, final int signe) {
		switch (signe) {
		case 0:
			return x + y;
		case 1:
			return Math.abs(x - y);
		case 2:
			return x * y;
		case 3:
			return x / y;
		case 4:
			return x * x;
		case 5:
			return (int) Math.sqrt(x);
		case 6:
			return x * y / 100;
		case 7:
			return x * x * x;
		case 8:
			return x * 3 / 4;
		case 9:
			return Math.abs(x * x - y);
		case 10:
			return (int) Math.sqrt(x) + y;
		case 11:
			return x % y;
		default:
			return 1;
		}
	}
}
