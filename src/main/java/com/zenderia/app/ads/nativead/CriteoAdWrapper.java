/*
 * Wraps an r instance for the shared view factory. destroy only drops the reference, so getAd
 * returns null afterwards.
 */
package com.zenderia.app.ads.nativead;

import android.view.ViewGroup;

import com.criteo.view.r;

import org.jetbrains.annotations.Nullable;

public final class CriteoAdWrapper extends BaseAdViewFactory<r, ViewGroup>
{
	private r criteoAd;

	public CriteoAdWrapper(@Nullable r criteoAd)
	{
		this.criteoAd = criteoAd;
	}

	@Override
	public void destroy()
	{
		criteoAd = null;
	}

	@Nullable
	@Override
	public r getAd()
	{
		return criteoAd;
	}
}
