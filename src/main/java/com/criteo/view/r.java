package com.criteo.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.criteo.b_2.b_3;
import com.criteo.image.ImageLoadTask;
import com.criteo.model.AdFormat;
import com.criteo.model.NativeAd;
import com.criteo.network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * A Criteo native ad view for a zone (the app reaches it as com.criteo.view.r): c() fetches the remote config, requests
 * the zone's ad and, when it answers, shows its image, title, body, call to action and privacy link, and tells the
 * listener (c loaded, b failed). Clicking the ad counts the click and opens its link.
 */
public class r extends FrameLayout implements RequestManager.JsonResponseCallback {

    private final int zoneId;
    private final b_3 listener;
    private final RequestManager network = new RequestManager();

    public r(Context context, int zoneId, b_3 listener) {
        super(context);
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void c() {
        network.loadConfig(() -> {
            JSONObject request = new JSONObject();
            try {
                request.put("zone_id", zoneId).put("format", "native");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            network.sendAsyncJsonRequest(RequestManager.adEndpoint() + "/native", request, AdFormat.NATIVE, this, String.valueOf(zoneId), null);
        });
    }

    @Override
    public void onSuccess(JSONObject json, String placementId) {
        JSONObject ad = json.optJSONObject("native");
        if (ad == null) {
            listener.b(AdFormat.NATIVE);
            return;
        }
        NativeAd nativeAd = new NativeAd(ad);
        NativeAdHolder holder = new NativeAdHolder(getContext(), nativeAd,
                Collections.singletonList(new ClickTracker(network, nativeAd.getClickTrackingUrl(), listener)), 0);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new IndexedImageClickListener(holder, holder.position));
        new ImageLoadTask(image).execute(nativeAd.getImageUrl());
        layout.addView(image);
        TextView title = new TextView(getContext());
        title.setText(nativeAd.getTitle());
        title.setOnClickListener(new NativeTitleClickListener(holder));
        layout.addView(title);
        TextView body = new TextView(getContext());
        body.setText(nativeAd.getBody());
        body.setOnClickListener(new NativeBodyClickListener(holder));
        layout.addView(body);
        Button cta = new Button(getContext());
        cta.setText(nativeAd.getCallToAction());
        cta.setOnClickListener(new NativeCtaClickListener(holder));
        layout.addView(cta);
        TextView privacy = new TextView(getContext());
        privacy.setText("AdChoices");
        privacy.setTextColor(Color.GRAY);
        privacy.setOnClickListener(new PrivacyIconClickListener(holder));
        layout.addView(privacy);
        removeAllViews();
        addView(layout);
        listener.c(AdFormat.NATIVE);
    }

    @Override
    public void onError(int code, String message, String placementId, int timeout) {
        listener.b(AdFormat.NATIVE);
    }
}
