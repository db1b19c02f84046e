/*
 * Two write modes, each carrying the string that getValue returns.
 */
package com.zenderia.app.type;

public enum WriteMode {
    WRITE("write"), MODIFY("modify");

    private final String value;

    WriteMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
