/*
 * Orders PlayerBean objects by ascending score: a higher score sorts later, and equal scores
 * compare as 0.
 */
package com.zenmeza.mobile.beans;

import java.util.Comparator;

/**
 * Player Comparator
 * 
 * 
 */
public class PlayerComparator implements Comparator<PlayerBean> {

	public int compare(PlayerBean player1, PlayerBean player2) {
		int diff = 0;

		if (player1.getScore() > player2.getScore()) {
			diff = 1;
		}

		else if (player1.getScore() < player2.getScore()) {
			diff = -1;
		}

		return diff;
	}

}
