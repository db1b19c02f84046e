/*
 * Shows the main tab of total search as a RecyclerView of mixed rows. ButterKnife binds the views
 * in onViewCreated. If an activity is present, onActivityCreated then attaches the layout manager,
 * adapter, divider and the click, touch and scroll listeners, and finally calls refresh. refresh
 * reads the query from TotalSearchActivity and combines the MAIN-category search result with the
 * activity's ad lines. It hands both to TotalSearchAdapter and jumps back to the top. The single
 * in-flight request lives in disposable and is cancelled before a new one starts and in onDestroy.
 * unbinder doubles as the flag that the views are still bound.
 */
package com.zenderia.app.totalsearch.total;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.CombinedAd;
import com.zenderia.app.http.HttpError;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.realm.Login;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.totalsearch.util.TotalSearchPage;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.Subscriptions;
import rx.Observable;

import java.util.List;

public class TotalMainFragment extends Fragment implements TotalSearchPage {

    @BindView(R.id.search_total_recycler)
    protected RecyclerView mVwRecycler;

    @BindView(R.id.search_total_progress)
    protected View mVwProgress;

    @Nullable
    private Unbinder unbinder;

    @Nullable
    private NonPredictiveLayoutManager layoutManager;

    /**
     * Text of the last request refresh started; a later refresh with matching text returns without
     * reloading.
     */
    @Nullable
    private String query;

    /**
     * Starts as an already-unsubscribed Subscription, so cancelling it before any request is
     * harmless and needs no null check.
     */
    @NonNull
    private Subscription disposable = Subscriptions.unsubscribed();

    /**
     * Created only when null, so it survives view recreation along with its data; refresh's
     * callback and handleItemClick use it without null checks.
     */
    @Nullable
    TotalSearchAdapter adapter;

    private void addDivider() {
        mVwRecycler.addItemDecoration(new DividerDecoration(getContext()));
    }

    private void addTouchListener() {
        mVwRecycler.addOnItemTouchListener(new ScrollLockTouchListener(this));
    }

    /**
     * The recycler field is null before binding and after unbind, so this call may safely come at
     * any time.
     */
    @Override
    public void scrollToTop() {
        if (mVwRecycler != null) {
            mVwRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no activity, nothing is wired and no request is made.
        if (getActivity() == null) {
            return;
        }

        if (adapter == null) {
            adapter = new TotalSearchAdapter();
        }

        // A fresh layout manager each time, because a LayoutManager cannot be attached to two
        // RecyclerViews and the view may have been recreated.
        layoutManager = new NonPredictiveLayoutManager();
        mVwRecycler.setLayoutManager(layoutManager);
        mVwRecycler.setAdapter(adapter);

        addDivider();
        final TotalMainFragment fragment = this;
        // handleItemClick's boolean reports whether the click was consumed.
        ViewHelpers.RecyclerViewHelpers.addOnItemClickListener(mVwRecycler, (view, position) -> fragment.handleItemClick(view, position));

        addTouchListener();

        mVwRecycler.addOnScrollListener(new TotalScrollListener(this));

        // Runs last so that the adapter is attached before any result can arrive.
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_total, container, false);
    }

    @Override
    public void onDestroy() {
        // Views are released here rather than in onDestroyView; clearing unbinder also stops
        // setProgressVisible from touching them after this point.
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        DisposableUtils.unsubscribe(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mVwRecycler != null) {
            // Removes TotalScrollListener, which holds this fragment, from the recycler once the
            // view is gone.
            mVwRecycler.clearOnScrollListeners();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills mVwRecycler and mVwProgress, which onActivityCreated needs; it runs before
        // onActivityCreated in the fragment lifecycle.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void refresh() {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();
        if (activity == null) {
            return;
        }

        String text = activity.getQuery();
        // Skips when there is no query, or when StringUtils.equalsText matches it against the
        // last loaded query.
        if (text == null || StringUtils.equalsText(query, text)) {
            return;
        }

        query = text;

        // Cancels any older request so its late response cannot overwrite newer results.
        DisposableUtils.unsubscribe(disposable);
        // combineLatest emits only after both sources have emitted, and again on each later
        // ad-line emission; every emission resets the adapter and scrolls to the top. The progress
        // view is hidden when the subscription ends, which RxJava 1 does after completion or error
        // as well as on cancel.
        disposable = Observable.combineLatest(
                Apis.search(text, new SearchResult.SearchCategory[]{SearchResult.SearchCategoryType.MAIN}),
                activity.getAdLines(),
                (Func2<SearchResult, List<SearchAdLine>, CombinedAd<SearchResult>>) CombinedAd::of)
                .doOnSubscribe(() -> setProgressVisible(true))
                .doOnUnsubscribe(() -> setProgressVisible(false))
                .subscribe(combined -> {
                    adapter.setData(combined.getData(), text, combined.getAd());
                    mVwRecycler.scrollToPosition(0);
                }, throwable -> {
                    // HTTP errors ask for login instead of showing a toast; the request code is 5
                    // when no user is signed in and 4 otherwise.
                    if (throwable instanceof HttpError) {
                        int requestCode = Login.Companion.getCurrentUser() == null ? 5 : 4;
                        Login.Companion.requestLogin(TotalMainFragment.this, requestCode, "", 0);
                    } else {
                        // Any other failure shows its message and logs the trace, with no retry.
                        ToastUtils.showToast(Application.getContext(), throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void updateScrollState() {
        if (layoutManager == null) {
            return;
        }

        final TotalSearchActivity activity = (TotalSearchActivity) getActivity();
        if (activity == null) {
            return;
        }

        // Position 0 means the first row is showing; any other position, for example 3, makes the
        // activity treat the list as scrolled.
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleIndex == 0) {
            activity.onListAtTop();
        } else {
            activity.onListScrolled();
        }
    }

    private void setProgressVisible(boolean visible) {
        // onDestroy에서 Unbind되었으면 무시.
        if (unbinder == null) {
            return;
        }

        mVwProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean handleItemClick(View view, int position) {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();
        if (activity == null) {
            return false;
        }

        // The row's view type picks the action. Types 1, 4, and 6 or 9 switch the pager to pages
        // 1, 2 and 3 and notify the activity. Type 2 opens a post by its link, and type 7 opens
        // one by gallery id and post number. Any other type returns false.
        int type = adapter.getItemViewType(position);
        switch (type) {
            case 1: {
                activity.getViewPager().setCurrentItem(1);
                activity.onPageChanged();
                return true;
            }

            case 2: {
                SearchResult.SearchItem item = adapter.getItem(position);

                PostNavigator.openPostReadAt(activity, item.getLink(), 0);

                return true;
            }

            case 4: {
                activity.getViewPager().setCurrentItem(2);
                activity.onPageChanged();
                return true;
            }

            case 6:
            case 9: {
                activity.getViewPager().setCurrentItem(3);
                activity.onPageChanged();
                return true;
            }

            case 7: {
                SearchResult.SearchItem item = adapter.getItem(position);
                PostNavigator.openPostReadKeepTask(activity, item.getGalleryId(), item.getPostNo(), true);

                return true;
            }

            default:
                return false;
        }
    }
}
