/*
 * Each callback dereferences the weak controller reference and returns if it has been collected. A
 * received ad sets the Cauly ready flag and posts message 106. A failed ad is cancelled and the
 * controller drains its pending queue. Closing clears the shown flag and posts 104. The load
 * callbacks clear the reference when the activity is inactive.
 */
package com.zenderia.app.ad.interstitial;

import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * Cauly 전면(interstitial) 광고 이벤트를 로더에 전달한다.
 */
public final class CaulyInterstitialListener implements CaulyInterstitialAdListener
{
	private final WeakReference<InterstitialAdController> loaderRef;

	public CaulyInterstitialListener(@NotNull InterstitialAdController loader)
	{
		this.loaderRef = new WeakReference<>(loader);
	}


	@Override
	public void onReceiveInterstitialAd(@NotNull CaulyInterstitialAd ad, boolean isChargeableAd)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			// The ad is cancelled rather than flagged ready, because the activity is no longer
			// active.
			ad.cancel();
			return;
		}

		loader.setCaulyReady(true);
		loader.sendHandlerMessage(106);
	}

	@Override
	public void onFailedToReceiveInterstitialAd(@NotNull CaulyInterstitialAd ad, int errorCode, @NotNull String errorMsg)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		ad.cancel();
		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			return;
		}

		loader.drainPendingQueue();
	}

	@Override
	public void onLeaveInterstitialAd(@NotNull CaulyInterstitialAd ad)
	{
	}

	@Override
	public void onClosedInterstitialAd(@NotNull CaulyInterstitialAd ad)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		loader.setShown(false);
		try
		{
			loader.sendHandlerMessage(104);
		}
		catch (Exception ignored)
		{

		}
	}
}
