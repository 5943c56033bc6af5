package com.zenmeza.mobile.online;

import android.content.Context;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.utils.IOUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ScoreOnline {
	private ScoreOnline(){
		
	}
	
	public static int getNumPlayers(String[] results){
		// Throws NumberFormatException if the entry is null or is not a number.
		return Integer.parseInt(results[0]);
	}
	
	public static long getLastScoreInTop50(String[] results){
		return Long.parseLong(results[1]);
	}
	
	public static int getPositionRanked(String[] results){
		return Integer.parseInt(results[2]);
	}
	
	public static String[] loadInfos(Context context, PlayerBean player){
		BufferedReader buff = null;
		String line = null;
		int i = 0;
		try {
			InputStream in = HtmlOnline.getInputStream(context,"http://scores.example/app/info?SCORE="+player.getScore());
			// getInputStream has already shown why there is no answer
			if (in == null)
				return null;
			buff = new BufferedReader(new InputStreamReader(in));
			String[] results = new String[3];
			// Reading stops after three lines; if the server sends fewer, the remaining entries
			// stay null.
			while(i < results.length && (line=buff.readLine())!=null)
				results[i++]=line;
			return results;
		} catch (final IOException e) {
			IOUtil.showErr(context, e);
		} finally {
			try {
				if (buff != null)
					buff.close();
			} catch (final IOException e) {
			}
		}
		return null;
	}
	
}
