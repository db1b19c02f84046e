/*
 * Three text size steps, declared from SMALL up to BIG.
 */
package com.zenderia.app.type;

public enum TextSizeLevel {
    SMALL,
    NORMAL,
    BIG
}
