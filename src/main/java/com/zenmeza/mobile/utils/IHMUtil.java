package com.zenmeza.mobile.utils;

import android.os.SystemClock;

import com.zenmeza.mobile.beans.PlayerBean;

import java.util.List;

/**
 * Cet utilitaire permet de mettre en forme l'affichage de l'interface
 * utilisateur.
 * 
 */
public final class IHMUtil {

	private IHMUtil() {
		// Vide
	}

	/**
	 * Extrait les noms de joueurs à afficher.
	 * 
	 * @param listPlayer
	 *            liste des joueurs sauvegardés
	 * @return noms formatés
	 */
	public static String extractNames(final List<PlayerBean> listPlayer) {
		String names = "";
		for (int i = 0; i < listPlayer.size(); i++)
			names += " " + (i + 1) + ". " + listPlayer.get(i).getName() + "\n";
		return names;
	}

	/**
	 * Extrait les scores de joueurs à afficher.
	 * 
	 * @param listPlayer
	 *            liste des joueurs sauvegardés
	 * @return scores formatés
	 */
	public static String extractScores(final List<PlayerBean> listPlayer) {
		String scores = "";
		for (int i = 0; i < listPlayer.size(); i++)
			scores += parseScore(listPlayer.get(i).getScore(), 0) + " \n";
		return scores;
	}

	/**
	 * Met en forme le temps et le score.
	 * 
	 * @param time
	 *            le temps mis
	 * @param points
	 *            le nombre d'erreurs, chacune ajoute 5 secondes au temps
	 * @return la nouveau temps et score
	 */
	public static String parseTime(final long time, final int points) {
		// Convertir le temps en secs et minutes
		final int min = (int) (time / 1000 + points * 5) / 60;
		final int sec = (int) (time / 1000 + points * 5) % 60;
		final int milli = (int) time % 1000;

		String _min = (min < 10) ? ("0" + min) : ("" + min);
		String _sec = (sec < 10) ? ("0" + sec) : ("" + sec);
		final String _mil = (milli < 10) ? ("00" + milli + "s")
				: ((milli < 100) ? ("0" + milli + "s") : (milli + "s"));

		return (min < 1) ? (_sec + "." + _mil) : (_min + ":" + _sec + "." + _mil);
	}

	/**
	 * Met en forme le temps et le score liés à un joueur.
	 * 
	 * @param time
	 *            le temps mis
	 * @param points
	 *            le nombre d'erreurs, chacune ajoute 5 secondes au temps
	 * @return la nouveau temps et score
	 */
	public static String parseScore(final long time, final int points) {
		// Convertir le temps en secs et minutes
		final int min = (int) (time / 1000 + points * 5) / 60;
		final int sec = (int) (time / 1000 + points * 5) % 60;
		final int milli = (int) time % 1000;

		final String _min = (min < 10) ? ("0" + min) : ("" + min);
		final String _sec = (sec < 10) ? ("0" + sec) : ("" + sec);
		final String _mil = (milli < 10) ? ("00" + milli) : ((milli < 100) ? ("0" + milli) : ("" + milli));
		return _min + ":" + _sec + "." + _mil;
	}

	/**
	 * Rend le nom du jeu plus lisible.
	 * 
	 * @param game
	 *            le nom du jeu
	 * @return le nom souhaité
	 */
	public static String parseGameName(final String game) {
		if (game == null)
			return "Custom Mode";
		else if (game.startsWith("Addition"))
			return "Addition & Subtraction";
		else if (game.startsWith("Multiplication"))
			return "Multiplication & Division";
		else if (game.startsWith("Square"))
			return "Square & Power";
		else if (game.startsWith("Modulo"))
			return "Modulo & Percent";
		else if (game.startsWith("Custom"))
			return "Custom Mode";
		else
			return "Custom Mode";
	}

	/**
	 * Parcourt le nom du jeu en chaine afin de récupérer le suffixe. Cela
	 * permet de savoir quel fichier faut-il lire et écrire.
	 * 
	 * @param game
	 *            le nom du jeu
	 * @return le suffixe
	 */
	public static String parseSuffix(final String game) {
		if (game == null)
			return "cus";
		else if (game.startsWith("Addition"))
			return "add";
		else if (game.startsWith("Multiplication"))
			return "mul";
		else if (game.startsWith("Square"))
			return "sqr";
		else if (game.startsWith("Modulo"))
			return "mod";
		else if (game.startsWith("Custom"))
			return "cus";
		else
			return "cus";
	}

	/**
	 * Calcule le temps écoulé depuis le lancement du décompte.
	 * 
	 * @param startTime
	 *            le temps où se lance le décompte
	 * @return le temps écoulé en millisecondes
	 */
	public static long getTimeElapsed(final long startTime) {
		return SystemClock.elapsedRealtime() - startTime;
	}

	/**
	 * Trouve la juste couleur assortie par rapport à celle choisie.
	 * 
	 * @param color
	 *            la couleur à choisir
	 * @return la bonne couleur en hexadecimal
	 */
	public static int getColorDark(final String color) {
		if (color.equals("Blue"))
			return 0xDD003399;
		else if (color.equals("Red"))
			return 0xDDFF0000;
		else if (color.equals("Black"))
			return 0xDD000000;
		else if (color.equals("Gray"))
			return 0x99000000;
		else if (color.equals("Green"))
			return 0xDD004A02;
		else if (color.equals("Purple"))
			return 0xDD4F0047;
		else
			return 0xDD003399;

	}

	/**
	 * Trouve la juste couleur assortie par rapport à celle choisie.
	 * 
	 * @param color
	 *            la couleur à choisir
	 * @return la bonne couleur en hexadecimal
	 */
	public static int getColorSky(final String color) {
		if (color.equals("Blue"))
			return 0xAA003399;
		else if (color.equals("Red"))
			return 0xAAFF0000;
		else if (color.equals("Black"))
			return 0xAA000000;
		else if (color.equals("Gray"))
			return 0x77000000;
		else if (color.equals("Green"))
			return 0xAA004A02;
		else if (color.equals("Purple"))
			return 0xAA4F0047;
		else
			return 0xDD003399;

	}

	/**
	 * Trouve la juste couleur assortie par rapport à celle choisie.
	 * 
	 * @param color
	 *            la couleur à choisir
	 * @return la bonne couleur en hexadecimal
	 */
	public static int getColorTrans(final String color) {
		if (color.equals("Blue"))
			return 0x55003399;
		else if (color.equals("Red"))
			return 0x55FF0000;
		else if (color.equals("Black"))
			return 0x55000000;
		else if (color.equals("Gray"))
			return 0x22000000;
		else if (color.equals("Green"))
			return 0x55004A02;
		else if (color.equals("Purple"))
			return 0x554F0047;
		else
			return 0xDD003399;

	}
}
