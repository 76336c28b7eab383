/*
 * Stand-in for the AdLocal ad SDK's listener, which can't be had here. It shows no ads.
 */
package com.estsoft.adlocal;

public interface AdLocalAdListener {
	void onDisableGPSProvider();

	void onDisableLocationProviders();

	void onDisableNetworkProvider();
}
