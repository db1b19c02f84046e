// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, its API before v20), which Maven
// Central doesn't serve: ad services are not rebuilt. See adnetwork.AdNetworks for what a load answers.
package com.google.android.gms.ads;

import android.os.Bundle;

/** A request's options; the custom-event extras go to the mediation adapter, which the stand-in has not. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The extras are dropped; the real builder passes them to that adapter.
         */
        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
