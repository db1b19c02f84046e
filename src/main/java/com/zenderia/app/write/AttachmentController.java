/*
 * Keeps at most one attachment panel open under the blocks and tracks it through mode, dcconPicker
 * and voiceRecord. show() calls reset() first, so a second tap on the open mode only closes the
 * panel. Otherwise it records the build task as pending and posts it on that mode's button, and
 * the task reaches back through the static accessors and hands its view to keepPanel. reset() is
 * the single teardown: it cancels an upload in flight, forgets the task and mode, detaches both
 * panels and restores both buttons' alpha. The activity is held only through a WeakReference, and
 * onRefresh acts only while it is still a PostWriteActivity.
 */
package com.zenderia.app.write;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.R;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.voice.VoiceRecordRefreshListener;
import com.zenderia.app.voice.VoiceRecordToggleListener;
import com.zenderia.app.voice.VoiceRecordView;

import java.lang.ref.WeakReference;

import rx.Subscription;

/**
 * The attachment panel under the write screen's blocks: the DC-con picker (in the dccon layer) or
 * the voice recorder (in the voice container), one at a time. A panel is built by a task posted
 * after the keyboard is hidden (ShowDcconPickerTask, ShowVoiceRecordTask); reset() drops the
 * pending task and closes the panel. A confirmed recording is uploaded and joins the post as a
 * voice block; the recorder's close button closes it.
 */
public final class AttachmentController implements VoiceRecordRefreshListener, VoiceRecordToggleListener {
    /**
     * Mode values for show() and keepPanel(); MODE_NONE means nothing is open or pending.
     */
    static final int MODE_NONE = 0;
    static final int MODE_DCCON = 1;
    static final int MODE_VOICE = 2;

    private final WeakReference<Activity> activityRef;
    private final ViewGroup dcconLayer;
    private final ViewGroup voiceContainer;
    private final View dcconButton;
    private final View voiceButton;
    /**
     * Set by show() and setPending(), cleared by reset(). Clearing it does not remove a Runnable
     * already posted on a button; it only stops pending(controller) from returning it.
     */
    private Runnable pending;
    private View dcconPicker;
    private View voiceRecord;
    private int mode = MODE_NONE;
    /**
     * The upload started by onRefresh. reset() unsubscribes it, so closing the panel also drops a
     * result still on its way.
     */
    private Subscription upload;

    public AttachmentController(Activity activity, ViewGroup dcconLayer, ViewGroup voiceContainer, View dcconButton, View voiceButton) {
        this.activityRef = new WeakReference<>(activity);
        this.dcconLayer = dcconLayer;
        this.voiceContainer = voiceContainer;
        this.dcconButton = dcconButton;
        this.voiceButton = voiceButton;
    }

    /** Posts the panel's task after the keyboard had its time to close; the task builds the panel. The open panel's button closes it. */
    void show(int mode, Runnable task) {
        // This must be decided before reset() clears mode and the panels. With the picker open and
        // MODE_DCCON asked again, open is true, reset() closes the picker and show returns, so
        // each button toggles its own panel.
        boolean open = mode == this.mode && isShowing();
        reset();
        if (open) {
            return;
        }
        this.mode = mode;
        pending = task;
        // The delay is posted on the button of the asked mode. Without a button the task runs at
        // once, before the keyboard has gone.
        View anchor = mode == MODE_DCCON ? dcconButton : voiceButton;
        if (anchor != null) {
            anchor.postDelayed(task, 150);
        } else {
            task.run();
        }
    }

    /** The recorder's confirm: the recording is uploaded, its player goes into the post after the focused text. */
    @Override
    public void onRefresh(VoiceRecordView view) {
        Activity activity = activityRef.get();
        if (!(activity instanceof PostWriteActivity)) {
            return;
        }
        PostWriteActivity writer = (PostWriteActivity) activity;
        writer.showProgress(true);
        // The subscription is kept so reset() can cancel it. On success, the response's cause goes
        // into the post as the player source and the recorder closes; on failure the recorder
        // stays open for another try.
        upload = Apis.uploadVoice(view.getInputRecord()).subscribe(response -> {
            writer.showProgress(false);
            writer.addVoice(response.getCause());
            reset();
        }, error -> {
            writer.showProgress(false);
            ToastUtils.showToast(writer, error.getMessage() != null ? error.getMessage() : writer.getString(R.string.error_error_in_process));
        });
    }

    /** The recorder's close button. */
    @Override
    public void onToggle(VoiceRecordView view) {
        reset();
    }

    /**
     * True only once a panel view has been kept; a task that is merely pending does not count.
     * show() and PostWriteActivity.onBackPressed both depend on this.
     */
    public boolean isShowing() {
        return dcconPicker != null || voiceRecord != null;
    }

    /** Drops a pending panel and closes the open one. */
    public void reset() {
        if (upload != null) {
            upload.unsubscribe();
            upload = null;
        }
        pending = null;
        mode = MODE_NONE;
        // Each panel is removed only from its own container, and the null checks cover a
        // controller built without those views.
        if (dcconPicker != null && dcconLayer != null) {
            dcconLayer.removeView(dcconPicker);
        }
        if (voiceRecord != null && voiceContainer != null) {
            voiceContainer.removeView(voiceRecord);
        }
        dcconPicker = null;
        voiceRecord = null;
        // Both buttons return to full alpha whichever mode was open.
        if (dcconButton != null) {
            dcconButton.setAlpha(1.0f);
        }
        if (voiceButton != null) {
            voiceButton.setAlpha(1.0f);
        }
    }

    /** The open voice recorder, or null. */
    View voiceRecord() {
        return voiceRecord;
    }

    /**
     * Static accessors give the panel tasks in this package the controller's views and state.
     */
    static WeakReference<Activity> activityRef(AttachmentController controller) {
        return controller.activityRef;
    }

    static void setPending(AttachmentController controller, Runnable task) {
        controller.pending = task;
    }

    /** Keeps the panel a task built, as the panel of the mode the controller shows. */
    static void keepPanel(AttachmentController controller, View panel) {
        // Any mode other than MODE_DCCON stores the view as the voice recorder, including
        // MODE_NONE after a reset.
        if (controller.mode == MODE_DCCON) {
            controller.dcconPicker = panel;
        } else {
            controller.voiceRecord = panel;
        }
    }

    /** The open DC-con picker, or null. */
    static View dcconPicker(AttachmentController controller) {
        return controller.dcconPicker;
    }

    static View dcconButton(AttachmentController controller) {
        return controller.dcconButton;
    }

    static ViewGroup dcconLayer(AttachmentController controller) {
        return controller.dcconLayer;
    }

    /** The task still waiting to build a panel, or null once reset() dropped it. */
    static Runnable pending(AttachmentController controller) {
        return controller.pending;
    }

    static View voiceButton(AttachmentController controller) {
        return controller.voiceButton;
    }

    static ViewGroup voiceContainer(AttachmentController controller) {
        return controller.voiceContainer;
    }
}
