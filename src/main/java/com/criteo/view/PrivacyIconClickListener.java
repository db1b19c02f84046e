/*
 * On click, logs a debug message and opens the native ad's privacy URL through IntentLauncher;
 * unlike the other native click listeners here, it records no click.
 */
package com.criteo.view;

import android.view.View;
import com.criteo.ads.IntentLauncher;
import com.criteo.ads.Logger;

class PrivacyIconClickListener implements View.OnClickListener {

    final NativeAdHolder holder;

    PrivacyIconClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Logger.debug("criteo.Stories.CriteoBanner", "onClickPrivacyIcon:");
        IntentLauncher.launch(holder.context, holder.nativeAd.getPrivacyUrl());
    }
}
