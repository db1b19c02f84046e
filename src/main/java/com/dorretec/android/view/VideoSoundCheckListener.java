/*
 * Keeps the mute toggle in step with its checked state. The new state goes to
 * AdVideoPlayer.setMuted, the background becomes muteDrawable when muted and unmuteDrawable
 * otherwise, then updateSurfaceSize runs.
 */
package com.dorretec.android.view;

import android.widget.CompoundButton;

class VideoSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AdVideoPlayer adVideoPlayer;

    VideoSoundCheckListener(final AdVideoPlayer adVideoPlayer) {
        this.adVideoPlayer = adVideoPlayer;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        AdVideoPlayer.setMuted(b);
        // muted is read from the class, not the instance, so the state is shared by every player.
        this.adVideoPlayer.muteToggle.setBackgroundDrawable(AdVideoPlayer.muted ? this.adVideoPlayer.muteDrawable : this.adVideoPlayer.unmuteDrawable);
        this.adVideoPlayer.updateSurfaceSize();
    }
}
