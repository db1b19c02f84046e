/*
 * Builds the read-screen popup menu. It aligns the menu to the end edge and adds an extra entry
 * when either deletion check on the post passes. It then adds the main items and the extra
 * submenu. Each child builder gets this instance and reads post, resources, canEdit and category
 * from its package-visible fields.
 */
package com.zenderia.app.view.popupmenu;

import android.content.res.Resources;
import android.view.Gravity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import com.zenderia.app.read.PostPermission;

final class ReadMenuBuilder extends Lambda<Unit> implements Function1<ActionMenu, Unit> {

    ReadMenuBuilder(PostPermission mPost, Resources resources, boolean canEdit, String category) {
        super(1);
        this.post = mPost;
        this.resources = resources;
        this.canEdit = canEdit;
        this.category = category;
    }

    @Override
    public Unit invoke(ActionMenu actionMenu) {
        populateMenu(actionMenu);
        return Unit.INSTANCE;
    }

    public final void populateMenu(@NotNull ActionMenu $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setGravity(Gravity.END);
        if (post.isDelete() || post.isDeleteInputPw())
            $receiver.add(new ActionMenuLambda(this));
        $receiver.add(new MenuItemsBuilder(this));
        $receiver.add(new ExtraMenuBuilder(this));
    }


    final PostPermission post;
    final Resources resources;
    final boolean canEdit;
    /**
     * May be null: ExtraMenuBuilder compares it with Intrinsics.areEqual, so a null category still
     * gets the hit entry.
     */
    final String category;
}
