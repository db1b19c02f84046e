/*
 * MediaPlayer callbacks for the range screen's video. Preparation makes the player loop silently,
 * then passes the duration in milliseconds to the host behind the Anko context. An error is passed
 * on to the host.
 */
package com.zenderia.app.gif

import android.media.MediaPlayer
import org.jetbrains.anko.AnkoContext

/** The video is ready: it plays muted in a loop and the host learns its length. */
internal class VideoPreparedListener(val infoHeight: Int, val layout: GifSelectLayout, val owner: AnkoContext<GifSeekFragmentHost>) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.isLooping = true
        // Both channel volumes are set to zero, which mutes the preview and keeps the stream.
        player.setVolume(0f, 0f)
        owner.owner.onVideoPrepared(player.duration)
    }
}

/** The video can't be played: the host reports it. */
internal class VideoErrorListener(val infoHeight: Int, val layout: GifSelectLayout, val owner: AnkoContext<GifSeekFragmentHost>) :
    MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        owner.owner.onVideoError()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true
    }
}
