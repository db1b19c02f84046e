/*
 * Subtype of LifecycleCallbacks that adds no members of its own.
 */
package com.zenderia.app.perform;

public interface LifecycleListener extends LifecycleCallbacks {
}
