/*
 * Shared createView for the native ad wrappers. It inflates the given layout with the root's
 * context without attaching it to the root, and returns null when no root is given.
 */
package com.zenderia.app.ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

abstract public class BaseAdViewFactory<T, V extends View> implements NativeAdWrapper<T, V>
{
	@Nullable
	@Override
	public V createView(@Nullable ViewGroup rootView, int layoutId)
	{
		if (rootView == null)
			return null;

		View adViewRaw = LayoutInflater
				.from(rootView.getContext())
				.inflate(layoutId, rootView, false);

		if (adViewRaw instanceof View)
			return (V)adViewRaw;

		return null;
	}
}
