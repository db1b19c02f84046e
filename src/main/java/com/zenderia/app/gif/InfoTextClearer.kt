package com.zenderia.app.gif

class InfoTextClearer(
        private val fragment: GifPreviewFragment
) {
    suspend fun clear() {
        val infoText = fragment.getModel().getInfoText()

        // A missing info view is skipped; null empties the text.
        infoText?.setText(null)
    }
}
