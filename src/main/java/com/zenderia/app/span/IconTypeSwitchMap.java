/*
 * Arrays indexed by IconType ordinal give the case number for a switch: the first maps BASIC to 1
 * and RESIGN to 2, the second maps OUT to 1, and every other constant stays 0, the default branch.
 */
package com.zenderia.app.span;

import com.zenderia.app.type.IconType;

// Ordinal lookup tables for switches over AccountState
public final class IconTypeSwitchMap {
    public static final int[] $SwitchMap$com$zenderia$app$model$AccountState = new int[IconType.values().length];
    public static final int[] $SwitchMap$com$zenderia$app$model$AccountState$;

    static {
        $SwitchMap$com$zenderia$app$model$AccountState[IconType.BASIC.ordinal()] = 1;
        $SwitchMap$com$zenderia$app$model$AccountState[IconType.RESIGN.ordinal()] = 2;
        $SwitchMap$com$zenderia$app$model$AccountState$ = new int[IconType.values().length];
        $SwitchMap$com$zenderia$app$model$AccountState$[IconType.OUT.ordinal()] = 1;
    }
}
