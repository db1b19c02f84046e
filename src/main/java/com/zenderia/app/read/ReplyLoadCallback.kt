/*
 * Handles a loaded memo for an existing reply by switching the writer to MODIFY mode for that
 * reply and filling its nick, password and text inputs.
 */
package com.zenderia.app.read

import com.zenderia.app.response.MemoResponse
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.util.SettingsStore
import rx.functions.Action1

class ReplyLoadCallback(
    private val callback: PostWriteController,
    private val writer: ReadReplyWriter,
    private val request: ReplyItem
) : Action1<MemoResponse> {

    override fun call(e: MemoResponse) {
        val ui = writer.ui
        val raw = e.cause?.run {
            var cause = this

            // Strips the configured signature only when signatures are on and the text ends with
            // it, then trims whitespace.
            if (SettingsStore.isSignatureEnabled() && cause.endsWith(SettingsStore.getSignature())) cause = cause.removeSuffix(SettingsStore.getSignature())
            cause.trim()
        }

        writer.setReplyMode(ReplyMode.MODIFY)
        writer.setReplyModeItem(request)

        ui.nickInput?.setText(request.nameValue)
        ui.passwordInput?.setText(e.memo)
        ui.textInput?.apply {
            setText(raw)
            // Puts the cursor at the end of the text, or at 0 when there is none.
            setSelection(raw?.length ?: 0)
        }

        callback.showProgress()
    }
}
