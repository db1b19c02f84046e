/*
 * Pairs each status with a string resource id for its label, BASIC holding 0; ItemStatusResolver
 * maps a manager's type code or a gallery's stamp onto these constants.
 */
package com.zenderia.app.type;

import androidx.annotation.StringRes;

import com.zenderia.app.R;

/**
 * The status shown beside a manager (none, resigning, gone); also a gallery's history status.
 */
public enum IconType {
    BASIC(0),
    RESIGN(R.string.manager_status_resign),
    OUT(R.string.manager_status_out);

    private final int textResId;

    IconType(@StringRes int textResId) {
        this.textResId = textResId;
    }

    /** 0 for BASIC, which has no status text; RESIGN's text takes the resign value. */
    @StringRes
    public int getTextResId() {
        return textResId;
    }
}
