/*
 * Wires GalleryInfoDefView's TextView fields to views found under a root and attaches one
 * debounced click listener to each clickable view, then undoes all of it on unbind. Each clickable
 * view is kept in its own field so unbind can detach its listener. Title and count get fields
 * only, and the page view gets a listener only. The URL and copy views both route to
 * onCopyClicked.
 */
package com.zenderia.app.gallery.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class GalleryInfoDefView_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind, so a second unbind throws.
   */
  private GalleryInfoDefView target;
  private View blockView;
  private View favoriteView;
  private View defaultImageView;
  private View urlView;
  private View copyView;
  private View pageView;
  
  @UiThread
  public GalleryInfoDefView_ViewBinding(GalleryInfoDefView paramGalleryInfoDefView)
  {
    // The view is its own root, so ids are looked up inside the layout it inflated.
    this(paramGalleryInfoDefView, paramGalleryInfoDefView);
  }
  
  @UiThread
  public GalleryInfoDefView_ViewBinding(GalleryInfoDefView paramGalleryInfoDefView, View paramView)
  {
    this.target = paramGalleryInfoDefView;
    paramGalleryInfoDefView.mTitle = Utils.findRequiredViewAsType(paramView, R.id.gallery_info_def_title, "field 'mTitle'", TextView.class);
    // The description names both the field and the method, so a missing view is reported together
    // with what needed it.
    View localView = Utils.findRequiredView(paramView, R.id.gallery_info_def_block, "field 'mBlock' and method 'onBlockClicked'");
    // castView checks that the found view is a TextView before assigning it.
    paramGalleryInfoDefView.mBlock = Utils.castView(localView, R.id.gallery_info_def_block, "field 'mBlock'", TextView.class);
    this.blockView = localView;
    // The listener receives both this binding and the target so it can call the target's handler.
    localView.setOnClickListener(new BlockClickListener(this, paramGalleryInfoDefView));
    localView = Utils.findRequiredView(paramView, R.id.gallery_info_def_favorite, "field 'mFavorite' and method 'onFavoriteClicked'");
    paramGalleryInfoDefView.mFavorite = Utils.castView(localView, R.id.gallery_info_def_favorite, "field 'mFavorite'", TextView.class);
    this.favoriteView = localView;
    localView.setOnClickListener(new FavoriteClickListener(this, paramGalleryInfoDefView));
    localView = Utils.findRequiredView(paramView, R.id.gallery_info_def_img, "field 'mDefaultImage' and method 'onDefaultImageClicked'");
    paramGalleryInfoDefView.mDefaultImage = Utils.castView(localView, R.id.gallery_info_def_img, "field 'mDefaultImage'", TextView.class);
    this.defaultImageView = localView;
    localView.setOnClickListener(new DefaultImageClickListener(this, paramGalleryInfoDefView));
    paramGalleryInfoDefView.mCount = Utils.findRequiredViewAsType(paramView, R.id.gallery_info_def_count, "field 'mCount'", TextView.class);
    localView = Utils.findRequiredView(paramView, R.id.gallery_info_def_url, "field 'mUrl' and method 'onCopyClicked'");
    paramGalleryInfoDefView.mUrl = Utils.castView(localView, R.id.gallery_info_def_url, "field 'mUrl'", TextView.class);
    this.urlView = localView;
    localView.setOnClickListener(new UrlCopyClickListener(this, paramGalleryInfoDefView));
    localView = Utils.findRequiredView(paramView, R.id.gallery_info_def_copy, "field 'mCopy' and method 'onCopyClicked'");
    paramGalleryInfoDefView.mCopy = Utils.castView(localView, R.id.gallery_info_def_copy, "field 'mCopy'", TextView.class);
    this.copyView = localView;
    localView.setOnClickListener(new CopyClickListener(this, paramGalleryInfoDefView));
    // The page view has no field on the target; only this binding keeps it, for unbind.
    localView = Utils.findRequiredView(paramView, R.id.gallery_info_def_page, "method 'onPageClicked'");
    this.pageView = localView;
    localView.setOnClickListener(new PageClickListener(this, paramGalleryInfoDefView));
  }
  
  @Override
  public void unbind()
  {
    // Nulling target first makes any later unbind throw instead of working on fields that are
    // already cleared.
    GalleryInfoDefView localGalleryInfoDefView = this.target;
    if (localGalleryInfoDefView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localGalleryInfoDefView.mTitle = null;
    localGalleryInfoDefView.mBlock = null;
    localGalleryInfoDefView.mFavorite = null;
    localGalleryInfoDefView.mDefaultImage = null;
    localGalleryInfoDefView.mCount = null;
    localGalleryInfoDefView.mUrl = null;
    localGalleryInfoDefView.mCopy = null;
    // Listeners are removed from the kept views so they stop calling into the target after unbind.
    this.blockView.setOnClickListener(null);
    this.blockView = null;
    this.favoriteView.setOnClickListener(null);
    this.favoriteView = null;
    this.defaultImageView.setOnClickListener(null);
    this.defaultImageView = null;
    this.urlView.setOnClickListener(null);
    this.urlView = null;
    this.copyView.setOnClickListener(null);
    this.copyView = null;
    this.pageView.setOnClickListener(null);
    this.pageView = null;
  }
}
