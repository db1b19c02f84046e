package com.zenderia.app.image;

/**
 * Deferred action that puts an image into a view.
 */
public interface ImageTask {
    /**
     * Implementations touch their view only when this is called, not when constructed.
     */
    void execute();
}
