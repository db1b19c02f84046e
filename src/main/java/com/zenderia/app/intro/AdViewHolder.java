/*
 * Shows one ad slot in a list row. The constructor builds an AdChain from three loaders on the
 * item view and starts loading at once. The owner forwards pause, resume and destroy, which reach
 * the chain only while it exists. Back presses are never consumed.
 */
package com.zenderia.app.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.R;
import com.zenderia.app.ad.AdChain;
import com.zenderia.app.ad.AdLoader2;
import com.zenderia.app.ad.AdTracker;
import com.zenderia.app.ad.AdSequentials.AdPort;
import com.zenderia.app.ad.AdSequentials.AdfitOrTnk;
import com.zenderia.app.ad.AdSequentials.Adlib;
import com.zenderia.app.ad.AdSequentials.ScriptAd;
import com.zenderia.app.wv.AdHost;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdViewHolder extends BaseViewHolder implements AdHost {
    private AdChain adapter;

    @Override
    public void onDestroy() {
        AdChain tAdapter = this.adapter;
        if (tAdapter != null) {
            tAdapter.onDestroy();
        }
        // Clearing the field after destroying makes later onPause and onResume calls do nothing.
        this.adapter = null;
        AdTracker tracker = AdTracker.INSTANCE;
        View tempView = this.itemView;
        // Passes the item view to the tracker only when it is a ViewGroup, and null otherwise.
        tracker.attach(tempView instanceof ViewGroup ? (ViewGroup) tempView : null);
    }

    @Override
    public void onPause() {
        AdChain chain = this.adapter;
        if (chain != null) {
            chain.onPause();
        }
    }

    @Override
    public void onResume() {
        AdChain chain = this.adapter;
        if (chain != null) {
            chain.onResume();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public AdViewHolder(@org.jetbrains.annotations.NotNull View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        // The item view must be a ViewGroup, or the cast throws ClassCastException; MainAdapter
        // passes a FrameLayout.
        ViewGroup wrapper = (ViewGroup) itemView;
        String adlibKey = context.getString(R.string.ad_adlib_main);
        // Each loader draws into the same wrapper with the main ad port; Adlib also needs the key
        // read from resources.
        final AdLoader2[] list = {(AdLoader2) (new ScriptAd(null, 0, wrapper, AdPort.MAIN)),
                (AdLoader2) (new AdfitOrTnk(wrapper, AdPort.MAIN)),
                (AdLoader2) (new Adlib(adlibKey, wrapper))};
        List adSeq = CollectionsKt.listOf(list);
        AdChain chain = new AdChain(adSeq);
        // Loading starts during construction, so creating the holder is enough to request an ad.
        chain.loadNext();
        this.adapter = chain;
    }
}
