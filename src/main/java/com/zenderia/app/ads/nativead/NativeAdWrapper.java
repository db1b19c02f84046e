/*
 * Common contract for a held ad of type T and its inflated view of type V. getAd may return null,
 * for example after destroy.
 */
package com.zenderia.app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface NativeAdWrapper<T, V extends View>
{
	void destroy();

	@Nullable
	T getAd();

	@Nullable
	V createView(@Nullable ViewGroup rootView, int layoutId);
}
