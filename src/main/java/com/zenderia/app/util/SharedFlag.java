/*
 * An eagerly created singleton that holds one boolean, which any caller can read or set through
 * getInstance.
 */
package com.zenderia.app.util;

public final class SharedFlag {
    private static final SharedFlag INSTANCE;

    /**
     * Starts false; because the field is neither volatile nor guarded by a lock, threads need
     * their own synchronization to see each other's updates.
     */
    private boolean flag;

    static {
        INSTANCE = new SharedFlag();
    }

    private SharedFlag() {
    }

    public static SharedFlag getInstance() {
        return INSTANCE;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
