/*
 * Three size steps, declared from SMALL up to BIG.
 */
package com.zenderia.app.type;

public enum SizeLevel {
    SMALL,
    NORMAL,
    BIG
}
