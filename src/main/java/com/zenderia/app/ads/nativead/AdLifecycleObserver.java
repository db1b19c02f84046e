/*
 * Holds the view and the ad weakly and stores itself, wrapped in a WeakReference, under the view's
 * life_cycle tag so the observer can be reached from the view. onDestroy removes that tag,
 * detaches the ad's layout and drops both references. Because the fields are then null, a second
 * onDestroy call does nothing.
 */
package com.zenderia.app.ads.nativead;

import android.view.View;

import androidx.annotation.Nullable;

import com.zenderia.app.R;
import com.zenderia.app.wv.AdHost;
import com.tnkfactory.ad.NativeAdItem;

import java.lang.ref.WeakReference;

/**
 * 뷰에 연결된 TNK 네이티브 광고를 뷰가 파괴될 때 함께 정리한다.
 */
public final class AdLifecycleObserver implements AdHost
{
	private WeakReference<NativeAdItem> itemRef;
	private WeakReference<View> viewRef;

	public AdLifecycleObserver(
			@Nullable View view,
			@Nullable NativeAdItem item
	)
	{
		itemRef = new WeakReference<>(item);
		viewRef = new WeakReference<>(view);

		if (view != null)
			view.setTag(R.id.life_cycle, new WeakReference(this));
	}

	@Override
	public void onResume()
	{
	}

	@Override
	public void onPause()
	{
	}

	@Override
	public boolean onBackPressed()
	{
		return false;
	}

	@Override
	public void onDestroy()
	{
		if (viewRef != null)
		{
			 View view = viewRef.get();
			 if (view != null)
				 view.setTag(R.id.life_cycle, null);

			 viewRef = null;
		}

		if (itemRef != null)
		{
			NativeAdItem item = itemRef.get();
			if (item != null)
			{
				// A failing detachLayout is only logged, so the references are still dropped
				// afterwards.
				try
				{
					item.detachLayout();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				itemRef.clear();
			}
			itemRef = null;
		}
	}

}
