/*
 * Stand-in for the ad SDK (com.adsdk.sdk), which is not rebuilt: the callbacks that IPhone and
 * IWorld implement. With no ad service here, only noAdFound is ever called.
 */
package com.adsdk.sdk;

public interface AdListener {

	public void adClicked();

	public void adClosed(Ad ad, boolean completed);

	public void adLoadSucceeded(Ad ad);

	public void adShown(Ad ad, boolean succeeded);

	public void noAdFound();
}
