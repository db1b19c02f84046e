/*
 * Runs the menu description once, at create, against a new ActionMenu and keeps that menu; each
 * show builds a fresh popup controller over the same menu and returns it, so the caller can check
 * or close it.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds a menu from its description; show opens it as a popup at an anchor. */
public final class MenuPopupFactory {

    private final ActionMenu menu;

    private MenuPopupFactory(ActionMenu menu) {
        this.menu = menu;
    }

    public static MenuPopupFactory create(Function1<? super ActionMenu, Unit> init) {
        ActionMenu menu = new ActionMenu();
        init.invoke(menu);
        return new MenuPopupFactory(menu);
    }

    /**
     * Nothing is cached: two calls give two separate popups.
     */
    public PopupMenuController show(Context context, View anchor) {
        PopupMenuController popup = new PopupMenuController(context, menu);
        popup.show(anchor);
        return popup;
    }
}
