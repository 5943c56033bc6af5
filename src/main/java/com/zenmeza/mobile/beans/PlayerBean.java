package com.zenmeza.mobile.beans;

import java.io.Serializable;

/**
 * Player Bean
 * 
 * 
 */
public class PlayerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final long score;

	/**
	 * score is the time taken in milliseconds, penalties included; lower is better.
	 */
	public PlayerBean(String name, long score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public long getScore() {
		return score;
	}

}
