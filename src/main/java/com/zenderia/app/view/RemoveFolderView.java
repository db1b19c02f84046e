/*
 * Builds the choice of where a removed folder's items go. The constructor reads the folders of the
 * given archive type from the default Realm, skips the folder being removed, appends the delete
 * choice with key 0, and selects index 0. keys and names are parallel lists, so one index picks
 * both. changeFolder shows names as a list, and select stores the chosen key in folderKey, which
 * the caller reads with getFolderKey.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The body of the dialog that removes an archive folder: where its items go, another folder of
 * the type or nowhere (key 0: they are deleted with the folder). A tap changes it.
 */
public class RemoveFolderView extends LinearLayout {
    @BindView(R.id.remove_folder_target)
    TextView mVwFolder;

    /**
     * Entry i here and entry i in names describe the same choice, and the last entry is always the
     * delete choice.
     */
    private final List<Long> keys = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private long folderKey;

    public RemoveFolderView(Context context, int type, long removedKey) {
        super(context);
        inflate(context, R.layout.view_remove_folder, this);
        ButterKnife.bind(this);
        // Only keys and names are copied out of the folders, and all of that happens inside this
        // try, while the Realm is open.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (ArchiveFolderChild folder : ArchiveFolderParent.getOrCreateParent(realm, type).getChilds()) {
                if (folder.getKey() != removedKey) {
                    keys.add(folder.getKey());
                    names.add(folder.getName());
                }
            }
        }
        keys.add(0L);
        names.add(context.getString(R.string.archive_folder_remove_items));
        // Index 0 is the first remaining folder, or the delete choice when the type has no other
        // folder. For example, with folders A, B and C and B removed, the list is A, C, delete,
        // and A is preselected.
        select(0);
    }

    /** The folder that takes the items, or 0 when they are deleted. */
    public long getFolderKey() {
        return folderKey;
    }

    void changeFolder() {
        AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(this);
        ConfirmDialogBuilder.with(activity).items(names.toArray()).negative(android.R.string.cancel).show().subscribe(which -> {
            // Only a non-negative index is applied; any negative result leaves the current choice
            // unchanged.
            if (which >= 0) {
                select(which);
            }
        });
    }

    private void select(int index) {
        folderKey = keys.get(index);
        mVwFolder.setText(names.get(index));
    }
}
