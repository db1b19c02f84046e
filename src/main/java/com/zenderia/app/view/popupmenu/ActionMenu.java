/*
 * Collects the menu as a list of sections, each of which is a list of entries. Both add methods
 * create an empty object, let the init function fill it, and then append it, so the lists keep the
 * order of the calls. Gravity starts at START until setGravity changes it.
 */
package com.zenderia.app.view.popupmenu;

import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The read menu: its sections, in the order added, and the side of the anchor it opens at. */
public final class ActionMenu {

    private int gravity = Gravity.START;
    /**
     * Package-visible, so code in this package can read the filled sections.
     */
    final List<Builder> sections = new ArrayList<>();

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    /** Adds a section that init fills. */
    public void add(Function1<? super Builder, Unit> init) {
        Builder section = new Builder();
        // The section is filled before it is added, so an init that throws leaves no partial
        // section in the list.
        init.invoke(section);
        sections.add(section);
    }

    /** A section being filled. */
    public static final class Builder implements MenuDsl.Items {
        final List<MenuDsl.Section> entries = new ArrayList<>();

        /** Adds an entry that init fills. */
        public void add(Function1<? super MenuDsl.Section, Unit> init) {
            item(init);
        }

        @Override
        public void item(Function1<? super MenuDsl.Section, Unit> init) {
            MenuDsl.Section entry = new MenuDsl.Section();
            init.invoke(entry);
            entries.add(entry);
        }
    }
}
