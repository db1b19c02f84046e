/*
 * Holds the builder types that a menu description fills in: a section's item call hands a fresh
 * entry to an init block, which sets the entry's title and click action, and the popup later reads
 * the title and calls perform.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The read menu's building blocks: a section of the popup (Items) holds its entries, and an entry
 * (Section) has a title and the action run with the popup's context when it is tapped.
 */
public final class MenuDsl {

    private MenuDsl() {
    }

    /** A section of the popup: entries in the order added. */
    public interface Items {
        /**
         * The init block configures one entry through title and onClick.
         */
        void item(Function1<? super Section, Unit> init);
    }

    /** One entry of the popup. */
    public static final class Section {
        private String title;
        private Function1<? super Context, ?> action;

        public void title(String title) {
            this.title = title;
        }

        public void onClick(Function1<? super Context, ?> action) {
            this.action = action;
        }

        public String getTitle() {
            return title;
        }

        /**
         * An entry with no action set does nothing when tapped.
         */
        void perform(Context context) {
            if (action != null) {
                action.invoke(context);
            }
        }
    }
}
