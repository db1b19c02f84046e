/*
 * Loads search ads for a post and hands them to a footer view inside the read list. loadAds reads
 * cached ad settings, builds an ad request or an empty list, and delivers the result to
 * AdListConsumer. setAdList then posts AdFooterRunnable to the recycler, which runs attachFooter
 * to push the list into the footer view at the native-ad position. The adapter is held weakly, and
 * release clears it, cancels the subscription and drops the list.
 */
package com.zenderia.app.read;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.model.AdSettingItem;
import com.zenderia.app.model.AdSettings2;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.util.Apis;
import com.zenderia.app.view.PostReadFooterView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public
final class ReadAdPresenter {

	/**
	 * Weak, so the presenter does not keep the adapter alive; every use checks get() for null.
	 */
	private WeakReference<PostReadAdapter> adapter;

	/**
	 * Only one ad load is active at a time; loadAds and release both cancel it.
	 */
	private rx.Subscription postInfoSubscription;

	/**
	 * Null before any result and after release; empty when ads are inactive or the load failed.
	 */
	@Nullable
	private List<SearchAdLine> adList;

	public ReadAdPresenter(@Nullable PostReadAdapter adapter) {
		this.adapter = new WeakReference<>(adapter);
	}

	/**
	 * Static forwarder that lets AdFooterRunnable reach the private attachFooter.
	 */
	public static final void access$attachFooter(ReadAdPresenter presenter, PostReadAdapter adapter) {
		presenter.attachFooter(adapter);
	}

	public final void release() {
		adapter.clear();
		rx.Subscription subscription = this.postInfoSubscription;
		if (subscription != null) {
			subscription.unsubscribe();
		}

		this.postInfoSubscription = null;
		this.adList = null;
	}

	public static final rx.Observable access$buildAdRequest(ReadAdPresenter presenter, PostInfo postInfo, AdSettings2 settings) {
		return presenter.buildAdRequest(postInfo, settings);
	}

	public static final void access$setAdList(ReadAdPresenter presenter, List list) {
		presenter.setAdList(list);
	}

	@Nullable
	public final List<SearchAdLine> getAdList() {
		return this.adList;
	}

	/**
	 * Cancels any earlier load first, so a late result for a previous post cannot overwrite the
	 * list. onErrorReturn sits at the end of the chain, so a failure in the settings or the ad
	 * request becomes an empty list.
	 */
	public final void loadAds(@NotNull PostInfo postInfo) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(postInfo, "postInfo");
		rx.Subscription subscription = this.postInfoSubscription;
		if (subscription != null) {
			subscription.unsubscribe();
		}

		this.postInfoSubscription = Apis.cachedAdSetting().flatMap(new AdSearchMapper(this, postInfo)).subscribeOn(Schedulers.computation()).onErrorReturn(EmptyAdListOnError.INSTANCE).subscribe(new AdListConsumer(this));
	}

	private final rx.Observable<List<SearchAdLine>> buildAdRequest(PostInfo postInfo, AdSettings2 data) {
		rx.Observable request;
		// isActive receives null when settings are null; a search request is made only when the
		// middle keyword ad set is active.
		if (AdSettingItem.Companion.isActive(data != null ? data.getMiddleKeywordAdSet() : null)) {
			request = Apis.getSearchAds(postInfo.getGalleryId(), postInfo.getSubject());
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(request, "Apis.searchAd(postInfo)");
		} else {
			request = rx.Observable.just((Object) kotlin.collections.CollectionsKt.emptyList());
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(request, "Observable.just(listOf())");
		}

		return request;
	}

	/**
	 * Stores the list even when the adapter is gone, so getAdList still returns it; only the
	 * footer update is skipped then.
	 */
	private final void setAdList(List<SearchAdLine> list) {
		this.adList = list;
		PostReadAdapter readAdapter = this.adapter.get();
		if (readAdapter != null) {
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(readAdapter, "refAdapter.get() ?: return");
			readAdapter.postToRecycler((Runnable) (new AdFooterRunnable(this, readAdapter)));
		}
	}

	/**
	 * Example: if getPositionNativeAd returns 5 and the adapter has 3 items, nothing happens. With
	 * 10 items and item 5 of view type 10000003, the view at position 5 is looked up through the
	 * LinearLayoutManager and, if it is a PostReadFooterView, receives adList.
	 */
	private final void attachFooter(PostReadAdapter adapter) {
		try {
			ReadItemManager items = adapter.getItems();
			if (items != null) {
				int pos = items.getPositionNativeAd();
				// A negative position means there is no native ad slot; the count check keeps
				// getItem in range.
				if (pos >= 0 && adapter.getItemCount() > pos) {
					ReadItem item = adapter.getItem(pos);
					kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "adapter.getItem(position)");
					if (item.getViewType() != 10000003) {
						return;
					}

					WeakReference<RecyclerView> recyclerRef = adapter.recyclerRef;
					if (recyclerRef != null) {
						RecyclerView recyclerView = recyclerRef.get();
						if (recyclerView != null) {
							kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "adapter.recyclerRef?.get() ?: return");
							RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
							LinearLayoutManager manager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager) ? null : layoutManager);
							if (manager != null) {
								// findViewByPosition returns null for a position that is not laid
								// out, so only a visible footer is updated.
								View footer = manager.findViewByPosition(pos);
								PostReadFooterView footerView = (PostReadFooterView) (!(footer instanceof PostReadFooterView) ? null : footer);
								if (footerView != null) {
									footerView.setSearchAdList(this.adList);
								}
							}

							return;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException((Throwable) e);
		}

	}
}
