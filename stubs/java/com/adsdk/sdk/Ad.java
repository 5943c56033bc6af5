/*
 * Stand-in for the ad SDK (com.adsdk.sdk), which is not rebuilt: there is no ad service here,
 * so no Ad is ever made. Only the type that AdListener names.
 */
package com.adsdk.sdk;

public class Ad {
}
