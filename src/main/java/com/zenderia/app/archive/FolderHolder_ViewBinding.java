/*
 * Connects a FolderHolder to its row views. It looks up the name and count views and three action
 * views, stores them in the holder's fields, and attaches listener objects built from both this
 * binding and the holder. The action views are also kept here, so that unbind() can null the
 * holder's fields and detach exactly those listeners.
 */
package com.zenderia.app.archive;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenderia.app.R;

/**
 * Binds FolderHolder's views and handlers. unbind() may run only once, and a second call throws.
 */
public class FolderHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled as the first step of unbind().
     */
    private FolderHolder target;
    private View viewChangeName;
    private View viewRemove;
    private View viewChange;

    @SuppressLint({"ClickableViewAccessibility"})
    @androidx.annotation.UiThread
    public FolderHolder_ViewBinding(final FolderHolder folderHolder, View view) {
        this.target = folderHolder;
        // The name and count views only get fields; the three action views also get listeners and
        // are kept here so unbind() can detach them.
        folderHolder.mVwName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.archive_folder_name, "field 'mVwName'", TextView.class);
        folderHolder.mVwCount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.archive_folder_count, "field 'mVwCount'", TextView.class);
        // findRequiredView fails when the id is missing from the row, and the description string
        // names the field and method in the error message.
        View bound = butterknife.internal.Utils.findRequiredView(view, R.id.archive_folder_change_name, "field 'mVwChangeName' and method 'changeFolderName'");
        folderHolder.mVwChangeName = bound;
        this.viewChangeName = bound;
        // The rename listener receives both this binding and the holder.
        bound.setOnClickListener(new FolderChangeNameClickListener(this, folderHolder));
        bound = butterknife.internal.Utils.findRequiredView(view, R.id.archive_folder_remove, "field 'mVwRemove' and method 'removeFolderName'");
        folderHolder.mVwRemove = bound;
        this.viewRemove = bound;
        bound.setOnClickListener(new FolderRemoveClickListener(this, folderHolder));

        // The move handle gets a touch listener rather than a click listener, matching the
        // holder's onMoveTouch handler, which needs the raw down event.
        bound = butterknife.internal.Utils.findRequiredView(view, R.id.archive_folder_change, "field 'mVwChange' and method 'onMoveTouch'");
        folderHolder.mVwChange = bound;
        this.viewChange = bound;
        bound.setOnTouchListener(new FolderMoveTouchListener(this, folderHolder));
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        FolderHolder folderHolder = this.target;
        // A null target means unbind() has already run.
        if (folderHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        folderHolder.mVwName = null;
        folderHolder.mVwCount = null;
        folderHolder.mVwChangeName = null;
        folderHolder.mVwRemove = null;
        folderHolder.mVwChange = null;
        // Detaching each listener drops its references to this binding and the holder, since every
        // listener was built with both.
        this.viewChangeName.setOnClickListener(null);
        this.viewChangeName = null;
        this.viewRemove.setOnClickListener(null);
        this.viewRemove = null;
        this.viewChange.setOnTouchListener(null);
        this.viewChange = null;
    }
}
