/*
 * Takes the first entry of the owner's adResponse ad list and passes its pid to
 * IdGenerator.generate. The slot, ad type, handler and placement captured at construction go with
 * it.
 */
package com.dorretec.android.view;

import android.os.Handler;
import app.location.IdGenerator;
import sdk.ad.core.net.model.AdInfo;

/**
 * 첫 광고 항목의 pid 와 함께 IdGenerator 를 호출하는 Task
 *
 */
class AdLoadTask implements Runnable {
    private final String slotId;
    private final String adType;
    private final Handler resultHandler;
    private final String placement;
    final AdContainerView owner;

    AdLoadTask(AdContainerView owner, String slotId, String adType, Handler resultHandler, String placement) {
        this.owner = owner;
        this.slotId = slotId;
        this.adType = adType;
        this.resultHandler = resultHandler;
        this.placement = placement;
    }

    @Override
    public void run() {
        // Requires adResponse to be set with a non-empty list; an empty list throws before
        // IdGenerator is reached.
        AdInfo info = (AdInfo) owner.adResponse.getAdList().get(0);
        String pid = "";
        if (info.getPid() != null && !"".equals(info.getPid()))
            pid = info.getPid();
        IdGenerator.generate(owner.getContext(), slotId, adType, resultHandler, placement, pid);
    }
}
