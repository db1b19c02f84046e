/*
 * Wires one DcconPageHolder to its section views. The more view is stored in the holder and given
 * a click listener, while the recycler and the empty-state text are only looked up, cast and
 * stored. unbind clears all three holder fields, detaches the more listener, and throws if run
 * again.
 */
package com.zenderia.app.gallery.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class GalleryInfoActivity$DcconPageHolder_ViewBinding implements Unbinder {
	private GalleryInfoActivity.DcconPageHolder target;

	private View viewMore;

	@UiThread
	public GalleryInfoActivity$DcconPageHolder_ViewBinding(final GalleryInfoActivity.DcconPageHolder target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.relation_dccon_more, "field 'mMore' and method 'onMore'");
		target.mMore = view;
		viewMore = view;
		view.setOnClickListener(new DcconPageMoreClick(this, target));
		// findRequiredViewAsType fails if the view is missing or is not of the given class.
		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.relation_dccon_recycler, "field 'mRecycler'", RecyclerView.class);
		target.mEmpty = Utils.findRequiredViewAsType(source, R.id.relation_dccon_empty, "field 'mEmpty'", TextView.class);
	}

	@Override
	public void unbind() {
		GalleryInfoActivity.DcconPageHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMore = null;
		target.mRecycler = null;
		target.mEmpty = null;

		viewMore.setOnClickListener(null);
		viewMore = null;
	}
}
