/*
 * Forwards TNK load and close events to the controller through a weak reference. A load sets the
 * TNK ready flag and posts 106. A failure resets that flag even when the activity is inactive,
 * then drains the pending queue. Closing clears the shown flag and posts 104. The load callbacks
 * clear the reference for an inactive activity.
 */
package com.zenderia.app.ad.interstitial;

import com.tnkfactory.ad.TnkAdListener;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class TnkAdLoadListener implements TnkAdListener
{
	private final WeakReference<InterstitialAdController> loaderRef;

	public TnkAdLoadListener(@NotNull InterstitialAdController loader)
	{
		this.loaderRef = new WeakReference<>(loader);
	}

	@Override
	public void onLoad()
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			return;
		}

		loader.setTnkReady(true);
		loader.sendHandlerMessage(106);
	}

	@Override
	public void onFailure(int errCode)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		loader.setTnkReady(false);
		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			return;
		}

		loader.drainPendingQueue();
	}

	@Override
	public void onShow()
	{
	}

	@Override
	public void onClose(int type)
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
