/*
 * Chooses a wrapper by the runtime type of the ad. A UnifiedNativeAd gets UnifiedNativeAdWrapper,
 * an r instance gets CriteoAdWrapper, and any other object yields null, which callers must handle.
 */
package com.zenderia.app.ads.nativead;

import com.criteo.view.r;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdWrapperFactory
{
	public static final NativeAdWrapperFactory INSTANCE = new NativeAdWrapperFactory();

	private NativeAdWrapperFactory()
	{
	}

	@JvmStatic
	@Nullable
	public static NativeAdWrapper<?, ?> createWrapper(@NotNull Object ad)
	{
		if (ad instanceof UnifiedNativeAd)
			return new UnifiedNativeAdWrapper((UnifiedNativeAd)ad);

		if (ad instanceof r)
			return new CriteoAdWrapper((r)ad);

		return null;
	}
}
