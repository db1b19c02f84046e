/*
 * Holds the archive type and the key of the chosen folder. setFolderKey looks the key up in the
 * default Realm, falls back to the type's default folder when nothing matches, and shows that
 * folder's name. changeFolder lists the type's folders plus an entry for adding one, and sends
 * either the picked key or a newly created folder's key back through setFolderKey. The caller
 * reads the result with getFolderKey and getMemo.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.archive.FolderNameInputDialog;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The body of the archive's folder dialog: the chosen folder of one archive type (a tap picks
 * another one or makes a new one) and a memo field.
 */
public class SelectFolderView extends LinearLayout {
    @BindView(R.id.select_folder_name)
    TextView mVwFolder;
    @BindView(R.id.select_folder_memo)
    EditText mVwMemo;

    /**
     * Fixed for the life of the view; both the fallback folder and the listed folders come from
     * this type.
     */
    private final int type;
    private long folderKey;

    public SelectFolderView(Context context, int type) {
        super(context);
        this.type = type;
        inflate(context, R.layout.view_select_folder, this);
        ButterKnife.bind(this);
        // The initial folder goes through the same lookup as every later pick, so folderKey and
        // the shown name always refer to the same folder.
        setFolderKey(0L);
    }

    public long getFolderKey() {
        return folderKey;
    }

    /** A key of no folder picks the type's default folder. */
    public void setFolderKey(long key) {
        try (Realm realm = Realm.getDefaultInstance()) {
            ArchiveFolderChild folder = ArchiveFolderParent.findChild(realm, key);
            if (folder == null) {
                folder = ArchiveFolderParent.getOrCreateChild(realm, type, null);
            }
            // The key is taken from the folder that was found or created, not from the argument,
            // so an unknown key is replaced by the default folder's key.
            this.folderKey = folder.getKey();
            mVwFolder.setText(folder.getName());
        }
    }

    public String getMemo() {
        return mVwMemo.getText().toString();
    }

    public EditText getVwMemo() {
        return mVwMemo;
    }

    /** The type's folders and "new folder" as a list; the one tapped becomes the chosen folder. */
    void changeFolder() {
        AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(this);
        // keys and names are parallel, except that names gets one extra last entry for adding a
        // folder, so the index keys.size() means add.
        List<Long> keys = new ArrayList<>();
        List<String> names = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (ArchiveFolderChild folder : ArchiveFolderParent.getOrCreateParent(realm, type).getChilds()) {
                keys.add(folder.getKey());
                names.add(folder.getName());
            }
        }
        names.add(activity.getString(R.string.archive_folder_add));
        ConfirmDialogBuilder.with(activity).items(names.toArray()).negative(android.R.string.cancel).show().subscribe(which -> {
            // For example, with folders A and B, keys has size 2: which 0 or 1 picks A or B, 2
            // opens the name dialog, and any other value changes nothing.
            if (which >= 0 && which < keys.size()) {
                setFolderKey(keys.get(which));
            } else if (which == keys.size()) {
                // The new folder's key goes through setFolderKey, which reads the folder again
                // from Realm and updates the shown name.
                FolderNameInputDialog.createFolder(activity, type).subscribe(this::setFolderKey);
            }
        });
    }
}
