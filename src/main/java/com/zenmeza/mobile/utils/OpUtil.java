package com.zenmeza.mobile.utils;

import com.zenmeza.mobile.math.IPhone;

import java.util.ArrayList;
import java.util.List;

/**
 * Cet utilitaire permet de gérer les opérations du jeu. Elle fournit à la ligne
 * de problème un signe dépendant du type de jeu sélectionné.
 * 
 */
public final class OpUtil {

	private OpUtil() {
		// Vide
	}

	/**
	 * Sélectionne aléatoirement le signe à donner à l'opération selon le type
	 * de jeu.
	 * 
	 * @param operation
	 *            le type de jeu sélectionné
	 * @return le signe de l'opération
	 */
	public static int select(final String operation) {
		if (operation.startsWith("Addition"))
			return NumUtil.genInt(2);
		else if (operation.startsWith("Multiplication"))
			return NumUtil.genInt(2) + 2;
		else if (operation.startsWith("Square"))
			return NumUtil.genInt(new int[] { 4, 5, 7 });
		else if (operation.startsWith("Modulo"))
			return NumUtil.genInt(new int[] { 6, 8, 11 });
		else if (operation.startsWith("Custom"))
			return NumUtil.genSigne();
		else
			return NumUtil.genSigne();
	}

	/**
	 * Cette méthode simple, récupère des booléens et les transforme en nombres
	 * de signes d'opérations selon les conditions suivantes.
	 * 
	 * @param add
	 *            symbolise une addition
	 * @param minus
	 *            symbolise une soustraction
	 * @param mul
	 *            symbolise une multiplication
	 * @param divide
	 *            symbolise une division
	 * @param power
	 *            symbolise une puissance
	 * @param square
	 *            symbolise une racine carrée
	 * @param percent
	 *            symbolise un pourcentage
	 * @param modulo
	 *            symbolise un reste de modulo
	 * @return une liste de signes d'opérations
	 */
	public static List<Integer> getParams(final boolean add, final boolean minus, final boolean mul,
			final boolean divide, final boolean power, final boolean square, final boolean percent,
			final boolean modulo) {
		// Ils seront convertis en entier.
		final List<Integer> listParams = new ArrayList<Integer>();
		if (add)
			// Addition
			listParams.add(0);
		if (minus)
			// Soustraction
			listParams.add(1);
		if (mul)
			// Multiplication
			listParams.add(2);
		if (divide)
			// Division
			listParams.add(3);
		if (power) {
			// Puissance deux
			listParams.add(4);
			// Puissance trois
			listParams.add(7);
		}
		if (square)
			// Racine carrée
			listParams.add(5);
		if (percent) {
			// X% de Y
			listParams.add(6);
			// Les 3/4 d'un nombre
			listParams.add(8);
		}
		if (modulo)
			// Modulo
			listParams.add(11);
		if (minus && power)
			// Entre X² et Y : X²-Y
			listParams.add(9);
		if (add && square)
			// Entre X et Y : racine de X + Y
			listParams.add(10);
		return listParams;
	}

	/**
	 * Créer le problème en fonction de deux nombres et d'un signe. Cette
	 * fonction se base sur les puissances caractères rencontrées dans
	 * {@link IPhone} afin d'écrire les puissances et racines carrés.
	 * 
	 * @param x
	 *            le premier chiffre
	 * @param y
	 *            le deuxième chiffre
	 * @param signe
	 *            le signe de l'opération
	 * @return le problème sous forme de chaîne
	 */
	public static String createOperation(final int x, final int y, final int signe) {
		switch (signe) {
		case 0:
			return x + "   +   " + y;
		case 1:
			return per(x, y, signe)[0] + "   -   " + per(x, y, signe)[1];
		case 2:
			return x + "   x   " + y;
		case 3:
			return per(x, y, signe)[0] + "   \u00f7   " + per(x, y, signe)[1];
		case 4:
			return x + " " + IPhone.sybPower2;
		case 5:
			return IPhone.sybSquare + "" + x;
		case 6:
			return x + "%  of  " + y;
		case 7:
			return x + " " + IPhone.sybPower3;
		case 8:
			return IPhone.sybPower4 + "  of  " + x;
		case 9:
			return complex(x, y, signe);
		case 10:
			return complex(x, y, signe);
		case 11:
			return x + "  mod  " + y;
		default:
			return null;
		}
	}

	/**
	 * Permute les deux nombres selon certaines conditions.
	 * 
	 * @param x
	 *            premier nombre
	 * @param y
	 *            deuxieme nombre
	 * @param signe
	 *            signe de l'opération
	 * @return nombres permuter
	 */
	private static int[] per(final int x, final int y, final int signe) {
		switch (signe) {
		case 3:
			// x÷y => x>=y
			return (x >= y) ? new int[] { x, y } : new int[] { y, x };
		case 1:
			// x-y => x>=y
			return (x >= y) ? new int[] { x, y } : new int[] { y, x };
		case 9:
			// x²-y => x²-y>=0
			return (x * x >= y) ? new int[] { x, y } : new int[] { y, x };
		}
		return null;
	}

	/**
	 * Créer un problème complexe. Les problèmes complexes concernent les signes
	 * 9 et 10 d'une opération. C'est-à-dire X²-Y et racine de X + Y.
	 * 
	 * @param x
	 *            premier nombre
	 * @param y
	 *            deuxieme nombre
	 * @param signe
	 *            signe de l'opération
	 * @return le complexe du problème
	 */
	private static String complex(final int x, final int y, final int signe) {
		switch (signe) {
		case 9:
			return (x * x >= y) ? (x + " " + IPhone.sybPower2 + "  -  " + y)
					: y + "  -  " + x + " " + IPhone.sybPower2;
		case 10:
			final int i = NumUtil.genInt(2);
			return (i == 0) ? (IPhone.sybSquare + "" + x + "  +  " + y) : y + "  +  " + IPhone.sybSquare + ""
					+ x;
		default:
			return null;
		}
	}
}
