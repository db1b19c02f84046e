/*
 * A function object that fills one menu entry: invoke sets the entry's title from the string id
 * and adds a click that passes the context and the same id to PostReadMenu. ActionMenuLambda
 * creates one for each entry.
 */
package com.zenderia.app.view.popupmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An entry of the read menu whose title string id is also its action id: tapping it runs
 * PostReadMenu.onMenuSelected with that id.
 */
final class ActionItem extends Lambda<Unit> implements Function1<MenuDsl.Section, Unit> {
    final ReadMenuBuilder config;
    final int titleId;

    ActionItem(ReadMenuBuilder config, int titleId) {
        // Arity 1, because invoke takes the one section it fills.
        super(1);
        this.config = config;
        this.titleId = titleId;
    }

    @Override
    public Unit invoke(MenuDsl.Section section) {
        section.title(config.resources.getString(titleId));
        section.onClick(context -> {
            PostReadMenu.INSTANCE.onMenuSelected(context, titleId);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
