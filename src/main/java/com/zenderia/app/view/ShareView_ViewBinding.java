/*
 * Finds ShareView's seven share rows under source and gives each one its own click listener, which
 * calls the matching share method on the target. The rows are held in one array so that unbind can
 * remove every listener in a loop. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zenderia.app.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

/**
 * Binds ShareView's rows to their share actions; unbind() detaches them and may run only once.
 */
public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  /**
   * The index order must match the listener assignments below, from 0 for the first row to 6 for
   * the chooser row; changing one order without the other would connect rows to the wrong share
   * method.
   */
  private View[] views;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(final ShareView target, View source) {
    this.target = target;
    // Each lookup throws when its id is absent, so the layout must contain all seven rows.
    views = new View[] {
        Utils.findRequiredView(source, R.id.share_kakaotalk, "method 'shareKakaoTalk'"),
        Utils.findRequiredView(source, R.id.share_kakaostory, "method 'shareKakaoStory'"),
        Utils.findRequiredView(source, R.id.share_band, "method 'shareBand'"),
        Utils.findRequiredView(source, R.id.share_line, "method 'shareLine'"),
        Utils.findRequiredView(source, R.id.share_facebook, "method 'shareFacebook'"),
        Utils.findRequiredView(source, R.id.share_twitter, "method 'shareTwitter'"),
        Utils.findRequiredView(source, R.id.share_other, "method 'shareOther'")
    };
    views[0].setOnClickListener(new ShareKakaoTalkListener(this, target));
    views[1].setOnClickListener(new ShareKakaoStoryClick(this, target));
    views[2].setOnClickListener(new ShareBandListener(this, target));
    views[3].setOnClickListener(new ShareLineClickListener(this, target));
    views[4].setOnClickListener(new ShareFacebookClickListener(this, target));
    views[5].setOnClickListener(new ShareTwitterListener(this, target));
    views[6].setOnClickListener(new ShareOtherClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // ShareView has no bound view fields, so only the listeners need clearing here.
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
