/*
 * On click, writes a debug log entry and launches the native ad's privacy URL via IntentLauncher,
 * without passing through any tracker, so no click is counted.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.ads.IntentLauncher;
import com.criteo.ads.Logger;

class PrivacyPolicyClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    PrivacyPolicyClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Logger.debug("criteo.Stories.CriteoBanner", "onClickPrivacyIcon:");
        IntentLauncher.launch(holder.context, holder.nativeAd.getPrivacyUrl());
    }
}
