/*
 * Passes changed input text to ReplyInputHolder to update sequence visibility for the block's
 * owner.
 */
package com.zenderia.app.read

class TextChangedTask(private val block: ReadConfigBlock) {

    fun run(e: CharSequence?) {
        ReplyInputHolder.updateSequenceVisibility(block.owner, e)
    }
}
