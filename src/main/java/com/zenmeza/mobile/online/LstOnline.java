package com.zenmeza.mobile.online;

import com.zenmeza.mobile.math.IPhone;

import java.util.ArrayList;
import java.util.List;

public final class LstOnline {

	private LstOnline() {

	}

	/**
	 * Draws one operation code per question of the World game.
	 * 
	 * @return The list of signs
	 */
	public static List<Integer> getListSigns() {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < IPhone.questions; i++)
			list.add(NumOnline.genSigne());
		return list;
	}
}
