/*
 * Lists the children of one ArchiveFolder, chosen by the id in the start intent, as two
 * name-sorted groups split by the isUnder flag. A 1dp divider row separates the groups, and the
 * second group is drawn on an inverse background. onCreate looks up the folder and finishes when
 * the folder or the Realm is missing; otherwise it builds the adapter, shows the child count in
 * the toolbar and handles taps. A tapped child opens its URL in a browser when it has one, and
 * otherwise opens its post list by id.
 */
package com.zenderia.app.gallery.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.realm.ArchiveFolder;
import com.zenderia.app.realm.ArchiveFolderItem;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * Activity for show all galleries
 */
public class GalleryAllActivity extends RealmActivity {
    /**
     * Intent key for the folder id; start leaves it out for a null folder, so onCreate then reads
     * the default of 0.
     */
    private static final String EXTRA_GALLERY_ID = "cn";


    @BindView(R.id.gallery_all_toolbar)
    protected DcToolbar mToolbar;

    @BindView(R.id.gallery_all_recycler)
    protected RecyclerView mRecycler;


    private GalleryAdapter adapter;
    private Unbinder unbinder;


    /**
     * Adapter of gallery
     */
    private static final class GalleryAdapter extends RecyclerView.Adapter<GalleryHolder> {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_DIVIDER = 1;
        private static final int TYPE_UNDER_ITEM = 2;

        /**
         * Background colour of under rows, resolved once from the theme rather than on every bind.
         */
        final int backgroundColor;
        final LayoutInflater inflater;
        final RealmList<ArchiveFolderItem> results;
        final List<ArchiveFolderItem> topItems;
        final List<ArchiveFolderItem> underItems;

        GalleryAdapter(RealmActivity activity, ArchiveFolder folder) {
            this.inflater = LayoutInflater.from(activity);

            // A null folder leaves all three lists null; getItemCount then reports 0, so no other
            // adapter method is called.
            if (folder == null) {
                this.results = null;
                this.topItems = null;
                this.underItems = null;
            } else {
                // Both groups are queries on the folder's children, filtered on one isUnder value
                // each and sorted by name.
                this.results = folder.getChildren();
                this.topItems = this.results
                        .where()
                        .equalTo("isUnder", false)
                        .sort("name")
                        .findAll();
                this.underItems = this.results
                        .where()
                        .equalTo("isUnder", true)
                        .sort("name")
                        .findAll();
            }

            backgroundColor = ThemeTintUtils.resolveData(activity, R.attr.windowBackgroundInverse);
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryHolder holder, int position) {
            ArchiveFolderItem child = getItem(position);
            if (child != null) {
                holder.mName.setText(child.getName());
            }
        }

        /**
         * Get item related with position
         * @param position  position of item.
         *                  @see #getItemCount()
         * @return the gallery, or null for the divider between top and under items
         */
        public ArchiveFolderItem getItem(int position) {
            // Positions 0 to count-1 are top items, position count is the divider, and later
            // positions are under items shifted by one. With 3 top items, position 3 is the
            // divider and position 4 maps to underItems[0].
            final int count = topItems.size();
            if (count > position) {
                return topItems.get(position);
            } else if (count == position) {
                return null;
            } else {
                return underItems.get(position - 1 - count);
            }
        }

        @Override
        public int getItemCount() {
            if (topItems == null) {
                return 0;
            }

            // Plus one for the divider, which is present even when a group is empty; 3 top and 2
            // under items give 6 rows.
            return topItems.size() + underItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the same split as getItem, so each view type matches the item at that position.
            int count = topItems.size();
            if (count > position) {
                return TYPE_ITEM;
            } else if (count == position) {
                return TYPE_DIVIDER;
            } else {
                return TYPE_UNDER_ITEM;
            }
        }

        @Override
        @NonNull
        public GalleryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All three types inflate the same row layout; only the divider and under-item types
            // are changed afterwards.
            View view = inflater.inflate(R.layout.view_gallery_item, parent, false);
            GalleryHolder holder = new GalleryHolder(view);

            switch (viewType) {
                case TYPE_DIVIDER:
                    // The divider hides its text and becomes a full-width, 1dp-high line drawn
                    // with the theme's divide_n drawable.
                    holder.mName.setVisibility(View.GONE);

                    Context dviContext = view.getContext();
                    Drawable drawable = ThemeTintUtils.resolveDrawable(dviContext, R.attr.divide_n);
                    view.setBackground(drawable);

                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1));
                    view.setLayoutParams(params);
                    break;
                case TYPE_UNDER_ITEM:
                    view.setBackgroundColor(backgroundColor);
                    break;
            }

            return holder;
        }
    }


    /**
     * Holder of gallery item
     */
    protected static class GalleryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gallery_item_name)
        protected TextView mName;


        GalleryHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // Tinting comes after binding, so mName is already set.
            ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, mName);
        }
    }


    //////////////////////
    // Static members
    //////////////////////

    /**
     * Start activity showing the galleries of a category
     * @param from context to start from
     * @param gallery category whose galleries are shown, may be null
     */
    public static void start(Context from, ArchiveFolder gallery) {
        Intent intent = new Intent(from, GalleryAllActivity.class);

        if (gallery != null) {
            intent.putExtra(EXTRA_GALLERY_ID, gallery.getId());
        }
        from.startActivity(intent);
    }


    //////////////////////
    // Overrides for Activity
    //////////////////////


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Realm realm = getRealm();
        setContentView(R.layout.activity_gallery_all);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.setupActionBar(this);

        // 0 is the fallback when no id was passed.
        long uid = getIntent()
                .getLongExtra(EXTRA_GALLERY_ID, 0);
        ArchiveFolder folder;
        if (realm == null) {
            folder = null;
        } else {
            folder = realm.where(ArchiveFolder.class)
                    .equalTo("id", uid)
                    .findFirst();
        }
        // Finishing here covers both a missing Realm and an id with no matching folder.
        if (folder == null) {
            finish();
            return;
        }

        DesignCompat.setActionBarTitle(this, folder.getName());

        // Initialize adapter
        adapter = new GalleryAdapter(this, folder);
        mRecycler.setLayoutManager(new NonPredictiveLayoutManager());
        mRecycler.setAdapter(adapter);
        // Subtracts the divider row so the toolbar counts only children: 3 top plus 2 under items
        // give 6 rows and a count of 5.
        updateCount(adapter.getItemCount() - 1);

        ViewHelpers.RecyclerViewHelpers.addOnItemClickListener(mRecycler, (v, p) -> {
            ArchiveFolderItem child = adapter.getItem(p);
            // The divider row has no child, so the tap is consumed and ignored.
            if (child == null) {
                return true;
            }

            String url = child.getUrl();
            // An empty URL is treated like no URL, and the tap falls back to the post list for the
            // child's id.
            if (url != null && !url.isEmpty()) {
                BrowserLauncher.open(this, child.getUrl());
            } else {
                PostNavigator.openPostList(this, child.getId());
            }
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        // The bindings are released after the superclass teardown, as in CategoryAllActivity.
        super.onDestroy();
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
    // For methods
    //////////////////////


    /**
     * Update gallery count in toolbar
     * @param count Gallery count
     */
    private void updateCount(int count) {
        // A count of zero shows an empty label rather than "0".
        mToolbar.getInfoView().setText(count == 0 ? "" : String.valueOf(count));
    }


}
