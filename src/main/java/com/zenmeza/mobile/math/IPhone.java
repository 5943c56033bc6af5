/*
 * Runs the math game's main menu. On creation it prepares the score storage, requests a banner ad
 * and colors the screen, and on every resume it reloads the user's settings into public static
 * fields that the game screens read. Each of the six buttons resets IFinisher.errors, stores a
 * title in gameName and opens IStarter, with two exceptions: Custom mode needs at least one
 * enabled operation, and World Challenge needs a real player name and opens IWorld. When either
 * check fails, the user is sent to IPreference instead. onCreate must run before onResume, because
 * it allocates oprParams, which onResume fills.
 */
package com.zenmeza.mobile.math;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.adsdk.sdk.banner.AdView;
import com.zenmeza.mobile.beans.PlayerBean;
import com.zenmeza.mobile.forms.IAbout;
import com.zenmeza.mobile.forms.IScore;
import com.zenmeza.mobile.utils.IHMUtil;
import com.zenmeza.mobile.utils.IOUtil;
import com.zenmeza.mobile.utils.NumUtil;

import java.util.List;

public class IPhone extends Activity implements View.OnClickListener, AdListener {
	
	private Intent intent;
	private boolean test;
	private AdManager mAdManager;
	private AdView mAdView;
	/**
	 * Settings loaded in onResume are kept in public statics so other activities, such as IStarter
	 * and IWorld, can read them without Intent extras.
	 */
	public static boolean isSound;
	public static boolean isVibrate;
	public static String sybSquare;
	public static String sybPower2;
	public static String sybPower3;	
	public static String sybPower4;
	/**
	 * Eight operation switches in the order add, minus, multiply, divide, power, square, percent,
	 * modulo; allocated in onCreate and filled on each resume.
	 */
	public static Boolean[] oprParams;
	public static String name;
	public static int questions;
	/**
	 * Upper limits per operation, indexed in the same order as oprParams and rebuilt on each
	 * resume.
	 */
	public static int[] maxs;
	private SharedPreferences prefs;
	private List<PlayerBean> list;
	public static String gameName;
	public static String colorName;
	private static final String MYAPID = "YOUR_MOBFOX_PUBLISHER_ID";
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Makes sure the app folder and the .scores file exist before doScores reads rankings from
		// them.
		IOUtil.createRootFolder(this);		
		IOUtil.createFileScores(this, ".scores");
		
		mAdManager = new AdManager(this, "http://my.mobfox.com/vrequest.php", MYAPID, true);
		mAdView = (AdView) findViewById(R.id.adView01);

		// Both the manager and the banner report back through the AdListener methods at the end of
		// this class.
		mAdManager.setListener(this);
		mAdView.setAdListener(this);
		mAdManager.requestAd();
				
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		colorName = prefs.getString("COLOR", "Blue");
		updateTextColor();
		oprParams = new Boolean[8];
		
		sybSquare = this.getResources().getString(R.string.sybSquare);
		sybPower2 = this.getResources().getString(R.string.sybPower2);
		sybPower3 = this.getResources().getString(R.string.sybPower3);
		sybPower4 = this.getResources().getString(R.string.sybPower4);	
	
