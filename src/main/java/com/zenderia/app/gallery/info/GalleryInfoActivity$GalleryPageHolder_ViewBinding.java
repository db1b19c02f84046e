/*
 * Connects a GalleryPageHolder to the two follow lists of one section view. The constructor binds
 * the two title texts, stores the more view and gives it a click listener, then attaches a
 * separate listener to each of the six following texts and each of the six follow texts. It
 * finally collects the frames and texts of both lists into four six-element arrays on the holder.
 * The binding keeps its own reference to each of the thirteen clicked views, so unbind can detach
 * every listener after clearing the holder's fields. A second unbind throws, because target is
 * cleared on the first call.
 */
package com.zenderia.app.gallery.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class GalleryInfoActivity$GalleryPageHolder_ViewBinding implements Unbinder {
	private GalleryInfoActivity.GalleryPageHolder target;

	/**
	 * viewMore and the twelve fields below are the binding's own references to every view given a
	 * listener. unbind uses them to remove those listeners after the holder's fields are cleared.
	 */
	private View viewMore;

	/**
	 * viewFollowing0 to viewFollowing5 are the same views that end up in mFollowingTexts, slot for
	 * slot.
	 */
	private View viewFollowing0;

	private View viewFollowing1;

	private View viewFollowing2;

	private View viewFollowing3;

	private View viewFollowing4;

	private View viewFollowing5;

	/**
	 * viewFollow0 to viewFollow5 likewise match mFollowTexts slot for slot.
	 */
	private View viewFollow0;

	private View viewFollow1;

	private View viewFollow2;

	private View viewFollow3;

	private View viewFollow4;

	private View viewFollow5;

	@UiThread
	public GalleryInfoActivity$GalleryPageHolder_ViewBinding(final GalleryInfoActivity.GalleryPageHolder target, View source) {
		this.target = target;

		View view;
		// The titles are only bound, not clicked, so no binding field keeps them.
		target.mFollowingTitle = Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_title, "field 'mFollowingTitle'", TextView.class);
		target.mFollowTitle = Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_title, "field 'mFollowTitle'", TextView.class);
		// findRequiredView fails when the id is missing under source, and the description string
		// names the field and method in that failure.
		view = Utils.findRequiredView(source, R.id.relation_gallery_more, "field 'mMore' and method 'onMoreClicked'");
		target.mMore = view;
		viewMore = view;
		view.setOnClickListener(new GalleryMoreClick(this, target));
		// Each text gets its own listener object, built with this binding and the holder. The same
		// six ids are looked up again below for mFollowingTexts.
		view = Utils.findRequiredView(source, R.id.relation_gallery_following_txt0, "method 'onFollowingGalleryClicked'");
		viewFollowing0 = view;
		view.setOnClickListener(new FollowingGalleryClick(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_following_txt1, "method 'onFollowingGalleryClicked'");
		viewFollowing1 = view;
		view.setOnClickListener(new FollowingGalleryClick2(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_following_txt2, "method 'onFollowingGalleryClicked'");
		viewFollowing2 = view;
		view.setOnClickListener(new FollowingGalleryClick3(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_following_txt3, "method 'onFollowingGalleryClicked'");
		viewFollowing3 = view;
		view.setOnClickListener(new FollowingGalleryClick4(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_following_txt4, "method 'onFollowingGalleryClicked'");
		viewFollowing4 = view;
		view.setOnClickListener(new FollowingGalleryClick5(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_following_txt5, "method 'onFollowingGalleryClicked'");
		viewFollowing5 = view;
		view.setOnClickListener(new FollowingGalleryClickListener(this, target));
		// The follow texts are wired the same way as the following texts, with one listener object
		// per text.
		view = Utils.findRequiredView(source, R.id.relation_gallery_follow_txt0, "method 'onFollowGalleryClicked'");
		viewFollow0 = view;
		view.setOnClickListener(new FollowGalleryClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_follow_txt1, "method 'onFollowGalleryClicked'");
		viewFollow1 = view;
		view.setOnClickListener(new FollowGalleryButtonListener(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_follow_txt2, "method 'onFollowGalleryClicked'");
		viewFollow2 = view;
		view.setOnClickListener(new GalleryFollowClick(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_follow_txt3, "method 'onFollowGalleryClicked'");
		viewFollow3 = view;
		view.setOnClickListener(new GalleryFollowClick2(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_follow_txt4, "method 'onFollowGalleryClicked'");
		viewFollow4 = view;
		view.setOnClickListener(new GalleryFollowClick3(this, target));
		view = Utils.findRequiredView(source, R.id.relation_gallery_follow_txt5, "method 'onFollowGalleryClicked'");
		viewFollow5 = view;
		view.setOnClickListener(new GalleryFollowClick4(this, target));
		// findRequiredView fails instead of returning null, so arrayFilteringNull drops nothing
		// here and each array holds six views in id order, with frame0 at index 0. bindFollowList
		// in GalleryInfoActivity relies on index i of a frame array matching index i of the text
		// array of the same list.
		target.mFollowingFrames = Utils.arrayFilteringNull(
			Utils.findRequiredView(source, R.id.relation_gallery_following_frame0, "field 'mFollowingFrames'"),
			Utils.findRequiredView(source, R.id.relation_gallery_following_frame1, "field 'mFollowingFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_following_frame2, "field 'mFollowingFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_following_frame3, "field 'mFollowingFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_following_frame4, "field 'mFollowingFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_following_frame5, "field 'mFollowingFrames'")
			);
		// The texts are fetched a second time, now cast to TextView, so mFollowingTexts[i] is the
		// same view as the matching viewFollowing field.
		target.mFollowingTexts = Utils.arrayFilteringNull(
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_txt0, "field 'mFollowingTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_txt1, "field 'mFollowingTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_txt2, "field 'mFollowingTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_txt3, "field 'mFollowingTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_txt4, "field 'mFollowingTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_txt5, "field 'mFollowingTexts'", TextView.class)
			);
		// Follow frames and texts repeat the same six-slot layout for the second list.
		target.mFollowFrames = Utils.arrayFilteringNull(
			Utils.findRequiredView(source, R.id.relation_gallery_follow_frame0, "field 'mFollowFrames'"),
			Utils.findRequiredView(source, R.id.relation_gallery_follow_frame1, "field 'mFollowFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_follow_frame2, "field 'mFollowFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_follow_frame3, "field 'mFollowFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_follow_frame4, "field 'mFollowFrames'"), 
			Utils.findRequiredView(source, R.id.relation_gallery_follow_frame5, "field 'mFollowFrames'")
			);
		target.mFollowTexts = Utils.arrayFilteringNull(
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_txt0, "field 'mFollowTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_txt1, "field 'mFollowTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_txt2, "field 'mFollowTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_txt3, "field 'mFollowTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_txt4, "field 'mFollowTexts'", TextView.class), 
			Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_txt5, "field 'mFollowTexts'", TextView.class)
			);
	}

	@Override
	public void unbind() {
		// Reading target into a local first lets the check and the clearing use one value. target
		// is nulled before anything else, so a repeat call fails at the check.
		GalleryInfoActivity.GalleryPageHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFollowingTitle = null;
		target.mFollowTitle = null;
		target.mMore = null;
		target.mFollowingFrames = null;
		target.mFollowingTexts = null;
		target.mFollowFrames = null;
		target.mFollowTexts = null;

		// Listeners are removed through the binding's own fields, because the holder's arrays were
		// just set to null.
		viewMore.setOnClickListener(null);
		viewMore = null;
		viewFollowing0.setOnClickListener(null);
		viewFollowing0 = null;
		viewFollowing1.setOnClickListener(null);
		viewFollowing1 = null;
		viewFollowing2.setOnClickListener(null);
		viewFollowing2 = null;
		viewFollowing3.setOnClickListener(null);
		viewFollowing3 = null;
		viewFollowing4.setOnClickListener(null);
		viewFollowing4 = null;
		viewFollowing5.setOnClickListener(null);
		viewFollowing5 = null;
		viewFollow0.setOnClickListener(null);
		viewFollow0 = null;
		viewFollow1.setOnClickListener(null);
		viewFollow1 = null;
		viewFollow2.setOnClickListener(null);
		viewFollow2 = null;
		viewFollow3.setOnClickListener(null);
		viewFollow3 = null;
		viewFollow4.setOnClickListener(null);
		viewFollow4 = null;
		viewFollow5.setOnClickListener(null);
		viewFollow5 = null;
	}
}
