/*
 * Contract for objects that free what they hold when release is called.
 */
package com.zenderia.app.base;

public interface Releasable {
    void release();
}
