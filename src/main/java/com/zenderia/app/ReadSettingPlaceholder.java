/*
 * An empty package-private class that has only a no-argument constructor.
 */
package com.zenderia.app;

class ReadSettingPlaceholder {
    ReadSettingPlaceholder() { }
}
