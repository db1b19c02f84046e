/*
 * Connects BlockItemAddActivity's annotated fields and click handlers to views in its layout
 * through ButterKnife's Utils. The constructor looks up each required view, casts it to the
 * field's type and gives the add and copy buttons their own listener objects. unbind reverses
 * every assignment so the activity no longer holds any view, and it can run only once.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.view.ClearableEditText;

public class BlockItemAddActivity_ViewBinding implements Unbinder {
    private BlockItemAddActivity target;
    private View addView;
    private View copyView;

    @UiThread
    public BlockItemAddActivity_ViewBinding(BlockItemAddActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlockItemAddActivity_ViewBinding(BlockItemAddActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.block_item_add_toolbar, "field 'mToolbar'", Toolbar.class);
        // The description string ends up in the exception ButterKnife throws when the id is
        // missing or the view has the wrong type, naming the affected field and handler.
        View addButton = Utils.findRequiredView(source, R.id.block_item_add_btn, "field 'mAddBtn' and method 'onAdd'");
        target.mAddBtn = Utils.castView(addButton, R.id.block_item_add_btn, "field 'mAddBtn'", TextView.class);
        this.addView = addButton;
        // The listener receives both this binding and the activity; addView is kept only so unbind
        // can detach the listener.
        addButton.setOnClickListener(new BlockItemAddClickListener(this, target));

        target.mBlockEditText = Utils.findRequiredViewAsType(source, R.id.block_item_add_text, "field 'mBlockEditText'", ClearableEditText.class);

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.block_item_add_recycler, "field 'mRecycler'", RecyclerView.class);

        target.mCount = Utils.findRequiredViewAsType(source, R.id.block_item_add_count, "field 'mCount'", TextView.class);
        View copyButton = Utils.findRequiredView(source, R.id.block_item_add_copy, "method 'onCopy'");
        this.copyView = copyButton;

        copyButton.setOnClickListener(new BlockItemCopyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockItemAddActivity target = this.target;

        // target is cleared on the first unbind, so a second call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mAddBtn = null;
            target.mBlockEditText = null;
            target.mRecycler = null;
            target.mCount = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            this.copyView.setOnClickListener(null);
            this.copyView = null;
        }
    }
}
