/*
 * Holds two lookup tables that map each SizeLevel and TextSizeLevel constant's ordinal to a case
 * number. SMALL maps to 1, BIG to 2 and NORMAL to 3. Each table is sized to its enum's constant
 * count, and any slot left unset stays 0.
 */
package com.zenderia.app;

import com.zenderia.app.type.SizeLevel;
import com.zenderia.app.type.TextSizeLevel;

class ThemeSizeSwitchMapHolder {
    /**
     * To use the table, look up array[level.ordinal()]; for example, with SMALL at ordinal 0, slot
     * 0 holds 1.
     */
    static final int[] $SwitchMap$com$zenderia$app$type$SizeLevel = new int[SizeLevel.values().length];
    static final int[] $SwitchMap$com$zenderia$app$type$TextSizeLevel;

    static {
        // Each write is wrapped in its own NoSuchFieldError catch, so a constant missing at
        // runtime leaves only its own slot at 0 and the rest are still filled.
        try {
            $SwitchMap$com$zenderia$app$type$SizeLevel[SizeLevel.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenderia$app$type$SizeLevel[SizeLevel.BIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenderia$app$type$SizeLevel[SizeLevel.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Unlike the first table, this one is sized and created inside the static block, before
        // its three writes.
        $SwitchMap$com$zenderia$app$type$TextSizeLevel = new int[TextSizeLevel.values().length];
        try {
            $SwitchMap$com$zenderia$app$type$TextSizeLevel[TextSizeLevel.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenderia$app$type$TextSizeLevel[TextSizeLevel.BIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenderia$app$type$TextSizeLevel[TextSizeLevel.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
