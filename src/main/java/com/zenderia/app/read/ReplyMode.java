/*
 * Three reply form modes, each bound to a fixed code string that getCode returns.
 */
package com.zenderia.app.read;

import org.jetbrains.annotations.NotNull;

public enum ReplyMode {
    WRITE("com_write"),
    REPLY("com_reple"),
    MODIFY("com_modify");
    
    @NotNull
    private final String code;

    private ReplyMode(String str) {
        this.code = str;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
