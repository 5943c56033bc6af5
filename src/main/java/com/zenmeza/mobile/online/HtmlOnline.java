package com.zenmeza.mobile.online;

import android.content.Context;
import android.net.Uri;

import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.utils.IOUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HtmlOnline {
	private HtmlOnline() {
	}

	/**
	 * Get a html content from a url
	 * 
	 * @param context
	 * @param url
	 * @return The html content
	 */
	public static String getHTML(Context context, String url) {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet method = new HttpGet(url);
			HttpResponse res = client.execute(method);
			return streamToString(context, res.getEntity().getContent());
		} catch (final ClientProtocolException e) {
			IOUtil.showErr(context, e);
		} catch (final IOException e) {
			IOUtil.showErr(context, e);
		}
		return null;
	}

	/**
	 * Get a inputstream of a response from an url
	 * 
	 * @param context
	 * @param url
	 * @return The inputStream
	 */
	public static InputStream getInputStream(Context context, String url) {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet method = new HttpGet(url);
			HttpResponse res = client.execute(method);
			return res.getEntity().getContent();
		} catch (final ClientProtocolException e) {
			IOUtil.showErr(context, e);
		} catch (final IOException e) {
			IOUtil.showErr(context, e);
		}
		return null;
	}

	/* private static methods */
	/**
	 * Transforms an inputStream into a String
	 * 
	 * @param context
	 * @param in
	 * @return The string
	 */
	private static String streamToString(Context context, InputStream in) {
		BufferedReader buff = null;
		String line = null;
		StringBuilder build = new StringBuilder();
		try (in) {
			buff = new BufferedReader(new InputStreamReader(in));
			while ((line = buff.readLine()) != null)
				build.append(line).append("\n");
			return build.toString();
		} catch (final IOException e) {
			IOUtil.showErr(context, e);
		}
		return null;
	}

	/**
	 * Builds the URL that submits the player's name and score
	 * 
	 * @return THe url
	 */
	public static String createURL(PlayerBean player) {
		StringBuilder build = new StringBuilder();
		build.append("http://scores.example/app/create?");
		build.append("NAME=");
		build.append(Uri.encode(player.getName()));
		build.append("&SCORE=");
		build.append(player.getScore());
		return build.toString();
	}

	public static String getColorDarkOnline(String colorName) {
		return colorName.equals("Black") ? "000000"
				: colorName.equals("Blue") ? "003399"
						: colorName.equals("Gray") ? "555555"
								: colorName.equals("Red") ? "FF0000"
										: colorName.equals("Green") ? "004A02"
												: colorName.equals("Purple") ? "4F0047"
														: "003399";
	}
}
