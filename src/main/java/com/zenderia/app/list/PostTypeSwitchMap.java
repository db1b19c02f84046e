/*
 * Builds a table once, when the class loads, from PostType ordinal to a case number: NOTICE maps
 * to 1, RECOMMENDED to 2, and every other constant to 0.
 */
package com.zenderia.app.list;

import com.zenderia.app.type.PostType;

// Maps PostType ordinals to switch case labels.
class PostTypeSwitchMap {
    static final int[] $SwitchMap$com$zenderia$app$model$PostType = new int[PostType.values().length];

    static {
        // Catching NoSuchFieldError lets the table load even if a listed constant is missing from
        // PostType at run time; that entry then stays 0.
        try {
            $SwitchMap$com$zenderia$app$model$PostType[PostType.NOTICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenderia$app$model$PostType[PostType.RECOMMENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
