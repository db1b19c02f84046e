/*
 * Wraps a Google UnifiedNativeAd for the shared view factory. destroy releases the ad through the
 * SDK and nulls the field, so a repeated destroy skips the SDK call and later getAd calls return
 * null.
 */
package com.zenderia.app.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.jetbrains.annotations.Nullable;

public final class UnifiedNativeAdWrapper extends BaseAdViewFactory<UnifiedNativeAd, UnifiedNativeAdView>
{
	private UnifiedNativeAd ad;

	public UnifiedNativeAdWrapper(@Nullable UnifiedNativeAd ad)
	{
		this.ad = ad;
	}

	@Override
	public void destroy()
	{
		if (ad != null)
			ad.destroy();

		ad = null;
	}

	@Nullable
	@Override
	public UnifiedNativeAd getAd()
	{
		return ad;
	}
}
