package com.zenderia.app.read;

public final class DbSwitchMap {
    // Maps each ReplyMode constant to its switch case index.
    public static final int[] $SwitchMap$com$zenderia$app$read$ReplyMode = new int[ReplyMode.values().length];

    static {
        // Cases start at 1; a ReplyMode constant not set here keeps 0, the default branch.
        $SwitchMap$com$zenderia$app$read$ReplyMode[ReplyMode.REPLY.ordinal()] = 1;
        $SwitchMap$com$zenderia$app$read$ReplyMode[ReplyMode.MODIFY.ordinal()] = 2;
    }
}
