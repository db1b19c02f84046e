/*
 * Fills one menu section with two ActionItems, modify and then delete, which share one config, so
 * both titles come from its resources.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The writer's section of the read menu: modify and delete (each checks the permission again). */
final class ActionMenuLambda extends Lambda<Unit> implements Function1<ActionMenu.Builder, Unit> {
    final ReadMenuBuilder config;

    ActionMenuLambda(ReadMenuBuilder config) {
        super(1);
        this.config = config;
    }

    @Override
    public Unit invoke(ActionMenu.Builder section) {
        // The order of these calls is the order of the entries in the section.
        section.add(new ActionItem(config, R.string.action_post_modify));
        section.add(new ActionItem(config, R.string.action_post_delete));
        return Unit.INSTANCE;
    }
}
