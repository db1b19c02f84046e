/*
 * Drives the activity's two progress views from each message's arg1. Values from 1 to just below
 * the bar's max show and update the horizontal bar; anything else shows the circular view.
 */
package com.zenderia.app.write;

import android.os.Handler;
import android.os.Message;

class ProgressHandler implements Handler.Callback {

    final PostWriteActivity activity;

    ProgressHandler(PostWriteActivity postWriteActivity) {
        this.activity = postWriteActivity;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        int progress = msg.arg1;
        // With max 100, arg1 0 or 100 shows the circular view (0 is VISIBLE, 8 is GONE), while 40
        // hides it and sets the bar to 40.
        if (progress < 1 || this.activity.mProgressHorizontal.getMax() <= progress) {
            if (this.activity.mProgressCircular.getVisibility() != 0) {
                this.activity.mProgressCircular.setVisibility(0);
                this.activity.mProgressHorizontal.setVisibility(8);
            }
        } else {
            if (this.activity.mProgressHorizontal.getVisibility() != 0) {
                this.activity.mProgressCircular.setVisibility(8);
                this.activity.mProgressHorizontal.setVisibility(0);
            }
            this.activity.mProgressHorizontal.setProgress(progress);
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
