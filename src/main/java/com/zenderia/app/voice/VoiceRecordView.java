/*
 * A LinearLayout inflated from its layout that wires each button to a handler in its constructor.
 * Recording and playback share one cache file: prepare resets it, the record button starts or
 * stops a MediaRecorder writing to it, and the play button starts or stops a MediaPlayer reading
 * it. The recorded flag is set only after a clean stop, and it gates both the play button and
 * confirm. Detaching from the window stops both, so no recorder or player outlives the view.
 */
package com.zenderia.app.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.RequestCodes;
import com.zenderia.app.archive.ArchiveVoiceSelectActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.util.PermissionHelper;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.tool.CaptchaCodeManager;

import java.io.File;
import java.util.Locale;

/**
 * Records a voice reply (AAC in an MPEG-4 file in the cache), plays it back, and takes its subject
 * and, for a guest, the nick and password. A voice source picked from the archive (setInputText)
 * takes the recording's place: getInput() is 0 for the recording, 1 for the source. Close and
 * confirm go to the listeners; confirm needs a recording (or a source) and the guest fields.
 */
public class VoiceRecordView extends LinearLayout {

    public static final int INPUT_VOICE = 0;
    public static final int INPUT_TEXT = 1;

    private final View guestLayout;
    private final EditText nickInput;
    private final EditText passwordInput;
    private final EditText titleInput;
    private final TextView sourceView;
    private final TextView timeView;
    private final TextView recordButton;
    private final TextView playButton;
    private final CaptchaCodeManager captchaCodeManager;
    /**
     * A single shared Runnable, so removeCallbacks in stopRecording cancels exactly the timer that
     * updateTime posts.
     */
    private final Runnable timeUpdater = this::updateTime;

    private VoiceRecordToggleListener closeListener;
    private VoiceRecordRefreshListener confirmListener;
    private boolean enableGuestInput = true;
    /**
     * The minimum password length for guests; with the default of 1, an empty password is refused.
     */
    private int guestPwInputMin = 1;
    private String inputText;
    private File recordFile;
    /**
     * True only after a recorder stopped without error; reset whenever a new take starts or
     * prepare runs.
     */
    private boolean recorded;
    /**
     * Non-null exactly while recording; the record button uses it to tell a start tap from a stop
     * tap.
     */
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * The start of the current take on the elapsed-time clock, which changes to the wall clock do
     * not move.
     */
    private long startTime;

