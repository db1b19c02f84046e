package com.zenderia.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the viewer's pager, title, page number and download folder, and its three buttons: change the
 * folder, save all, next page.
 */
public class ImagePagingActivity_ViewBinding implements Unbinder {
  private ImagePagingActivity target;

  private View viewChangePath;
  private View viewDownloadAll;
  private View viewRight;

  @UiThread
  public ImagePagingActivity_ViewBinding(ImagePagingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagingActivity_ViewBinding(ImagePagingActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_paging_pager, "field 'mPager'", ViewPager.class);
    target.mVwTitle = Utils.findRequiredViewAsType(source, R.id.image_paging_title, "field 'mVwTitle'", TextView.class);
    target.mVwIndex = Utils.findRequiredViewAsType(source, R.id.image_paging_index, "field 'mVwIndex'", TextView.class);
    target.mVwPath = Utils.findRequiredViewAsType(source, R.id.image_paging_path, "field 'mVwPath'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.image_paging_change_path, "method 'onChangeDownloadPath'");
    viewChangePath = view;
    view.setOnClickListener(new ChangeDownloadPathListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_paging_download_all, "method 'onDownloadAllClicked'");
    viewDownloadAll = view;
    view.setOnClickListener(new DownloadAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_paging_right, "method 'onPageToRight'");
    viewRight = view;
    view.setOnClickListener(new PageRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mVwTitle = null;
    target.mVwIndex = null;
    target.mVwPath = null;

    viewChangePath.setOnClickListener(null);
    viewChangePath = null;
    viewDownloadAll.setOnClickListener(null);
    viewDownloadAll = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
