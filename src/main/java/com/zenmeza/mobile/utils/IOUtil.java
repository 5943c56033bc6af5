package com.zenmeza.mobile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.beans.PlayerComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cet utilitaire permet de manipuler facilement les entrées et sorties sur le
 * fichier. Ces dernières gèrent la lecture et l'écriture dans les fichiers des
 * joueurs sauvegardés.
 * 
 */
public final class IOUtil {

	private IOUtil() {
		// Vide
	}

	/**
	 * Sauvegarde les scores dans un fichier. Les données sont sérialisées via
	 * une liste d'objets <code>PlayerBean</code>.
	 * 
	 * @param context
	 *            le contexte de l'activité
	 * @param listPlayer
	 *            les joueurs sauvegardés jusqu'ici
	 * @param rootName
	 *            le nom principal du fichier à créer
	 * @param suffix
	 *            le type de jeu
	 * @param fileNumber
	 *            le nombre de questions du fichier
	 * @param player
	 *            le joueur à ajouter
	 */
	public static void saveListScore(final Context context, final List<PlayerBean> listPlayer,
			final String rootName, final String suffix, final int fileNumber, final PlayerBean player) {
		final File file = new File("sdcard/Math Go/" + rootName + suffix + fileNumber);
		try (final ObjectOutputStream fos = new ObjectOutputStream(new FileOutputStream(file))) {

			fos.writeObject(addScore(listPlayer, player));
			fos.flush();
		} catch (final Exception exc) {
			showErr(context, exc);
		}
	}

	/**
	 * Lit des scores dans un fichier. Les données sont désérialisées via une
	 * liste d'objets <code>PlayerBean</code>.
	 * 
	 * @param context
	 *            le contexte de l'activité
	 * @param rootName
	 *            le nom principal du fichier à créer
	 * @param suffix
	 *            le type de jeu
	 * @param fileNumber
	 *            le nombre de questions du fichier
	 * @return les joueurs sauvegardés jusqu'ici
	 */
	public static List<PlayerBean> loadListScore(final Context context, final String rootName,
			final String suffix, final int fileNumber) {
		List<PlayerBean> listPlayer = null;
		try (final ObjectInputStream fis = new ObjectInputStream(new FileInputStream(new File("sdcard/Math Go/"
				+ rootName + suffix + fileNumber)))) {
			// Désérialiser la liste des joueurs
			listPlayer = (List<PlayerBean>) fis.readObject();
		} catch (final Exception exc) {
			showErr(context, exc);
		}
		return listPlayer;
	}

	/**
	 * Création du dossier principale qui va contenir les fichiers dans la
	 * mémoire externe.
	 * 
	 * @param context
	 *            le contexte de l'activité
	 */
	public static void createRootFolder(final Context context) {
		new Thread() {
			@Override
			public void run() {
				try {
					final File folder = new File("sdcard/Math Go");
					if (!folder.exists())
						folder.mkdir();
				} catch (final Exception exc) {
					showErr(context, exc);
				}
			}
		}.start();
	}

	/**
	 * Crée les fichiers liés aux scores du jeu. Crée pour chaque nombre de
	 * questions 5 types de jeux. Cela revient à créer 25 fichiers dont le nom
	 * principal est suivi du type de jeu puis du nombre de questions.
	 * 
	 * @param context
	 *            le contexte de l'activité
	 * @param rootName
	 *            le nom principal du fichier à créer
	 */
	public static void createFileScores(final Context context, final String rootName) {
		new Thread() {
			@Override
			public void run() {
				try {
					// createRootFolder tourne dans un autre thread : le dossier peut ne pas encore exister
					new File("sdcard/Math Go").mkdir();
					final int[] filesNumber = { 10, 20, 30, 40, 50 };
					final String[] suffixs = { "add", "mul", "sqr", "mod", "cus" };
					// Liste vide où à rajouter les joueurs
					final List<PlayerBean> listPlayer = new ArrayList<PlayerBean>();
					for (int i = 0; i < filesNumber.length; i++)
						for (int j = 0; j < suffixs.length; j++) {
							final File file = new File("sdcard/Math Go/" + rootName + suffixs[j]
									+ filesNumber[i]);
							// Ne créer le fichier que s'il n'existe pas
							if (!file.exists()) {
								// Liste vide de joueurs
								try (final ObjectOutputStream fos = new ObjectOutputStream(new FileOutputStream(
										file))) {
									// Sauvegarder juste une liste vide
									fos.writeObject(listPlayer);
									fos.flush();
								}
							}
						}
				} catch (final Exception exc) {
					showErr(context, exc);
				}
			}
		}.start();
	}

	/**
	 * Ajoute un joueur à la liste des joueurs sauvegardés jusque la. 5 joueurs
	 * au maximum. Si le nouveau joueur est meilleur que certains leur place est
	 * prise.
	 * 
	 * @param listPlayer
	 *            les joueurs sauvegardés jusqu'ici
	 * @param player
	 *            le nouveau joueur à sauvegarder
	 * @return nouvelle liste des joueurs
	 */
	public static List<PlayerBean> addScore(final List<PlayerBean> listPlayer, final PlayerBean player) {
		// Cinq joueurs maximum
		if (listPlayer.size() >= 5) {
			// Parcourir tous les joueurs
			for (int i = listPlayer.size() - 1; i >= 0; i--)
				// Prendre la place du joueur lorsque le score est plus petit
				if (player.getScore() <= listPlayer.get(i).getScore()) {
					listPlayer.set(i, player);
					break;
				}
		} else
			listPlayer.add(player);
		// Trier la liste des joueurs
		Collections.sort(listPlayer, new PlayerComparator());
		return listPlayer;
	}

	/**
	 * Savoir si le joueur mérite d'être sauvegarder.
	 * 
	 * @param listPlayer
	 *            les joueurs sauvegardés jusqu'ici
	 * @param player
	 *            le joueur à ajouter
	 * @return s'il peut être ajouter ou non.
	 */
	public static boolean isTopScore(final List<PlayerBean> listPlayer, final PlayerBean player) {
		if (listPlayer.size() >= 5) {
			for (int i = listPlayer.size() - 1; i >= 0; i--)
				if (player.getScore() <= listPlayer.get(i).getScore())
					return true;
			return false;
		} else
			return true;
	}

	/**
	 * Affiche une erreur qui vient de se produire.
	 * 
	 * @param context
	 *            le contexte de l'activité
	 * @param exc
	 *            l'erreur survenue
	 */
	public static void showErr(final Context context, final Exception exc) {
		// Appelée aussi depuis des threads sans Looper : le toast passe par le thread principal
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, exc.getMessage(), Toast.LENGTH_LONG).show();
			}
		});
	}
}
