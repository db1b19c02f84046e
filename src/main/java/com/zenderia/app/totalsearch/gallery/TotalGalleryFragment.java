/*
 * Gallery tab of the total search screen. Once the view exists, it hands its recycler, progress
 * and empty views to a TotalGalleryPresenter. refresh takes the query from the hosting
 * TotalSearchActivity and fetches gallery results through Apis.search unless the cached result
 * already answers that query. It then passes the result and the activity's ad lines to the
 * presenter.
 */
package com.zenderia.app.totalsearch.gallery;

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
import com.zenderia.app.http.HttpError;
import com.zenderia.app.realm.Login;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.totalsearch.util.TotalSearchPage;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import rx.Subscription;
import rx.subscriptions.Subscriptions;
import rx.Observable;

public class TotalGalleryFragment extends Fragment implements TotalSearchPage {
    private Unbinder unbinder;
    private TotalGalleryPresenter presenter;
    /**
     * Last result fetched by refresh, paired with lastQuery; both are set only on success.
     */
    private SearchResult searchResult;
    private String lastQuery;
    /**
     * Starts out unsubscribed, so the unsubscribe before the first request and the one in
     * onDestroy have nothing earlier to cancel.
     */
    private Subscription disposables = Subscriptions.unsubscribed();

    @BindView(R.id.search_gallery_recycler)
    protected RecyclerView mVwRecycler;

    @BindView(R.id.search_gallery_progress)
    protected View mVwProgress;

    @BindView(R.id.search_gallery_empty)
    protected View mVwEmptyView;

    @Override
    public void scrollToTop() {
        if (mVwRecycler != null) {
            mVwRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // This runs after onViewCreated, so the presenter that refresh uses already exists.
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_gallery,
                container, false);
    }

    @Override
    public void onDestroy() {
        // Releasing the presenter cancels its search and drops its views; then the view bindings
        // and any pending fetch are cleared.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        DisposableUtils.unsubscribe(disposables);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the presenter is built, because its constructor installs the
        // layout manager and adapter on mVwRecycler.
        unbinder = ButterKnife.bind(this, view);
        presenter = new TotalGalleryPresenter(
                mVwRecycler, mVwProgress, mVwEmptyView);
    }

    @Override
    public void refresh() {
        // Assumes the host is a TotalSearchActivity; a detached fragment returns early.
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();

        if (activity == null) {
            return;
        }

        String query = activity.getQuery();

        // Reuse the cached result unless a new query has to be fetched
        if (query == null || (searchResult != null &&
                StringUtils.equalsText(lastQuery, query))) {
            // A non-null result marks the search as forced, so the presenter shows titles with
            // counts. With a null query and nothing cached, both arguments may be null, and the
            // presenter treats it as a typed query.
            presenter.performSearch(lastQuery,
                    searchResult, activity.getAdLines());
            return;
        }

        Observable<SearchResult> observable =
                Apis.search(query, SearchResult.SearchCategoryType.GALLERY);

        // Cancels any earlier fetch so that only the latest query's result reaches the presenter.
        DisposableUtils.unsubscribe(disposables);
        disposables = observable.subscribe(result -> {
            searchResult = result;
            lastQuery = query;
            presenter.performSearch(query, result, activity.getAdLines());
        }, error -> {
            // An HttpError asks for sign-in instead of showing a toast. The request code depends
            // on whether a user is signed in.
            if (error instanceof HttpError) {
                int code;

                if (Login.getCurrentUser() == null) {
                    code = 5;
                } else {
                    code = 4;
                }

                Login.requestLogin(this, code,
                        "", 0);
                return;
            }

            // Other errors only show their message; the cached result and query stay as they were.
            ToastUtils.showToast(
                    Application.getContext(), error.getMessage());
            error.printStackTrace();
        });
    }

    @Override
    public void updateScrollState() {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();

        if (activity == null) {
            return;
        }

        activity.reloadAds();
    }
}
