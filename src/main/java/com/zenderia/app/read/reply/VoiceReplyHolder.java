/*
 * Binds a voice reply row. The voice source is kept in a view tag on the play button. A tap looks
 * up this activity's SoundManager player for that source, registers the holder as its listener,
 * and stops or starts playback according to the button's selected state. Player callbacks set that
 * selected state and the button's alpha, so the state shown always comes from the player rather
 * than from the tap. A long press sends the same source to the activity's archive action.
 */
package com.zenderia.app.read.reply;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.perform.SoundManager;
import com.zenderia.app.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

/**
 * A voice reply: its play button plays or stops the voice through the screen's SoundManager and
 * shows the playback state (selected while playing, dimmed while loading). A long press saves the
 * voice into the archive.
 */
public final class VoiceReplyHolder extends ReplyViewHolder implements SoundManager.PlaybackListener {

    private final ImageView voiceView;

    public VoiceReplyHolder(@NotNull View itemView) {
        super(itemView);
        this.voiceView = itemView.findViewById(R.id.reply_voice_play);
        this.voiceView.setOnClickListener(view -> toggle());
        this.voiceView.setOnLongClickListener(view -> archive());
    }

    @NotNull
    public ImageView getVoiceView() {
        return voiceView;
    }

    /** The voice the play button plays (kept on the button, see SoundManager.setListener). */
    public void setVoiceUrl(String url) {
        // Stored in a tag rather than a field, so toggle and archive read whatever the view
        // currently carries.
        voiceView.setTag(R.id.read_voice_source, url);
        // Resetting the state clears any playing or loading look left from the voice a recycled
        // holder showed before.
        voiceView.setSelected(false);
        voiceView.setAlpha(1f);
    }

    private void toggle() {
        Object source = voiceView.getTag(R.id.read_voice_source);
        android.app.Activity activity = ToastUtils.getActivity(itemView);
        // A missing source, or a host that is not an AppCompatActivity, turns the tap into a
        // no-op.
        if (!(source instanceof String) || !(activity instanceof AppCompatActivity)) {
            return;
        }
        // This holder is passed as the listener, so onPlaybackState updates this button.
        SoundManager.Player player = SoundManager.getInstance((AppCompatActivity) activity).getPlayerWithListener((String) source, this);
        if (player != null) {
            // Selected means the player last reported a known state, so a tap stops playback;
            // otherwise it starts it.
            if (voiceView.isSelected()) {
                player.stop();
            } else {
                player.play();
            }
        }
    }

    /**
     * Returns true in every case, which consumes the long press, so no click follows it even when
     * nothing was archived.
     */
    private boolean archive() {
        Object source = voiceView.getTag(R.id.read_voice_source);
        android.app.Activity activity = ToastUtils.getActivity(itemView);
        if (source instanceof String && activity instanceof PostReadActivity) {
            ((PostReadActivity) activity).archiveBySource((String) source);
        }
        return true;
    }

    @Override
    public void onPlaybackState(boolean loading, boolean known, int position, int duration) {
        // The button is selected while the player reports a known state, which is what toggle
        // reads to choose stop over play.
        voiceView.setSelected(known);
        // Half opacity while loading, full otherwise.
        voiceView.setAlpha(loading ? 0.5f : 1f);
    }
}
