/*
 * Binds GalleryInfoActivity's toolbar and recycler list fields from a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must already contain both ids.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class GalleryInfoActivity_ViewBinding
  implements Unbinder
{
  private GalleryInfoActivity activity;
  
  @UiThread
  public GalleryInfoActivity_ViewBinding(GalleryInfoActivity paramGalleryInfoActivity)
  {
    this(paramGalleryInfoActivity, paramGalleryInfoActivity.getWindow().getDecorView());
  }
  
  @UiThread
  public GalleryInfoActivity_ViewBinding(GalleryInfoActivity paramGalleryInfoActivity, View paramView)
  {
    this.activity = paramGalleryInfoActivity;
    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once rather than leaving a null field.
    paramGalleryInfoActivity.mToolbar = Utils.findRequiredViewAsType(paramView, R.id.gallery_info_toolbar, "field 'mToolbar'", Toolbar.class);
    paramGalleryInfoActivity.mRecyclerView = Utils.findRequiredViewAsType(paramView, R.id.gallery_info_list, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    GalleryInfoActivity localGalleryInfoActivity = this.activity;
    // A second unbind is rejected because the first one nulls activity.
    if (localGalleryInfoActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    localGalleryInfoActivity.mToolbar = null;
    localGalleryInfoActivity.mRecyclerView = null;
  }
}
