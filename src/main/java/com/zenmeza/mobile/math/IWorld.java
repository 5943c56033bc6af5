/*
 * Menu screen for World Challenge, reached from IPhone after the question count has been fixed at
 * 50. One button starts the game through IStarter. The other button and both options-menu entries
 * show a progress dialog and run a TopTask on a new thread with that dialog and a number: 50 for
 * the button, 100 for "Top 100" and -1 for "All Scores". Like IPhone, it requests a banner ad on
 * creation, releases the ad manager on destroy and colors its text from IPhone.colorName.
 */
package com.zenmeza.mobile.math;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.adsdk.sdk.banner.AdView;
import com.zenmeza.mobile.task.TopTask;
import com.zenmeza.mobile.utils.IHMUtil;

public class IWorld extends Activity implements View.OnClickListener, AdListener {
	
	private ProgressDialog progress;
	private AdManager mAdManager;
	private AdView mAdView;
	private static final String MYAPID = "YOUR_MOBFOX_PUBLISHER_ID";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.world);
		
		mAdManager = new AdManager(this, "http://my.mobfox.com/vrequest.php", MYAPID, true);
		mAdView = (AdView) findViewById(R.id.adView02);

		mAdManager.setListener(this);
		mAdView.setAdListener(this);
		mAdManager.requestAd();
		
		updateTextColor();
		
		((Button) findViewById(R.id.ctn01)).setOnClickListener(this);
		((Button) findViewById(R.id.ctn02)).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu top100 = menu.addSubMenu(0, 2000, 0, "Top 100");
		SubMenu allScores = menu.addSubMenu(0, 2001, 0, "All Scores");

		top100.setIcon(android.R.drawable.ic_menu_view);
		allScores.setIcon(android.R.drawable.ic_menu_search);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {   		
		switch (item.getItemId()) { 
		 	case 2000:      	  		 		 	
        	   	// The dialog is indeterminate and is passed to TopTask along with this activity;
        	   	// nothing in this method dismisses it.
        	   	progress = ProgressDialog.show(this, null, "Loading, please wait...", true);
        	   	new Thread(new TopTask(this, progress, 100)).start();
        	   	break;
         	case 2001: 
        	    progress = ProgressDialog.show(this, null, "Loading, please wait...", true);
        	    new Thread(new TopTask(this, progress, -1)).start();
        	    break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void onClick(View view) {
		// Resets the shared error count before either action, as the main menu does.
		IFinisher.errors = 0;
		
		switch (view.getId()) {	    				    	
		 	case R.id.ctn01:  
		 		// IStarter reads IPhone.gameName and IPhone.questions, which doWorld set to "World
		 		// Challenge" and 50.
		 		startActivity(new Intent(this, IStarter.class));
				break;
		 	case R.id.ctn02:
		 		progress = ProgressDialog.show(this, null, "Loading, please wait...", true);
        	   	new Thread(new TopTask(this, progress, 50)).start();
				break;
		}		
	}

	/**
	 * The titles get the dark shade, and the other two labels and both buttons get the sky shade.
	 * This runs only in onCreate, so a color changed in settings shows the next time this screen
	 * is created.
	 */
	private void updateTextColor() {
		((TextView) findViewById(R.id.textView14)).setTextColor(IHMUtil.getColorDark
				(IPhone.colorName));
		((TextView) findViewById(R.id.textView15)).setTextColor(IHMUtil.getColorDark
				(IPhone.colorName));
		((TextView) findViewById(R.id.textView16)).setTextColor(IHMUtil.getColorSky
				(IPhone.colorName));
		((TextView) findViewById(R.id.textView17)).setTextColor(IHMUtil.getColorSky
				(IPhone.colorName));
		((Button) findViewById(R.id.ctn01)).setTextColor(IHMUtil.getColorSky
				(IPhone.colorName));
		((Button) findViewById(R.id.ctn02)).setTextColor(IHMUtil.getColorSky
				(IPhone.colorName));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		mAdManager.release();
	}

	public void adLoadSucceeded(Ad arg0) {
		if (mAdManager != null && mAdManager.isAdLoaded()) {
			mAdManager.showAd();
		}
	}

	public void noAdFound() { mAdView.loadNextAd(); }

	public void adClicked() {}
	public void adClosed(Ad arg0, boolean arg1) {}
	public void adShown(Ad arg0, boolean arg1) {}

}
