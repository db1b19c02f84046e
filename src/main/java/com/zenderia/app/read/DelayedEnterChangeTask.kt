/*
 * Works out which input panel state the reply writer is in, then passes that mode to the writer's
 * enter-change handler.
 */
package com.zenderia.app.read

import com.zenderia.app.view.DcConPickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedEnterChangeTask(private val writer: ReadReplyWriter) {

    suspend fun run() {
        // Mode is 0 without a bottom container or keyboard observer, or when the container is
        // empty and the keyboard hidden. It is 1 when the container is empty and the keyboard
        // shown, 2 when the first child is a DcConPickerView, and 3 for any other first child.
        val mode =
            if ((writer.ui.bottomContainer == null) || (ReadReplyWriter.`access$getKeyboardObserver$p`(writer) == null)) 0
            else {
                val bc = writer.ui.bottomContainer!!
                val ko = ReadReplyWriter.`access$getKeyboardObserver$p`(writer)!!

                if (bc.childCount == 0) {
                    if (ko.isVisible) 1 else 0
                } else if (bc.getChildAt(0) is DcConPickerView) 2 else 3
            }

        // The mode is computed on the caller's context but delivered on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            ReadReplyWriter.`access$onEnterChange`(writer, mode)
        }
    }
}
