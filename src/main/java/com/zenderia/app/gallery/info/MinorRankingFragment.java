/*
 * Fetches the ranking of minor galleries and swaps a MinorMoreHotFragment holding the result into
 * a child container. Each view creation calls loadRankings. loadRankings shows the spinner, drops
 * any earlier subscription and subscribes to the cache through MinorRankingListMapper.
 * MinorRankingConsumer takes the list and RetryDialogErrorHandler takes failures. The cache
 * belongs to the fragment instance, so it outlives the view and is released only in onDestroy.
 */
package com.zenderia.app.gallery.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenderia.app.R;
import com.zenderia.app.cache.ExpiringCache;
import com.zenderia.app.model.MinorRanking;
import com.zenderia.app.util.DisposableUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * Loads the minor galleries' ranking (kept for ten minutes) and shows it through
 * MinorMoreHotFragment. A failure, or an empty ranking, asks to retry or leave.
 */
public class MinorRankingFragment extends Fragment {
    /**
     * Ten minutes is 600,000 ms; the raw constructor lets the supplier and fallback pass without
     * matching generic types.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final ExpiringCache<List<MinorRanking>> cache =
            new ExpiringCache(TimeUnit.MINUTES.toMillis(10), MinorRankingSupplier.INSTANCE, EmptyMinorRankingFallback.INSTANCE);
    private Subscription subscription;
    private View progress;

    @SuppressWarnings("unchecked")
    static void loadRankings(MinorRankingFragment fragment) {
        // Runs only while the view exists, because progress is set in onViewCreated and cleared in
        // onDestroyView, and only when the host is MinorMoreActivity, which the error handler
        // needs.
        if (!(fragment.getActivity() instanceof MinorMoreActivity) || fragment.progress == null) {
            return;
        }
        fragment.progress.setVisibility(View.VISIBLE);
        // Only one load is live at a time, so an earlier one can no longer deliver into this view.
        DisposableUtils.unsubscribe(fragment.subscription);
        fragment.subscription = fragment.cache.get().flatMap(MinorRankingListMapper.INSTANCE)
                .subscribe(new MinorRankingConsumer<>(fragment), new RetryDialogErrorHandler<>(fragment, (MinorMoreActivity) fragment.getActivity()));
    }

    static void showRankings(MinorRankingFragment fragment, List<MinorRanking> rankings) {
        // A result that arrives after onDestroyView finds progress null and is dropped.
        if (fragment.progress == null) {
            return;
        }
        fragment.progress.setVisibility(View.GONE);
        // commitAllowingStateLoss lets a result that lands after the state was saved still commit
        // instead of throwing; replace keeps a single list in the container across reloads.
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.minor_ranking_container, MinorMoreHotFragment.newInstance(rankings))
                .commitAllowingStateLoss();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_minor_ranking, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.minor_ranking_progress);
        requireActivity().setTitle(R.string.gallery_info_hot_all);
        // Runs on every view creation; within ten minutes the cache answers without a new request.
        loadRankings(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulling progress makes later loadRankings and showRankings calls return early.
        DisposableUtils.unsubscribe(subscription);
        progress = null;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        cache.release();
    }
}
