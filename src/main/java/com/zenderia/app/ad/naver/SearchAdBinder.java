/*
 * Loads keyword search ads and renders them into a view group. search keeps one cached request per
 * keyword, so repeated calls with matching text share a single result. bind clears a container and
 * fills it with a header and up to a given number of shuffled ad rows. The two holder classes call
 * bind with a limit of 3 and skip rebinding when the list looks unchanged.
 */
package com.zenderia.app.ad.naver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchAdBinder {

    private String keyword;

    /**
     * Initial value, so results is never null.
     */
    private Observable<List<SearchAdLine>> results = Observable.just(new ArrayList<>());

    /**
     * Returns the cached observable when StringUtils.equalsText(search, keyword) is true.
     * Otherwise it stores search as the new keyword and builds a new request.
     */
    public Observable<List<SearchAdLine>> search(String search) {
        if (StringUtils.equalsText(search, keyword)) {
            return results;
        }

        keyword = search;

        // defer plus cache means no request runs until the first subscriber, and later subscribers
        // get the same replayed result instead of a new call.
        results =
            Observable.<List<SearchAdLine>>defer(() -> {
                // A blank keyword short-circuits to an empty list without calling the API; keyword
                // is read from the field at subscription time.
                if (StringUtils.isEmpty(keyword)) {
                    return Observable.just(new ArrayList<>());
                }
                return Apis.getSearchAds(null, keyword);
            }).cache();

        return results;
    }

    public static void bind(ViewGroup contents, @Nullable List<SearchAdLine> list, int count) {
        int size = list == null ? 0 : list.size();

        // Clearing first means a null or empty list leaves the container empty.
        contents.removeAllViews();

        if (size <= 0) {
            return;
        }

        Context context  = ToastUtils.getActivity(contents);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Shuffles the caller's list in place, so each bind shows a random pick of rows.
        Collections.shuffle(list);

        contents.addView(inflater.inflate(R.layout.view_search_ad_head, contents, false));

        // Example: 5 lines with count 3 give 3 rows; 2 lines give 2.
        int c = Math.min(size, count);

        for (int i = 0; i < c; i++) {
            SearchAdLine data = list.get(i);
            View item = inflater.inflate(R.layout.view_search_ad_line, contents, false);

            TextView name = item.findViewById(R.id.search_ad_line_name);
            TextView desc = item.findViewById(R.id.search_ad_line_desc);
            TextView link = item.findViewById(R.id.search_ad_line_link);

            contents.addView(item);

            // Either "true" or "1" marks a mobile ad and puts the icon at the end of the name; 0
            // removes any previous icon.
            boolean mobile = "true".equals(data.getMobile()) || "1".equals(data.getMobile());
            int res = mobile ? R.drawable.mobile_ico : 0;
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);

            ThemeTintUtils.tintViewsFromAttr(R.attr.colorAccent, name);

            ToastUtils.setHighlightedText(name, data.getName(), null, true);
            ToastUtils.setHighlightedText(desc, data.getDesc(), null, false);
            ToastUtils.setHighlightedText(link, data.getLink(), null, false);

            // Clicks open the URL only when the container's context is an AppCompatActivity;
            // otherwise no click listener is set.
            if (context instanceof AppCompatActivity) {
                String url = data.getUrl();
                item.setOnClickListener(v -> BrowserLauncher.open((AppCompatActivity) context, url));
            }
        }
    }

    public static final class SearchAdHolder extends RecyclerView.ViewHolder {

        private ViewGroup container;
        private int listHash;

        public SearchAdHolder(View itemView, ViewGroup container) {
            super(itemView);
            this.container = container;
        }

        public void bind(@Nullable List<SearchAdLine> list) {
            // The signature is 0 for a null or empty list and the list's hashCode otherwise. Since
            // listHash starts at 0, a first bind with an empty list returns without touching the
            // container.
            int hash = list == null ? 0 : list.size();

            if (hash != 0) {
                hash = list.hashCode();
            }

            if (hash == listHash) {
                return;
            }

            listHash = hash;

            SearchAdBinder.bind(container, list, 3);
        }

    }

    public static final class StickyAdHolder extends com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder {

        private ViewGroup container;
        private int listHash;

        public StickyAdHolder(View itemView, ViewGroup container) {
            super(itemView);
            this.container = container;
        }

        public void bind(@Nullable List<SearchAdLine> list) {
            // Same change check as SearchAdHolder, for a sticky grid header.
            int hash = list == null ? 0 : list.size();

            if (hash != 0) {
                hash = list.hashCode();
            }

            if (hash == listHash) {
                return;
            }

            listHash = hash;

            SearchAdBinder.bind(container, list, 3);
        }

    }

}
