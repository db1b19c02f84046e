/*
 * Maps a request's outcome onto the reply writer's state view: loading on success, idle with the
 * activity content cleared on a failure with no error, and the error state otherwise.
 */
package com.zenderia.app.read

import com.zenderia.app.state.StateMessages

class RequestStatusChangedTask(private val writer: ReadReplyWriter, private val success: Boolean, private val error: Throwable?) {

    fun run() {
        if (success) writer.ui.stateView?.setState(StateMessages.loading<Any>())
        else if (error == null) {
            writer.activity?.clearContent()
            writer.ui.stateView?.setState(StateMessages.idle<Any>())
        } else {
            writer.ui.stateView?.setState(StateMessages.error<Any>(error))
        }
    }
}