		((Button) findViewById(R.id.btn01)).setOnClickListener(this);
		((Button) findViewById(R.id.btn02)).setOnClickListener(this);
		((Button) findViewById(R.id.btn03)).setOnClickListener(this);
		((Button) findViewById(R.id.btn04)).setOnClickListener(this);
		((Button) findViewById(R.id.btn05)).setOnClickListener(this);
		((Button) findViewById(R.id.btn06)).setOnClickListener(this);
	}
	
	public void onResume() {
		super.onResume();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	
		name = prefs.getString("NAME", "Default");
		isSound = prefs.getBoolean("SOUND", true);
		isVibrate = prefs.getBoolean("VIBRATOR", true);
		colorName = prefs.getString("COLOR", "Blue");
		updateTextColor();

		// A choice starting with "Random" adds one to NumUtil.genInt(499). Any other choice takes
		// its first two characters as the count, so "20 Questions" gives 20.
		if(prefs.getString("QUESTIONS", "20 Questions").startsWith("Random"))
			questions = (NumUtil.genInt(499) + 1);
		else
			questions = Integer.valueOf(prefs.getString("QUESTIONS", "20 Questions").substring(0,2));

		oprParams[0] = prefs.getBoolean("ADD", true);
		oprParams[1] = prefs.getBoolean("MINUS", true);
		oprParams[2] = prefs.getBoolean("MUL", true);					
		oprParams[3] = prefs.getBoolean("DIVIDE", true);
		oprParams[4] = prefs.getBoolean("POWER", true);
		oprParams[5] = prefs.getBoolean("SQUARE", true);
		oprParams[6] = prefs.getBoolean("PERCENT", true);
		oprParams[7] = prefs.getBoolean("MODULO", true);

		// The array is created fresh each time. If an entry fails to parse, the entries before it
		// keep their values, the rest stay 0, and the user is sent to the preferences screen.
		// Example: a mulMAX of "x" leaves maxs[0] and maxs[1] set and maxs[2] through maxs[7] at
		// 0.
		try{
			maxs = new int[8];				
			maxs[0] = Integer.parseInt(prefs.getString("addMAX", "100"));
			maxs[1] = Integer.parseInt(prefs.getString("minusMAX", "100"));
			maxs[2] = Integer.parseInt(prefs.getString("mulMAX", "12"));	
			maxs[3] = Integer.parseInt(prefs.getString("divideMAX", "12"));
			maxs[4] = Integer.parseInt(prefs.getString("powerMAX", "12"));
			maxs[5] = Integer.parseInt(prefs.getString("squareMAX", "12"));
			maxs[6] = Integer.parseInt(prefs.getString("percentMAX", "700"));
			maxs[7] = Integer.parseInt(prefs.getString("moduloMAX", "100"));
		} catch (Exception e) {
			Toast.makeText(this, "Please check the data you have entered " +
					"in Data settings." , Toast.LENGTH_LONG).show();
			intent = new Intent(this, IPreference.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		mAdManager.release();
		// Ends the whole process after releasing the ad manager, so every static setting above
		// starts over on the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1000, 1001 and 1002 are the values matched in onOptionsItemSelected.
		SubMenu settings = menu.addSubMenu(0, 1000, 0, "Settings");
		SubMenu hs = menu.addSubMenu(0, 1001, 0, "High Scores");
		SubMenu about = menu.addSubMenu(0, 1002, 0, "About");
		
		settings.setIcon(android.R.drawable.ic_menu_preferences);
		hs.setIcon(android.R.drawable.ic_menu_view);
		about.setIcon(android.R.drawable.ic_menu_info_details);

		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {   		
		switch (item.getItemId()) { 
		 	case 1000:    
			 	intent = new Intent(this, IPreference.class); 
			 	startActivity(intent);
        	   	break;
         	case 1001: 
        	    doScores();
        	    break;
         	case 1002:
         		new IAbout(this, R.drawable.about).show();
         		break;
		}
		return super.onOptionsItemSelected(item);
	}
		
	public void onClick(View view) {
		// Every game launched from this menu begins with the error count shared through IFinisher
		// reset to zero.
		IFinisher.errors = 0;
		
	    switch (view.getId()) {
	    	case R.id.btn01:
	    		doAddAndSub();
	    		break;
	    	case R.id.btn02:
	    		doMulAndDiv();
	    		break;
	    	case R.id.btn03:
	    		doSqrAndPow();
	    		break;
	    	case R.id.btn04:
	    		doModAndPer();
	    		break;
	    	case R.id.btn05:
	    		doCustom();
	    		break;
	    	case R.id.btn06:
	    		doWorld();
	    		break;
	    	default:
	    		break;
	    }
	}
		
	private void doAddAndSub() {
    	gameName = "Addition & Subtraction";
		intent = new Intent(this, IStarter.class);
		startActivity(intent);						    		
	}
	
	private void doMulAndDiv() {
    	gameName = "Multiplication & Division";
		intent = new Intent(this, IStarter.class);
		startActivity(intent);						    		
	}
	
	private void doSqrAndPow() {
    	gameName = "Square & Power";
		intent = new Intent(this, IStarter.class);
		startActivity(intent);						    		
	}
	
	private void doModAndPer() {
    	gameName = "Modulo & Percent";
		intent = new Intent(this, IStarter.class);
		startActivity(intent);						    		
	}
	
	private void doCustom() {
    	test = false;
    	
    	// Stops at the first enabled operation. It relies on onResume having filled every slot,
    	// since unboxing a null entry would throw.
    	for(int i=0; i<oprParams.length; i++) {
    		if(oprParams[i]) {
    			test = true;
    			break;
    		}
    	}
    	if(test) {
	    	gameName = "Custom \nMode";
			intent = new Intent(this, IStarter.class);
			startActivity(intent);						    		
		} else { 
			Toast.makeText(this, "Please select at least one type of operation " +
					"in Custom mode settings." , Toast.LENGTH_LONG).show();
			intent = new Intent(this, IPreference.class);
			startActivity(intent); 
		}  
	}

	private void doWorld() {
    	// The name must be non-empty and must not be "default" in any letter case. World Challenge
    	// then fixes the count at 50, which stays until the next onResume of this screen reloads
    	// the setting.
    	if(!name.toLowerCase().equals("default") && name.length() != 0) {  
    		gameName = "World Challenge"; 
    		questions = 50;
    		intent = new Intent(this, IWorld.class);
    		startActivity(intent);
       	} else { 
       		intent = new Intent(this, IPreference.class);
       		startActivity(intent);
       		Toast.makeText(this, "Please enter your name in \ngeneral settings.", Toast.LENGTH_LONG).show();   			
       	}
	}
	
	private void doScores() {
		// Rankings are offered only for counts that are multiples of ten up to 50: a count of 20
		// passes, while 25 or 60 shows the toast. Scores are loaded for the suffix IHMUtil derives
		// from the last chosen gameName.
		if ((questions % 10) != 0 || questions > 50) {
     		Toast.makeText(this, "Ranking is unavailable. Please check your settings.", Toast.LENGTH_LONG).show(); 	     		 	
		} else {
	 		list = IOUtil.loadListScore(this, ".scores", IHMUtil.parseSuffix(gameName), questions);
	 		new IScore(this, questions, gameName, IHMUtil.extractNames(list),
	 				IHMUtil.extractScores(list)).show();		 				
		}
	}
	
	/**
	 * Applies the saved color theme: the first title gets the dark shade, and the other labels and
	 * all six buttons get the sky shade. It is called on create and on every resume, so a color
	 * changed in settings shows on return.
	 */
	private void updateTextColor() {
		((TextView) findViewById(R.id.textView01)).setTextColor(IHMUtil.getColorDark(colorName));
		((TextView) findViewById(R.id.textView02)).setTextColor(IHMUtil.getColorSky(colorName));
		((TextView) findViewById(R.id.textView03)).setTextColor(IHMUtil.getColorSky(colorName));
		((Button) findViewById(R.id.btn01)).setTextColor(IHMUtil.getColorSky(colorName));
		((Button) findViewById(R.id.btn02)).setTextColor(IHMUtil.getColorSky(colorName));
		((Button) findViewById(R.id.btn03)).setTextColor(IHMUtil.getColorSky(colorName));
		((Button) findViewById(R.id.btn04)).setTextColor(IHMUtil.getColorSky(colorName));
		((Button) findViewById(R.id.btn05)).setTextColor(IHMUtil.getColorSky(colorName));
		((Button) findViewById(R.id.btn06)).setTextColor(IHMUtil.getColorSky(colorName));
	}

	/**
	 * Shows the ad only if the manager exists and reports that an ad is loaded.
	 */
	public void adLoadSucceeded(Ad arg0) {
		if (mAdManager != null && mAdManager.isAdLoaded()) {
			mAdManager.showAd();
		}
	}

	/**
	 * When no ad comes back, the banner asks for the next one.
	 */
	public void noAdFound() { mAdView.loadNextAd(); }

	public void adClicked() {}
	public void adClosed(Ad arg0, boolean arg1) {}
	public void adShown(Ad arg0, boolean arg1) {}

}
