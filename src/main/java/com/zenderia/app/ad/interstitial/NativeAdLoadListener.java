/*
 * Receives Google unified native ads for the controller through a weak reference, and also adjusts
 * the first child view added to a watched ViewGroup. A loaded native ad is stored on the
 * controller and message 106 is posted. A failure drains the pending queue. When the controller's
 * activity is inactive the reference is cleared, and a native ad arriving then is destroyed
 * instead of stored.
 */
package com.zenderia.app.ad.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.jetbrains.anko.CustomLayoutPropertiesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class NativeAdLoadListener extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener,
		ViewGroup.OnHierarchyChangeListener
{
	private final WeakReference<InterstitialAdController> loaderRef;

	public NativeAdLoadListener(@NotNull InterstitialAdController loader)
	{
		super();
		this.loaderRef = new WeakReference<>(loader);
	}

	@Override
	public void onUnifiedNativeAdLoaded(@Nullable UnifiedNativeAd unifiedNativeAd)
	{
		InterstitialAdController loader = loaderRef.get();
		if (loader == null)
			return;

		if (loader.isActivityInactive())
		{
			loaderRef.clear();
			try
			{
				if (unifiedNativeAd != null)
					unifiedNativeAd.destroy();
			}
			catch (Exception ignored)
			{
			}
			return;
		}

		loader.setNativeAd(unifiedNativeAd);
		loader.sendHandlerMessage(106);
	}

	/**
	 * This callback only clears the weak reference for an inactive activity, because storing the
	 * ad and posting 106 happen in onUnifiedNativeAdLoaded.
	 */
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
	public void onChildViewAdded(@Nullable View parent, @Nullable View child)
	{
		ViewGroup parentView = null;
		if (parent instanceof ViewGroup)
			parentView = (ViewGroup)parent;

		// The listener removes itself on the first added child, so only that first child is
		// adjusted.
		if (parentView != null)
			parentView.setOnHierarchyChangeListener(null);

		ImageView image = null;
		if (child instanceof ImageView)
			image = (ImageView)child;

		if (image != null)
		{
			// An ImageView child gets match-parent width, bounds that follow the image and
			// FIT_CENTER scaling, which keeps its aspect ratio.
			image.setAdjustViewBounds(true);

			ViewGroup.LayoutParams params = image.getLayoutParams();

			if (params != null)
				params.width = CustomLayoutPropertiesKt.getMatchParent();

			image.setLayoutParams(params);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}

	@Override
	public void onChildViewRemoved(@Nullable View parent, @Nullable View child)
	{
	}
}
