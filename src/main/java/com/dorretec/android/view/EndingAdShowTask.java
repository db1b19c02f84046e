/*
 * Sends empty message 0 to the container's handler when run, deferring the work to that handler.
 */
package com.dorretec.android.view;

class EndingAdShowTask implements Runnable{

    final AdContainerView owner;

    EndingAdShowTask(AdContainerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
