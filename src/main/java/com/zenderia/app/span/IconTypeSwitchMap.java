package com.zenderia.app.span;

import com.zenderia.app.model.AccountState;

// Ordinal lookup tables for switches over AccountState
public final class IconTypeSwitchMap {
    /**
     * Unlisted constants stay 0, which no case matches.
     */
    public static final int[] $SwitchMap$com$zenderia$app$model$AccountState = new int[AccountState.values().length];
    public static final int[] $SwitchMap$com$zenderia$app$model$AccountState$;

    static {
        $SwitchMap$com$zenderia$app$model$AccountState[AccountState.BASIC.ordinal()] = 1;
        $SwitchMap$com$zenderia$app$model$AccountState[AccountState.RESIGN.ordinal()] = 2;
        // Separate table for a second switch.
        $SwitchMap$com$zenderia$app$model$AccountState$ = new int[AccountState.values().length];
        $SwitchMap$com$zenderia$app$model$AccountState$[AccountState.OUT.ordinal()] = 1;
    }
}
