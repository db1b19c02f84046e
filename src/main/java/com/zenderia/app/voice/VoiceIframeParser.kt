/*
 * Scans the text with the chosen iframe pattern and resolves each match's src against the base. It
 * returns the first match whose resolved address fits the voice-player pattern, split into the
 * text before it, the iframe itself and the text after it.
 */
package com.zenderia.app.voice

import com.zenderia.app.util.LinkUtils
import java.net.URI

/**
 * Finds the voice player's iframe in a post's HTML and splits the text around it, so that the
 * writer can send the iframe encoded. The src is read against a base address, so a relative or
 * scheme-less src (//m.community.example/voice/player?...) counts as well.
 */
object VoiceIframeParser {
    const val DEFAULT_BASE = "https://m.community.example/"

    class Info(val prefix: String?, val iframe: String?, val suffix: String?)

    /**
     * The first voice iframe of the text, in plain HTML when [unescaped] is true and in escaped
     * HTML (&lt;iframe ...) otherwise; null when the text has none.
     */
    @JvmStatic
    fun parse(text: String?, base: String, unescaped: Boolean): Info? {
        text ?: return null
        val links = LinkUtils.INSTANCE
        val matcher = (if (unescaped) links.iframePattern else links.iframeEscapedPattern).matcher(text)
        while (matcher.find()) {
            // A src that cannot be resolved, or a base that is not a valid URI, skips this match
            // instead of failing the parse; with a bad base every match is skipped and the result
            // is null.
            val src = try {
                URI(base).resolve(matcher.group(1)).toString()
            } catch (e: Exception) {
                continue
            }
            if (links.voiceFrameSrcPattern.matcher(src).find()) {
                // For example, "hi <iframe ...> bye" gives the prefix "hi ", the whole matched
                // iframe tag, and the suffix " bye".
                return Info(text.substring(0, matcher.start()), matcher.group(), text.substring(matcher.end()))
            }
        }
        return null
    }
}
