/*
 * Relays Cauly close-ad callbacks to the InterstitialAdController through a weak reference, and
 * each callback that acts returns at once if the controller is gone. A received ad sets the
 * close-ad ready flag and posts message 106. A failed ad is cancelled and the controller drains
 * its pending queue. A right click clears the shown flag and posts 104, while a left click posts
 * 105 and then starts a new load. The two load callbacks clear the reference when the activity is
 * inactive, so later callbacks do nothing.
 */
package com.zenderia.app.ad.interstitial;

import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyCloseAdListener;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaulyCloseListener implements CaulyCloseAdListener
{
	private final WeakReference<InterstitialAdController> loaderRef;

	public CaulyCloseListener(@NotNull InterstitialAdController loader)
	{
		this.loaderRef = new WeakReference<>(loader);
	}

	@Override
	public void onReceiveCloseAd(@Nullable CaulyCloseAd ad, boolean isChargeableAd)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			// An ad received for an inactive activity is cancelled instead of being marked ready.
			if (ad != null)
				ad.cancel();
			return;
		}

		loader.setCloseAdReady(true);
		loader.sendHandlerMessage(106);
	}

	@Override
	public void onFailedToReceiveCloseAd(@Nullable CaulyCloseAd ad, int errorCode, @Nullable String errorMsg)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		// Cancelling before the activity check releases the failed ad in both branches.
		if (ad != null)
			ad.cancel();

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			return;
		}

		loader.drainPendingQueue();
	}

	@Override
	public void onShowedCloseAd(@Nullable CaulyCloseAd ad, boolean isChargeableAd)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		try
		{
			loader.sendHandlerMessage(102);
		}
		catch (Exception ignored)
		{

		}
	}

	@Override
	public void onLeaveCloseAd(@Nullable CaulyCloseAd ad)
	{
	}

	@Override
	public void onRightClicked(@Nullable CaulyCloseAd ad)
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

	@Override
	public void onLeftClicked(@Nullable CaulyCloseAd ad)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		loader.setShown(false);
		try
		{
			loader.sendHandlerMessage(105);
		}
		catch (Exception ignored)
		{

		}

		loader.load();
	}
}
