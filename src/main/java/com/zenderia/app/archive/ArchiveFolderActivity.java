/*
 * Shows the folders of one archive type, read from that type's ArchiveFolderParent, each with its
 * item count, and lets the user add, remove and reorder them. folders is a copy of
 * parent.getChilds(), re-read by readFolders whenever the parent changes. A drag reorders that
 * copy in place, and when the drag ends saveOrder writes the whole copy back into the parent's
 * list in one transaction. Adding goes through FolderNameInputDialog.createFolder; removing shows
 * a RemoveFolderView dialog, and the key it yields goes to ArchiveFolderParent.moveOrDeleteItems.
 */
package com.zenderia.app.archive;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.RemoveFolderView;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import rx.Observable;

/**
 * The folders of one archive type (extra "type"): add, rename, remove (its items go to another
 * folder or are deleted) and drag by the handle to order them.
 */
public class ArchiveFolderActivity extends RealmActivity {
    /**
     * Intent extra key, also read by ArchiveEditActivity; its value is one of
     * ArchiveFolderParent's type constants.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * TYPE_ARTICLE when the extra is missing.
     */
    private int type;
    private ArchiveFolderParent parent;
    private final List<ArchiveFolderChild> folders = new ArrayList<>();
    private final FolderAdapter adapter = new FolderAdapter();
    /**
     * Built with the fields so getItemTouchHelper can hand it out before onCreate attaches it to
     * the list.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new FolderDragCallback());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_folder);
        setSupportActionBar((DcToolbar) findViewById(R.id.archive_folder_toolbar));
        kr.bhbfhfb.designcompat.DesignCompat.apply(this);
        type = getIntent().getIntExtra(EXTRA_TYPE, ArchiveFolderParent.TYPE_ARTICLE);
        RecyclerView list = findViewById(R.id.archive_folder_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(list);
        // The emitted key is not used here.
        findViewById(R.id.archive_folder_add).setOnClickListener(v -> FolderNameInputDialog.createFolder(this, type).subscribe());
        Realm realm = getRealm();
        if (realm != null) {
            parent = ArchiveFolderParent.getOrCreateParent(realm, type);
            // Fires when the parent's fields or child list change, so adds, removals and saveOrder
            // all lead to a re-read.
            parent.addChangeListener(changed -> readFolders());
            readFolders();
        }
    }

    @Override
    protected void onDestroy() {
        if (parent != null && parent.isValid()) {
            parent.removeAllChangeListeners();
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

    /**
     * Long-press drag is off, so the helper is handed out for a row's drag handle to start drags.
     */
    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    /** Asks where the folder's items go, then removes the folder. */
    public void removeFolder(long folderId) {
        RemoveFolderView view = new RemoveFolderView(this, type, folderId);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.archive_folder_remove)
                .setView(view)
                .setPositiveButton(R.string.archive_folder_remove, DismissDialogListener.INSTANCE)
                .setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)
                .create();
        // Each key emitted is passed as the destination to moveOrDeleteItems for the removed
        // folder's items.
        Observable.<Long>unsafeCreate(new DialogDismissObservable<>(dialog, view)).subscribe(toKey -> {
            Realm realm = getRealm();
            if (realm != null) {
                ArchiveFolderParent.moveOrDeleteItems(realm, type, folderId, toKey);
            }
        });
        dialog.show();
    }

    private void readFolders() {
        folders.clear();
        // An invalid parent leaves the list empty.
        if (parent.isValid()) {
            folders.addAll(parent.getChilds());
        }
        adapter.notifyDataSetChanged();
    }

    private final class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
            return new FolderHolder(getLayoutInflater().inflate(R.layout.view_archive_folder_item, group, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            ArchiveFolderChild folder = folders.get(position);
            holder.folderId = folder.getKey();
            holder.mVwName.setText(folder.getName());
            Realm realm = getRealm();
            Class<? extends RealmObject> items = type == ArchiveFolderParent.TYPE_VOICE ? VoiceArchive.class : PostArchive.class;
            // One count query per bound row, matching items whose folder key equals this folder's;
            // 0 without a Realm.
            long count = realm == null ? 0 : realm.where(items).equalTo("folder.key", folder.getKey()).count();
            holder.mVwCount.setText(String.valueOf(count));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    /** Rows move while dragged; the new order is written when the drag ends. */
    private final class FolderDragCallback extends ItemTouchHelper.SimpleCallback {
        FolderDragCallback() {
            // Drag up and down only; swipe flags are 0, so onSwiped is never called.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            // Moves one row per callback: dragging A from 0 to 2 in [A, B, C] removes A, leaving
            // [B, C], then inserts it at 2, giving [B, C, A].
            folders.add(to.getBindingAdapterPosition(), folders.remove(from.getBindingAdapterPosition()));
            // The holders' positions are unchanged until this notify, so from and to still give
            // the same indexes as on the line above.
            adapter.notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // clearView runs once when the drag ends, so the order is written once per drag rather
            // than once per step.
            saveOrder();
        }
    }

    void saveOrder() {
        Realm realm = getRealm();
        if (realm != null && parent.isValid()) {
            realm.executeTransaction(r -> {
                RealmList<ArchiveFolderChild> childs = parent.getChilds();
                // Overwrites the parent's list slot by slot with the reordered copy, inside one
                // transaction.
                for (int i = 0; i < folders.size(); i++) {
                    childs.set(i, folders.get(i));
                }
            });
        }
    }
}
