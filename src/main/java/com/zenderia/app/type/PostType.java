/*
 * Plain constants with no data, each naming one filter of a post list.
 */
package com.zenderia.app.type;

/**
 * Which posts a list shows: all, the recommended ones or the notices.
 */
public enum PostType {
    ALL,
    RECOMMENDED,
    NOTICE
}
