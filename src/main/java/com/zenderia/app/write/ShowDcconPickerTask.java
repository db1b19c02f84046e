/*
 * Runnable that opens a DcConPickerView for an AttachmentController, but only while a request is
 * still pending. It first consumes the pending marker, then stops if a picker already exists or
 * the activity is gone or finishing. Otherwise it dims the dccon button to 0.6 alpha and builds
 * the picker with its selection routed to a VoiceSelectionListener on the controller. It adds the
 * picker to the dccon layer at the stored keyboard height and registers it through keepPanel.
 */
package com.zenderia.app.write;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.view.DcConPickerView;

import java.lang.ref.WeakReference;

final class ShowDcconPickerTask implements Runnable {
    final AttachmentController owner;

    @Override
    public final void run() {
        View animation;
        if (AttachmentController.pending(owner) == null) return;

        // Pending is cleared before the picker check, so a run that finds a picker already present
        // still uses up the request.
        AttachmentController.setPending(owner, null);
        if (AttachmentController.dcconPicker(owner) != null) return;

        WeakReference<Activity> mActivity = AttachmentController.activityRef(owner);
        Activity activity = mActivity != null ? mActivity.get() : null;
        if (activity != null) {
            if (activity.isFinishing()) {
                activity = null;
            }
            if (activity != null) {
                animation = AttachmentController.dcconButton(owner);
                if (animation != null) animation.setAlpha(0.6f);
                AttachmentController attachmentController = owner;
                DcConPickerView picker = new DcConPickerView(activity, null, 0, 6, null);
                int viewHeight = SettingsStore.getKeyboardHeight();
                picker.setOnSelectedListener(new VoiceSelectionListener(owner));
                ViewGroup layer = AttachmentController.dcconLayer(owner);
                if (layer != null) {
                    // The height is the keyboard height and is taken in pixels.
                    layer.addView(picker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
                }
                // keepPanel runs even when the layer is null, so the picker is recorded though
                // never attached.
                AttachmentController.keepPanel(attachmentController, picker);
            }
        }
    }

    ShowDcconPickerTask(AttachmentController controller) {
        this.owner = controller;
    }
}
