/*
 * Wires one DcconHolder to its item views. The constructor looks up the image, subject and buy
 * views under source, stores the image and subject in the holder's fields, and attaches a click
 * listener to each of the three. The binding keeps its own reference to each clicked view, so
 * unbind can detach those listeners and null the holder's fields. A second unbind throws, because
 * target is cleared on the first call.
 */
package com.zenderia.app.gallery.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class GalleryInfoActivity$DcconHolder_ViewBinding implements Unbinder {
	private GalleryInfoActivity.DcconHolder target;

	private View viewImage;

	private View viewSubject;

	private View viewBuy;

	@UiThread
	public GalleryInfoActivity$DcconHolder_ViewBinding(final GalleryInfoActivity.DcconHolder target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails when the id is missing under source, and the description string
		// names the field and method in that failure.
		view = Utils.findRequiredView(source, R.id.relation_dccon_item_image, "field 'mImage' and method 'onBuyClicked'");
		target.mImage = Utils.castView(view, R.id.relation_dccon_item_image, "field 'mImage'", ImageView.class);
		viewImage = view;
		view.setOnClickListener(new DcconHolderBuyClick(this, target));
		view = Utils.findRequiredView(source, R.id.relation_dccon_item_subject, "field 'mSubject' and method 'onBuyClicked'");
		target.mSubject = Utils.castView(view, R.id.relation_dccon_item_subject, "field 'mSubject'", TextView.class);
		viewSubject = view;
		view.setOnClickListener(new DcconHolderBuyClick2(this, target));
		// The buy view has no holder field, so only this binding keeps a reference to it.
		view = Utils.findRequiredView(source, R.id.relation_dccon_item_buy, "method 'onBuyClicked'");
		viewBuy = view;
		view.setOnClickListener(new DcconHolderBuyClick3(this, target));
	}

	@Override
	public void unbind() {
		GalleryInfoActivity.DcconHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImage = null;
		target.mSubject = null;

		viewImage.setOnClickListener(null);
		viewImage = null;
		viewSubject.setOnClickListener(null);
		viewSubject = null;
		viewBuy.setOnClickListener(null);
		viewBuy = null;
	}
}
