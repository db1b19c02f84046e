/*
 * Shows every ArchiveFolder as a category list sorted by idx, under one section header, and opens
 * GalleryAllActivity for a tapped category. When the stored init time is more than six hours from
 * now, onCreate first asks the API service for a refresh. It then starts an asynchronous Realm
 * query whether the refresh succeeds or fails. The query's change listener, onChange, builds the
 * adapter on its first delivery and only notifies it after that. onDestroy undoes these steps in
 * order: it drops the subscription, removes the query listeners, then releases the ButterKnife
 * bindings.
 */
package com.zenderia.app.gallery.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.ArchiveFolder;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import rx.Subscription;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * Activity for show galleries by categories
 */
public class CategoryAllActivity extends RealmActivity implements RealmChangeListener<RealmResults<ArchiveFolder>> {
    @BindView(R.id.category_all_toolbar)
    protected DcToolbar mToolbar;

    @BindView(R.id.category_all_recycler)
    protected RecyclerView mRecycler;


    private CategoryAdapter adapter;
    /**
     * Async query over all folders; the adapter reads this same list, so it stays assigned until
     * onDestroy removes its listeners.
     */
    private RealmResults<ArchiveFolder> results;
    /**
     * Pending API refresh, or null when no refresh was needed; onDestroy hands it to
     * DisposableUtils.unsubscribe in either case.
     */
    private Subscription subscription;
    private Unbinder unbinder;


    /**
     * Adapter of categories
     */
    private static final class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SECTION = 1;

        final LayoutInflater inflater;
        final List<ArchiveFolder> items;

        CategoryAdapter(Context context, List<ArchiveFolder> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
            // Section rows need no per-position binding, because onCreateViewHolder already set
            // their fixed title; only item rows are filled here.
            if (holder instanceof ItemHolder) {
                ItemHolder h = (ItemHolder)holder;
                ArchiveFolder folder = getItem(position);
                if (folder == null) {
                    return;
                }
                // The shown count is the folder's number of children; for example, a folder with
                // 12 children shows "(12)".
                long count = folder.getChildren().size();
                h.mName.setText(folder.getName());
                h.mCount.setText(String.format(Locale.getDefault(), "(%s)", count));
            }
        }

        /**
         * Get item related with position
         * @param position  position of item.
         *                  @see #getItemCount()
         * @return the category, or null for the section header at position 0
         */
        public ArchiveFolder getItem(int position) {
            // Position 0 is the section header, so category positions are shifted by one: position
            // 1 maps to items[0], and position 5 maps to items[4].
            if (position > 0) {
                return items.get(position - 1);
            } else {
                return null;
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header; an empty query still gives a count of 1, which shows
            // the header alone.
            return items.size() + 1;
        }

        @Override
        @NonNull
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ITEM) {
                View view = inflater.inflate(R.layout.view_category_item, parent, false);
                return new ItemHolder(view);
            }
            View view = inflater.inflate(R.layout.view_gallery_section, parent, false);
            SectionHolder holder = new SectionHolder(view);
            // The title is set once at creation, because the section type is used only at position
            // 0 and its text never changes.
            holder.mName.setText(R.string.category_section);
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            return position != 0 ?
                    TYPE_ITEM :
                    TYPE_SECTION;
        }
    }


    /**
     * Base holder that binds its views
     */
    private static class CategoryHolder extends RecyclerView.ViewHolder {
        CategoryHolder(View view) {
            super(view);

            // ButterKnife binds against the runtime class of this holder, so ItemHolder and
            // SectionHolder have their own annotated fields set here before their constructors
            // continue.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder of category item
     */
    protected static final class ItemHolder extends CategoryHolder {
        @BindView(R.id.category_item_name)
        protected TextView mName;
        @BindView(R.id.category_item_count)
        protected TextView mCount;

        ItemHolder(View view) {
            super(view);

            // mCount is already bound here, because the base constructor ran ButterKnife before
            // this line.
            ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, mCount);
        }
    }

    /**
     * Holder of section header
     */
    protected static final class SectionHolder extends CategoryHolder {
        @BindView(R.id.gallery_section_name)
        protected TextView mName;

        SectionHolder(View view) {
            super(view);
        }
    }


    //////////////////////
    // Overrides for Activity
    //////////////////////


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Realm realm = getRealm();
        // Without a Realm there is nothing to query, so the activity closes before inflating its
        // layout.
        if (realm == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_category_all);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.setupActionBar(this);

        ViewHelpers.RecyclerViewHelpers.addOnItemClickListener(mRecycler, (v, p) -> {
            // Tapping the header at position 0 yields a null folder; GalleryAllActivity.start then
            // sends no id extra.
            ArchiveFolder folder = adapter.getItem(p);
            GalleryAllActivity.start(this, folder);
            return true;
        });

        // Check init time
        if (Math.abs(System.currentTimeMillis() - AppPreferences.INSTANCE.getGalleryInitMs()) > TimeUnit.HOURS.toMillis(6)) {
            // Math.abs makes a stored time in the future count as stale too; a gap of 7 hours in
            // either direction triggers a refresh, since 6 hours is 21,600,000 ms. Both callbacks
            // start the same query, so the list loads from whatever is stored even when the
            // refresh fails. Only success records a new init time, so a failed refresh is tried
            // again on the next launch.
            this.subscription = Apis.getApiService().subscribe(response -> {
                AppPreferences.INSTANCE.setGalleryInitMs(System.currentTimeMillis());

                results = realm.where(ArchiveFolder.class)
                        .sort("idx")
                        .findAllAsync();
                results.addChangeListener(this);
            }, throwable -> {
                Timber.w(throwable);

                results = realm.where(ArchiveFolder.class)
                        .sort("idx")
                        .findAllAsync();
                results.addChangeListener(this);
                ToastUtils.showToast(this, R.string.gallery_all_failed);
            });
        } else {
            // The data is recent enough, so the network is skipped and the stored folders are read
            // directly.
            this.results = realm.where(ArchiveFolder.class)
                    .sort("idx")
                    .findAllAsync();
            this.results.addChangeListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first keeps a late API callback from creating a new query after the
        // listeners have been removed.
        DisposableUtils.unsubscribe(subscription);

        // Listeners are removed only while the results are still valid, that is, while their Realm
        // is open.
        if (this.results != null && this.results.isValid()) {
            this.results.removeAllChangeListeners();
            this.results = null;
        }

        super.onDestroy();
        // The views are released last, after the superclass has finished its own teardown.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    //////////////////////
    // Callbacks for Butterknife
    //////////////////////


    @OnClick(R.id.category_all_search_text)
    protected void onSearchGallery() {
        TotalSearchActivity.start(this, null);
    }


    //////////////////////
    // Overrides or Implements
    //////////////////////


    @Override
    public void onChange(@NonNull RealmResults<ArchiveFolder> element) {
        // The first delivery of the async query hides the progress view and builds the adapter.
        // Later deliveries only refresh the list, because the adapter already holds this.results,
        // the same object as element.
        if (adapter == null) {
            findViewById(R.id.category_all_progress).setVisibility(View.GONE);

            adapter = new CategoryAdapter(this, this.results);
            mRecycler.setLayoutManager(new NonPredictiveLayoutManager());
            mRecycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
