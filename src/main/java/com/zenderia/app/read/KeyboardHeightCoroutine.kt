/*
 * Measures the on-screen keyboard from the window's visible frame and reports changes to the
 * shared observer. Each call compares the frame's bottom with the one from the previous call. When
 * it changes, the observer's visibility flag and last height are updated, the height is saved to
 * settings, and the callbacks fire only for values that changed.
 */
package com.zenderia.app.read

import com.crashlytics.android.Crashlytics
import com.zenderia.app.util.DisplayUtil
import com.zenderia.app.util.SettingsStore

class KeyboardHeightCoroutine(private val observer: KeyboardObserver) {
    fun invoke() {
        if (observer.view != null) {
            // Read before the frame is refreshed, so it holds the previous bottom used to detect a
            // change.
            val heightDiff: Int = observer.visibleRect.bottom

            try {
                // A failure is logged, and the check below still runs on whatever the rect holds.
                observer.view!!.getWindowVisibleDisplayFrame(observer.visibleRect)
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
            }

            if (heightDiff != observer.visibleRect.bottom) {
                val screenHeight: Int = DisplayUtil.getScreenHeight() - DisplayUtil.getNavigationBarHeight()
                // E.g. screen 2000 minus bar 100 gives 1900; bottom 1200 leaves 700, above 285, so
                // visible.
                val keypadHeight = screenHeight - observer.visibleRect.bottom

                // the keyboard counts as shown once it covers more than 15% of the screen
                val doStartVisible =
                        keypadHeight > screenHeight * 0.15

                // The listener fires only when the flag flips, not on every resize.
                if (observer.isVisible != doStartVisible) {
                    observer.isVisible = doStartVisible

                    val onVisibilityChange = observer.onVisibilityChange

                    onVisibilityChange?.invoke(observer.isVisible)
                }


                // A zero or negative height is never saved, so the last positive height stays
                // stored.
                if (keypadHeight > 0 && observer.lastHeight != keypadHeight) {
                    observer.lastHeight = keypadHeight

                    SettingsStore.setKeyboardHeight(keypadHeight);

                    val onHeightChange = observer.onHeightChange
                    if (onHeightChange != null) {
                        onHeightChange.invoke(keypadHeight);
                    }
                }
            }

        }
    }
}
