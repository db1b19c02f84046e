/*
 * Google Mobile Ads listener that reports results to the controller through a weak reference. A
 * load posts message 106 and a failure drains the controller's pending queue. Closing clears the
 * shown flag and posts 104, and any exception there is swallowed. The load callbacks clear the
 * reference when the activity is inactive, so later callbacks find no controller.
 */
package com.zenderia.app.ad.interstitial;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class LoaderAdListener extends AdListener
{
	private final WeakReference<InterstitialAdController> loaderRef;

	public LoaderAdListener(@NotNull InterstitialAdController loader)
	{
		super();
		this.loaderRef = new WeakReference<>(loader);
	}

	@Override
	public void onAdLoaded()
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			return;
		}

		loader.sendHandlerMessage(106);
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			return;
		}

		loader.drainPendingQueue();
	}

	@Override
	public void onAdClosed()
	{
		try
		{
			InterstitialAdController loader = loaderRef.get();
			if (loader == null)
				return;

			loader.setShown(false);
			loader.sendHandlerMessage(104);
		}
		catch (Exception ignored)
		{

		}
	}
}
