package com.zenmeza.mobile.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Cet utilitaire permet de gérer aléatoirement ls nombres. C'est en quelque
 * sorte un assistant pour les opérations.
 * 
 * @see MathUtil
 * @see IPhone
 */
public final class NumUtil {

	private static Random random;
	private static int[] xy;

	private NumUtil() {
		// Vide
	}

	/**
	 * Créer une suite aléatoire de signes. L'amplitude de cette liste dépend du
	 * nombre de questions entré par l'utilisateur. Cette fonction répartit au
	 * mieux l'aléatoire des problèmes en fonction des douze signes possibles.
	 * 
	 * @param num
	 *            le nombre de problèmes à créer
	 * @param game
	 *            le type de jeu sélectionné
	 * @param opr
	 *            les opérations choisies en mode personnalisé
	 * @return la suites des signes
	 */
	public static List<Integer> getListSigns(final int num, final String game, final Boolean[] opr) {
		final List<Integer> listSigns = new ArrayList<Integer>();
		for (int i = 0; i < num; i++)
			if (!game.startsWith("Custom"))
				listSigns.add(OpUtil.select(game));
			else {
				final List<Integer> listMath = OpUtil.getParams(opr[0], opr[1], opr[2], opr[3], opr[4], opr[5],
						opr[6], opr[7]);
				listSigns.add(listMath.get(genInt(listMath.size())));
			}
		Collections.shuffle(listSigns);
		return listSigns;
	}

	/**
	 * Génère un nombre aléatoire en fonction d'un signe. Ce signe détermine
	 * quel type de calcul se fera ensuite. En fonction du type d'un calcul
	 * donné, le nombre généré sera tout de suite compatible. Ainsi toutes les
	 * soustractions seront positives et toutes les divisions auront un reste
	 * nul. Il y à un cas spécial pour la division. En effet une division peut
	 * être comprise comme une multiplication qui fait directement obtenir le
	 * bon résultat. Par exemple : <code>6÷2=3</code> peut aussi être compris
	 * comme <code>3x2=6</code> ou encore <code>2x3=6</code> et enfin
	 * <code>6÷3=2</code>. C'est pour cette raison que si ce nombre est auto
	 * généré en premier, les autres nombres sont aussi crées en même temps.
	 * 
	 * @param signe
	 *            le signe de l'opération
	 * @param max
	 *            le plafond du nombre
	 * @return le nombre voulu
	 */
	public static int genX(final int signe, final int max) {
		switch (signe) {
		case 0:
			// Addition et soustraction de nombres compris entre 0 et max
			return genInt(max + 1);
		case 1:
			// Addition et soustraction de nombres compris entre 0 et max
			return genInt(max + 1);
		case 2:
			// Multiplication de nombres compris entre 0 et max
			return genInt(max + 1);
		case 3:
			xy = genXY(max);
			return xy[0] * xy[1];
		case 4:
			// Fonction carrée comprise entre 0 et max
			return genInt((max < 4 ? 4 : max) + 1);
		case 5:
			// Fonction racine carrée d'un nombre compris entre 0 et max
			final int y = genInt(max) + 1;
			return y * y;
		case 6:
			// Pourcentage de nombres compris entre 1 et 99
			return genInt(99) + 1;
		case 7:
			// Fonction cube d'un nombre compris entre 0 et max
			return genInt((max < 4 ? 4 : max) + 1);
		case 8:
			// Trouver x sachant les 3/4 d'un nombre
			return genQuartX(max);
		case 9:
			// Nombres compris entre 0 et 12
			return genInt(13);
		case 10:
			// Racine carrée plus un nombre
			final int x = genInt(max) + 1;
			return x * x;
		case 11:
			// Nombre modulo
			return genInt(max) + 1;
		default:
			return 0;
		}

	}

	/**
	 * Génère un deuxième nombre aléatoire en fonction du premier nombre et du
	 * signe de l'opération. Ce signe détermine quel type de calcul se fera
	 * ensuite. En fonction du type d'un calcul donné, le nombre généré sera
	 * tout de suite compatible. Ainsi toutes les soustractions seront positives
	 * et toutes les divisions auront un reste nul.
	 * 
	 * @param x
	 *            le premier nombre
	 * @param signe
	 *            le signe de l'opération
	 * @param max
	 *            le plafond du nombre
	 * @return le nombre voulu
	 */
	public static int genY(final int x, final int signe, final int max) {
		switch (signe) {
		case 0:
			return (x > 50) ? genInt(51) : genInt(100);
		case 1:
			// Nombres compris entre 0 et 70
			return genInt(71);
		case 2:
			// Nombres compris entre 0 et 12
			return genInt(13);
		case 3:
			return xy[genInt(2)];
		case 4:
			// Fonction carrée
			return 2;
		case 5:
			// Fonction racine carrée
			return 0;
		case 6:
			// Pourcentage de nombres compris entre 0 et 100
			return genPercentY(x, max < 100 ? 100 : max);
		case 7:
			// Fonction exposant 3 d'un nombre
			return 3;
		case 8:
			// Le nombre n'a pas d'importance ici
			return 0;
		case 9:
			// Nombres compris entre 0 et 100
			return genInt(101);
		case 10:
			// Nombres compris entre 0 et 100
			return genInt(101);
		case 11:
			// Nombre modulo
			return genInt(30) + 1;
		default:
			return 0;
		}
	}

	/**
	 * Génère un nombre aléatoire qui symbolisera le signe entre X et Y. Par
	 * exemple <code>5+4=9</code> le signe génèré peut être de douze numero.
	 * Voir la classe {@link MathUtil} pour savoir lequel.
	 * 
	 * @return le code du signe
	 */
	public static int genSigne() {
		return genInt(12);
	}

	/**
	 * Génère un nombre aléatoire compris entre 0 et le plafond entré.
	 * 
	 * @param max
	 *            le plafond du nombre
	 * @return le nombre généré
	 */
	public static int genInt(final int max) {
		if (random == null)
			random = new Random();
		return random.nextInt(max);
	}

	/**
	 * Génère un nombre aléatoire dans une liste.
	 * 
	 * @param listInt
	 *            la liste des nombres
	 * @return le nombre généré
	 */
	public static int genInt(final int[] listInt) {
		return listInt[genInt(listInt.length)];
	}

	/**
	 * Générer un nombre Y caractéristique de 'nombre % nombre => 0'.
	 * 
	 * @param x
	 *            le premier nombre
	 * @param max
	 *            le plus grand nombre possible
	 * @return le deuxieme nombre correspondant
	 */
	private static int genPercentY(final int x, final int max) {
		int y = genInt(max) + 1;
		while ((x * y % 100 != 0) || (y % 100 != 0))
			y = genInt(max) + 1;
		return y;
	}

	/**
	 * Générer un nombre X caractéristique de 'nombre % nombre => 0' quand
	 * multiplié par 3.
	 * 
	 * @param max
	 *            le plus grand nombre possible
	 * @return le premier nombre correspondant
	 */
	private static int genQuartX(final int max) {
		int x = genInt(max + 1);
		while (x * 3 % 4 != 0)
			x = genInt(max + 1);
		return x;
	}

	/**
	 * Générer un nombre X et Y caractéristique de 'X*Y => F'.
	 * 
	 * @param max
	 *            le plus grand nombre possible
	 * @return une liste de 2 nombres correspondant
	 */
	private static int[] genXY(final int max) {
		return new int[] { genInt(max) + 1, genInt(max) + 1 };
	}
}
