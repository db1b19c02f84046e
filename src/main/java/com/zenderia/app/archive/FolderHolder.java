/*
 * RecyclerView row for one archive folder, with a name and count view and three actions: rename,
 * remove, and a drag handle. Renaming opens the name dialog, rejects blank or duplicate names, and
 * writes the new name in a Realm transaction on the folder parent with key 0. Removal and dragging
 * go through the hosting ArchiveFolderActivity, which the handlers reach by casting the row's
 * context or activity. The folderId field has to be set before rename or remove runs, because both
 * look the folder up by it.
 */
package com.zenderia.app.archive;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zenderia.app.R;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.write.ItemTouchViewHolder;

class FolderHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
    /**
     * Id of the folder this row shows; rename and remove both pick their folder by this value.
     */
    long folderId;
    @BindView(R.id.archive_folder_change) View mVwChange;
    @BindView(R.id.archive_folder_change_name) View mVwChangeName;
    @BindView(R.id.archive_folder_count) TextView mVwCount;
    @BindView(R.id.archive_folder_name) TextView mVwName;
    @BindView(R.id.archive_folder_remove) View mVwRemove;

    @Override
    public void onItemSelected() {
    }

    FolderHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Only the count view gets the theme's normal icon tint.
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{this.mVwCount});
    }

    @Override
    public void onItemClear() {
    }

    /**
     * Rename flow: a blank or duplicate name shows a toast and restarts the flow, and a valid name
     * is written inside one Realm transaction.
     */
    @OnClick({2131296382})
    void changeFolderName() {
        Context context = this.itemView.getContext();
        // The dialog is opened with this folder's id, and the lambda below handles each name it
        // emits.
        FolderNameInputDialog.show(context, R.string.edit_folder_name, Long.valueOf(this.folderId)).subscribe(name -> {
            // Ask again while the name is empty or already taken
            if (StringUtils.isBlank(name)) {
                ToastUtils.showToast(context, R.string.need_folder_name);
                // Each retry opens a new dialog with a new subscription, so the user is asked
                // again until a usable name arrives.
                changeFolderName();
                return;
            }
            // The cast requires the row to live in an ArchiveFolderActivity; if its realm is null,
            // the entered name is dropped without a message.
            io.realm.Realm realm = ((ArchiveFolderActivity) context).getRealm();
            if (realm != null) {
                // The duplicate check and the transaction both use parent key 0, so the check
                // covers the same child list that is edited.
                if (ArchiveFolderParent.hasChildNamed(realm, 0, name)) {
                    ToastUtils.showToast(context, R.string.exist_folder_name);
                    changeFolderName();
                    return;
                }
                // The rename and the list reassignment commit together in one transaction, or
                // neither is kept.
                realm.executeTransaction(transactionRealm -> {
                    ArchiveFolderParent parent = ArchiveFolderParent.getOrCreateParent(transactionRealm, 0);
                    io.realm.RealmList<ArchiveFolderChild> children = parent.getChilds();
                    ArchiveFolderChild folder = ArchiveFolderParent.findChild(transactionRealm, folderId);
                    // If no folder matches folderId, the transaction changes nothing.
                    if (folder != null) {
                        folder.setName(name);
                        // Reassign a copy of the parent's child list
                        io.realm.RealmList<ArchiveFolderChild> copy = new io.realm.RealmList<>();
                        copy.addAll(children);
                        parent.setChilds(copy);
                    }
                });
            }
        });
    }

    @OnTouch({2131296381})
    boolean onMoveTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        // Only ACTION_DOWN (0) starts a drag; other actions return false so the event passes on.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        // A negative adapter position means the row is not bound to an item, so no drag starts.
        if (getAdapterPosition() < 0) {
            return false;
        }
        ((ArchiveFolderActivity) ToastUtils.getActivity(this.itemView)).getItemTouchHelper().startDrag(this);
        // Returning true consumes the down event once the item touch helper has started dragging
        // this row.
        return true;
    }

    /**
     * Removal of this folder id is handed to the hosting ArchiveFolderActivity.
     */
    @OnClick({2131296386})
    void removeFolderName() {
        ((ArchiveFolderActivity) ToastUtils.getActivity(this.itemView)).removeFolder(this.folderId);
    }
}