    public VoiceRecordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_voice_record, this);
        guestLayout = findViewById(R.id.voice_record_guest);
        nickInput = findViewById(R.id.voice_record_nick);
        passwordInput = findViewById(R.id.voice_record_password);
        titleInput = findViewById(R.id.voice_record_title);
        sourceView = findViewById(R.id.voice_record_source);
        timeView = findViewById(R.id.voice_record_time);
        recordButton = findViewById(R.id.voice_record_record);
        playButton = findViewById(R.id.voice_record_play);
        captchaCodeManager = new CaptchaCodeManager(this, R.id.voice_record_code, R.id.voice_record_code_input,
                R.id.voice_record_code_image, R.id.voice_record_code_guide, R.id.voice_record_code_refresh);
        recordButton.setOnClickListener(v -> onRecordClicked());
        playButton.setOnClickListener(v -> onPlayClicked());
        findViewById(R.id.voice_record_close).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onToggle(this);
            }
        });
        findViewById(R.id.voice_record_confirm).setOnClickListener(v -> onConfirmClicked());
        // The picker is started from the hosting activity, so its result goes to that activity,
        // not to this view; if no activity is found, the tap does nothing.
        findViewById(R.id.voice_record_archive).setOnClickListener(v -> {
            Activity activity = ToastUtils.getActivity(this);
            if (activity != null) {
                activity.startActivityForResult(new Intent(activity, ArchiveVoiceSelectActivity.class), RequestCodes.CODE_1020);
            }
        });
    }

    public void setEnableGuestInput(boolean enable) {
        enableGuestInput = enable;
        // This flag also decides whether confirm checks the guest fields and whether
        // getAllowGuestInfo returns them.
        guestLayout.setVisibility(enable ? VISIBLE : GONE);
    }

    /** Starts the guest fields with what the reply bar's fields hold. */
    public void setGuestInputs(EditText nick, EditText password) {
        // The fields' current text is copied once; later edits in either place are not mirrored.
        nickInput.setText(nick != null ? nick.getText() : null);
        passwordInput.setText(password != null ? password.getText() : null);
    }

    public void setGuestPwInputMin(int min) {
        guestPwInputMin = min;
    }

    public void setOnVoiceRecordCloseListener(VoiceRecordToggleListener listener) {
        closeListener = listener;
    }

    public void setOnVoiceRecordConfirmListener(VoiceRecordRefreshListener listener) {
        confirmListener = listener;
    }

    /** A voice source from the archive; null or empty goes back to recording. */
    public void setInputText(String source) {
        // An empty string counts as no source, so getInput switches back to the recording.
        inputText = TextUtils.isEmpty(source) ? null : source;
        sourceView.setText(inputText);
        sourceView.setVisibility(inputText != null ? VISIBLE : GONE);
    }

    /**
     * The captcha of the post's replies, shown when a guest must enter one. A reply's recorder also
     * takes a saved voice reply from the archive, which the read screen hands back (request 1020).
     */
    public void bind(PostInfo post, boolean isReply) {
        captchaCodeManager.applyCodeInfo(post, isReply);
        findViewById(R.id.voice_record_archive).setVisibility(isReply ? VISIBLE : GONE);
    }

    /** Drops an earlier recording and readies a new file for the next one. */
    public void prepare() {
        // Playback and recording are stopped first, so neither still holds the file that is about
        // to be deleted.
        stopPlaying();
        stopRecording();
        // mkdirs does nothing when the folder already exists; the fixed file name means each
        // prepare replaces the last take.
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        recordFile = new File(dir, "record.m4a");
        recordFile.delete();
        recorded = false;
        playButton.setEnabled(false);
        timeView.setText(R.string.voice_record_time_zero);
    }

    public String getNick() {
        return nickInput.getText().toString();
    }

    public String getPassword() {
        return passwordInput.getText().toString();
    }

    public String getTitle() {
        return titleInput.getText().toString();
    }

    public int getInput() {
        return inputText != null ? INPUT_TEXT : INPUT_VOICE;
    }

    public File getInputRecord() {
        return recordFile;
    }

    public String getInputText() {
        return inputText;
    }

    /** The guest's nick and password, or two nulls when the guest fields are off. */
    public String[] getAllowGuestInfo() {
        return enableGuestInput ? new String[]{getNick(), getPassword()} : new String[]{null, null};
    }

    public CaptchaCodeManager getCaptchaCodeManager() {
        return captchaCodeManager;
    }

    private void onRecordClicked() {
        // A second tap while recording stops it.
        if (recorder != null) {
            stopRecording();
            return;
        }
        Activity activity = ToastUtils.getActivity(this);
        // When the permission helper answers true, this tap ends without recording; if no activity
        // is found, the check is skipped.
        if (activity != null && PermissionHelper.requestRecordAudioPermission(activity, RequestCodes.CODE_113)) {
            return;
        }
        // The first take readies the file itself when prepare was never called.
        if (recordFile == null) {
            prepare();
        }
        stopPlaying();
        recorded = false;
        playButton.setEnabled(false);
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // The setters run in the order MediaRecorder requires: source, format, encoder, output
            // file, then prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordFile.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            ToastUtils.showToast(getContext(), R.string.voice_record_fail);
            return;
        }
        // Stored only once start has succeeded, so stopRecording never sees a recorder that did
        // not start.
        recorder = mediaRecorder;
        startTime = SystemClock.elapsedRealtime();
        recordButton.setText(R.string.voice_record_stop);
        // Shows 00:00 right away and starts the half-second timer.
        updateTime();
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        // The timer is cancelled first, so the shown time freezes at the length of the take.
        removeCallbacks(timeUpdater);
        try {
            recorder.stop();
            recorded = true;
        } catch (Exception e) {
            // stopped too soon after the start: nothing was recorded
            recordFile.delete();
            ToastUtils.showToast(getContext(), R.string.voice_record_fail);
        }
        // Released on both paths; play is then enabled only for a good take.
        recorder.release();
        recorder = null;
        recordButton.setText(R.string.voice_record_record);
        playButton.setEnabled(recorded);
    }

    private void updateTime() {
        // Whole seconds since the start, shown as minutes and seconds: 75 s gives 01:15. ENGLISH
        // keeps the digits ASCII in any locale.
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        timeView.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
        // Runs twice a second, so the shown time lags by at most half a second; it repeats until
        // removeCallbacks stops it.
        postDelayed(timeUpdater, 500);
    }

    private void onPlayClicked() {
        // A second tap while playing stops it.
        if (player != null) {
            stopPlaying();
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(recordFile.getPath());
            // Reaching the end releases the player and resets the button, just as a stop tap does.
            mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            ToastUtils.showToast(getContext(), R.string.voice_record_fail);
            return;
        }
        player = mediaPlayer;
        playButton.setText(R.string.voice_record_stop);
    }

    private void stopPlaying() {
        if (player == null) {
            return;
        }
        // Releasing also ends playback; a player is never reused, and each play makes a new one.
        player.release();
        player = null;
        playButton.setText(R.string.voice_record_play);
    }

    private void onConfirmClicked() {
        // A running take is stopped first, so a recording in progress counts once it ends cleanly.
        stopRecording();
        stopPlaying();
        // A chosen archive source stands in for a recording, so a take is required only for voice
        // input.
        if (getInput() == INPUT_VOICE && !recorded) {
            ToastUtils.showToast(getContext(), R.string.voice_record_empty);
            return;
        }
        // The nick needs at least 2 characters and the password at least guestPwInputMin; a nick
        // of "a" is refused.
        if (enableGuestInput && (getNick().length() < 2 || getPassword().length() < guestPwInputMin)) {
            ToastUtils.showToast(getContext(), R.string.please_check_guest_info);
            return;
        }
        if (confirmListener != null) {
            confirmListener.onRefresh(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here releases the recorder and player and cancels the timer before the view
        // leaves the window.
        stopRecording();
        stopPlaying();
        super.onDetachedFromWindow();
    }
}
