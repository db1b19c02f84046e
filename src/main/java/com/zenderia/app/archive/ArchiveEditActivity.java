/*
 * Lists every saved post or voice item of one archive type, newest first, each with a check box,
 * and deletes the checked ones after a confirm. onCreate picks VoiceArchive or PostArchive from
 * the intent extra and queries it sorted by time. A change listener on those live results calls
 * readItems, which rebuilds the items snapshot the adapter shows and prunes checked to match. Row
 * taps and box changes reach ItemHolder.setItemChecked, which edits checked. The select-all
 * controls and the action button lead to setAllChecked and onEditClick, and every path ends by
 * enabling the action button only while something is checked.
 */
package com.zenderia.app.archive;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.view.DcToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Every saved item of one archive type (extra "type") with a check box: check some or all, then
 * delete them.
 */
public class ArchiveEditActivity extends RealmActivity {
    /**
     * Views by id, filled on first use; a null lookup is stored, but get then returns null again,
     * so it is simply looked up anew next time.
     */
    private HashMap<Integer, View> findViewCache;
    /**
     * Live query results; stays null when getRealm gives no Realm, and then the list stays empty.
     */
    private RealmResults<? extends RealmObject> results;
    /**
     * Snapshot of results that the adapter reads by position; rebuilt in full by readItems on
     * every change.
     */
    private final List<RealmObject> items = new ArrayList<>();
    /**
     * Selection, always trimmed by readItems to a subset of items.
     */
    private final Set<RealmObject> checked = new LinkedHashSet<>();
    private final ItemAdapter adapter = new ItemAdapter();

    /**
     * Returns the view with this id from the activity's layout, calling findViewById only on a
     * cache miss.
     */
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_edit);
        setSupportActionBar((DcToolbar) _$_findCachedViewById(R.id.archive_edit_toolbar));
        kr.bhbfhfb.designcompat.DesignCompat.apply(this);
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.archive_edit_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        _$_findCachedViewById(R.id.archive_select_all).setOnClickListener(new SelectAllClickListener(this));
        ((CheckBox) _$_findCachedViewById(R.id.archive_select_all_check)).setOnCheckedChangeListener(new SelectAllCheckListener(this));
        _$_findCachedViewById(R.id.archive_edit_action).setOnClickListener(new EditActionClickListener(this));
        Realm realm = getRealm();
        if (realm != null) {
            // Any extra value other than TYPE_VOICE, or no extra at all, means posts.
            boolean voice = getIntent().getIntExtra(ArchiveFolderActivity.EXTRA_TYPE, ArchiveFolderParent.TYPE_ARTICLE) == ArchiveFolderParent.TYPE_VOICE;
            Class<? extends RealmObject> type = voice ? VoiceArchive.class : PostArchive.class;
            results = query(realm, type);
        }
        // Runs even without a Realm, so the action button starts disabled and the list empty.
        readItems();
    }

    @Override
    protected void onDestroy() {
        // Results turn invalid once their Realm is closed, so listeners are only removed while
        // they are still valid.
        if (results != null && results.isValid()) {
            results.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private <T extends RealmObject> RealmResults<T> query(Realm realm, Class<T> type) {
        // findAll returns live results; the listener fires after each committed change, including
        // the deletes in onEditClick, so the list refreshes without a manual call.
        RealmResults<T> found = realm.where(type).sort("time", Sort.DESCENDING).findAll();
        found.addChangeListener(changed -> readItems());
        return found;
    }

    private void readItems() {
        items.clear();
        if (results != null && results.isValid()) {
            items.addAll(results);
        }
        // Drops checked items that are gone: with A, B and C listed, A and C checked, and C
        // deleted, checked becomes {A} and the button stays enabled.
        checked.retainAll(items);
        updateChecked();
    }

    private void updateChecked() {
        _$_findCachedViewById(R.id.archive_edit_action).setEnabled(!checked.isEmpty());
        // Rebinds every row, so each box is restored from checked.
        adapter.notifyDataSetChanged();
    }

    /** Checks every item, or none. */
    static void setAllChecked(ArchiveEditActivity activity, boolean all) {
        activity.checked.clear();
        if (all) {
            activity.checked.addAll(activity.items);
        }
        activity.updateChecked();
    }

    /** Deletes the checked items after a confirm. */
    static void onEditClick(ArchiveEditActivity activity) {
        // Copied now, so the delete acts on the selection as it was when the button was tapped,
        // even if it changes while the dialog is open.
        List<RealmObject> targets = new ArrayList<>(activity.checked);
        ConfirmDialogBuilder.with(activity)
                .customize(builder -> builder.setMessage(R.string.alert_delete))
                .positive(R.string.action_post_delete)
                .negative(android.R.string.cancel)
                .show()
                .filter(ok -> ok)
                .subscribe(ok -> {
                    Realm realm = activity.getRealm();
                    if (realm != null) {
                        realm.executeTransaction(r -> {
                            for (RealmObject item : targets) {
                                // Skips items already deleted after the copy was taken.
                                if (item.isValid()) {
                                    item.deleteFromRealm();
                                }
                            }
                        });
                    }
                    ((CheckBox) activity._$_findCachedViewById(R.id.archive_select_all_check)).setChecked(false);
                });
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(ArchiveEditActivity.this, getLayoutInflater().inflate(R.layout.view_archive_edit_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Items are VoiceArchive (memo shown) or PostArchive (subject shown), matching the
            // type queried in onCreate.
            RealmObject item = items.get(position);
            holder.item = item;
            holder.titleView.setText(item instanceof VoiceArchive ? ((VoiceArchive) item).getMemo() : ((PostArchive) item).getSubject());
            // setItemChecked returns early while bound is false, so restoring a recycled row's box
            // here does not change checked.
            holder.bound = false;
            holder.checkBox.setChecked(checked.contains(item));
            holder.bound = true;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** A row: a tap anywhere on it flips its check box. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        private final ArchiveEditActivity activity;
        private final CheckBox checkBox;
        private final TextView titleView;
        /**
         * Item of the current binding; null until the first bind.
         */
        private RealmObject item;
        private boolean bound;

        ItemHolder(ArchiveEditActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            this.checkBox = itemView.findViewById(R.id.archive_edit_item_check);
            this.titleView = itemView.findViewById(R.id.archive_edit_item_title);
            itemView.setOnClickListener(new ToggleCheckClickListener(this));
            checkBox.setOnCheckedChangeListener(new CheckedChangeForwarder(this));
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        /** The box changed by a tap (not by binding): the item is checked or unchecked. */
        static void setItemChecked(ItemHolder holder, boolean isChecked) {
            // Ignores changes made during binding and any on a row not yet bound.
            if (!holder.bound || holder.item == null) {
                return;
            }
            if (isChecked) {
                holder.activity.checked.add(holder.item);
            } else {
                holder.activity.checked.remove(holder.item);
            }
            // Only the button is updated; the adapter is not notified, since the tapped box
            // already shows the new state.
            holder.activity._$_findCachedViewById(R.id.archive_edit_action).setEnabled(!holder.activity.checked.isEmpty());
        }
    }
}
