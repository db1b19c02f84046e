package com.criteo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reads the click and close extras of a broadcast and
 * passes them on to a {@link ClickCallback}.
 */

public final class ClickReceiver extends BroadcastReceiver{
    public static final String ACTION = "action";
    public static final String CLICK = "click";
    public static final String CLOSE = "close";

    /**
     * These values are kept across broadcasts. An intent without an extra reuses the value from an
     * earlier one, starting from empty strings.
     */
    String clickValue = "";
    String closeValue = "";

    private ClickCallback listener;

    /**
     * The system needs a public no-argument constructor to instantiate a manifest-declared
     * receiver. This one sets no listener.
     */
    public ClickReceiver() {
    }

    /**
     * @param listener click callback
     */
    public ClickReceiver(ClickCallback listener) {
        this.listener = listener;
    }

    /**
     * Stores the click and close extras, when present,
     * and hands the stored values to the listener
     *
     * @param context receiver context
     * @param intent message data
     *
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(CLICK)) {
            this.clickValue = intent.getStringExtra(CLICK);
        }
        if (intent.hasExtra(CLOSE)) {
            this.closeValue = intent.getStringExtra(CLOSE);
        }

        // Called on every broadcast when a listener is set, even one carrying neither extra.
        if (this.listener != null) {
            this.listener.onClickAndClose(clickValue, closeValue);
        }
    }

    public interface ClickCallback {

        /**
         * Called with the values of the click and close extras
         * received so far.
         */
        void onClickAndClose(String clickUri, String closeIntent);
    }
}
