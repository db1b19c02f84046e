/*
 * Clears the model's info text view, and does nothing when the model holds none.
 */
package com.zenderia.app.gif

class InfoTextClearer(
        private val fragment: GifPreviewFragment
) {
    suspend fun clear() {
        val infoText = fragment.getModel().infoText

        infoText?.setText(null)
    }
}
