/*
 * Runnable that serves a pending voice request on an AttachmentController. It builds a
 * VoiceRecordView with guest input off and the controller as both its confirm and close listener,
 * then dims the voice button to 0.6 alpha. It adds the recorder to the voice container at full
 * width and wrapped height. A divider tinted with the theme's colorPrimary goes inside the
 * recorder. Because the pending marker is cleared before any other check, each request is served
 * at most once, and the built view is handed to keepPanel.
 */
package com.zenderia.app.write;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.voice.VoiceRecordView;

import java.lang.ref.WeakReference;

/**
 * Builds and attaches the voice recorder when run. It returns early when g(owner) is null or
 * owner.voiceRecord() is already set, and creates nothing when the activity is gone.
 */
final class ShowVoiceRecordTask implements Runnable {
    final AttachmentController owner;

    @Override
    public final void run() {
        if (AttachmentController.pending(owner) == null) return;

        AttachmentController.setPending(owner, null);
        if (owner.voiceRecord() != null) return;

        WeakReference<Activity> mActivity = AttachmentController.activityRef(owner);
        Activity activity = mActivity != null ? mActivity.get() : null;
        if (activity != null) {
            // A finishing activity is treated like a collected one, so nothing is built while it
            // closes.
            if (activity.isFinishing()) {
                activity = null;
            }
            if (activity != null) {
                View alphaView = AttachmentController.voiceButton(owner);
                if (alphaView != null) alphaView.setAlpha(0.6f);
                View horizontalRule;
                horizontalRule = new View(activity);
                horizontalRule.setBackgroundColor(ThemeTintUtils.resolveData(activity, R.attr.colorPrimary));
                // -1 is MATCH_PARENT, so the divider spans the recorder's width, and its height
                // comes from DisplayUtil.dpToPx(1).
                horizontalRule.setLayoutParams(new FrameLayout.LayoutParams(-1, DisplayUtil.dpToPx(1)));
                AttachmentController controller = owner;
                VoiceRecordView voiceRecordView = new VoiceRecordView(activity);
                voiceRecordView.setEnableGuestInput(false);
                voiceRecordView.setOnVoiceRecordConfirmListener(owner);
                voiceRecordView.setOnVoiceRecordCloseListener(owner);
                voiceRecordView.prepare();
                // The divider is added after prepare() runs, so it becomes the recorder's last child.
                voiceRecordView.addView(horizontalRule);
                ViewGroup voiceContainer = AttachmentController.voiceContainer(owner);
                if (voiceContainer != null) {
                    voiceContainer.addView(voiceRecordView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // keepPanel is reached even when there is no container, so the recorder is kept
                // though not attached.
                AttachmentController.keepPanel(controller, voiceRecordView);
            }
        }
    }

    ShowVoiceRecordTask(AttachmentController controller) {
        this.owner = controller;
    }
}
