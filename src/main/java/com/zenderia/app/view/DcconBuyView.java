/*
 * Fills the dialog from a DcConBuyLayer, using only the first Info entry, and adds one image cell
 * per Detail entry. Buy sends a purchase, then asks for the package's detail again by id and binds
 * the answer, so the state text and button follow the new ownership. A pending request blocks
 * further taps and is unsubscribed on detach.
 */
package com.zenderia.app.view;

import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.http.HttpError;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.model.DcConBuyLayer;
import com.zenderia.app.realm.Login;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;

import rx.Subscription;

/**
 * A DC-con package in a dialog (from gallery info, the read screen and a reply's DC-con): its image,
 * title, description, whether the user has it or its price, and its DC-cons. While the user hasn't
 * it, Buy buys it (a purchase, which the server takes only when paid) and shows it again.
 */
public final class DcconBuyView extends ScrollView {

    private final AppCompatActivity activity;
    /** The index the package was asked with, to ask it again after buying. */
    private final String id;
    @Nullable
    private DcConBuyLayer.Info info;
    @Nullable
    private Subscription buySubscription;

    public DcconBuyView(AppCompatActivity activity, DcConBuyLayer detail, String id) {
        super(activity);
        this.activity = activity;
        this.id = id;
        inflate(activity, R.layout.view_dccon_buy, this);
        findViewById(R.id.dccon_buy_button).setOnClickListener(v -> buy());
        bind(detail);
    }

    private void bind(DcConBuyLayer detail) {
        info = detail.getInfo() != null && !detail.getInfo().isEmpty() ? detail.getInfo().get(0) : null;
        // Only a state of "1" counts as owned, which shows the owned text and hides the button.
        // Any other state shows the price; with no info at all the price is formatted from an
        // empty string and the button stays hidden.
        boolean had = info != null && "1".equals(info.getState());
        ((TextView) findViewById(R.id.dccon_buy_title)).setText(info != null ? info.getTitle() : null);
        ((TextView) findViewById(R.id.dccon_buy_description)).setText(info != null ? info.getDescription() : null);
        ((TextView) findViewById(R.id.dccon_buy_state)).setText(had ? activity.getString(R.string.dccon_buy_owned)
                : activity.getString(R.string.dccon_buy_price, info != null ? info.getMandu() : ""));
        findViewById(R.id.dccon_buy_button).setVisibility(info != null && !had ? VISIBLE : GONE);
        ImageLoader.load((ImageView) findViewById(R.id.dccon_buy_image), info != null ? info.getMainImg() : null).apply();

        GridLayout images = (GridLayout) findViewById(R.id.dccon_buy_details);
        // Emptied first because bind runs again after a purchase and would otherwise add the
        // images twice.
        images.removeAllViews();
        if (detail.getDetail() != null) {
            // Cells are 56dp, with 4px margins on every side.
            int size = DisplayUtil.dpToPx(56);
            for (DcConBuyLayer.Detail item : detail.getDetail()) {
                ImageView image = new ImageView(activity);
                image.setBackgroundColor(0xFFE0E0E0);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(4, 4, 4, 4);
                images.addView(image, params);
                ImageLoader.load(image, item.getImg()).apply();
            }
        }
    }

    /** One purchase at a time; a guest is asked to log in. */
    private void buy() {
        // A tap does nothing when there is no package info or while buySubscription is not yet
        // unsubscribed.
        if (info == null || !DisposableUtils.isUnsubscribed(buySubscription)) {
            return;
        }
        // The detail is asked for again only after the purchase emits; an error from either
        // request goes to the error handler.
        buySubscription = Apis.buyDccon(info.getPackageIdx()).flatMap(bought -> Apis.getDcconDetail(id)).subscribe(
                detail -> {
                    bind(detail);
                    ToastUtils.showToast(activity, R.string.dccon_buy_success);
                },
                error -> {
                    // HTTP errors go to Login.handleError; other errors are shown as a toast with
                    // their message.
                    if (error instanceof HttpError) {
                        Login.handleError(activity, error, null, 0);
                    } else {
                        ToastUtils.showToast(activity, error.getMessage());
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending purchase so its callbacks do not bind a detached view.
        DisposableUtils.unsubscribe(buySubscription);
    }
}
