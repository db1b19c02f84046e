/*
 * Binds PostWriteActivity's views and its click and focus listeners by resource id, and undoes
 * that binding in unbind(). The constructor looks up each view under source and stores it in the
 * activity's field. For views that have handlers, it also keeps a private reference here and
 * installs listener objects that receive both this binding and the activity. unbind() reverses the
 * work: it clears its own target first, nulls every activity field it set, then detaches each
 * listener and drops the kept view. The binding must be constructed before unbind(), and unbind()
 * may run only once.
 */
package com.zenderia.app.write;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.TouchyRecyclerView;
import com.zenderia.rich.RichToolbar;
import com.google.android.material.appbar.AppBarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class PostWriteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(). Null means the binding is already
   * undone, which is what makes a second unbind() throw.
   */
  private PostWriteActivity target;

  /**
   * Views that received listeners are kept here. Several of them (text edit, YouTube, code input,
   * temp save, the two image sources, GIF, confirm) have no activity field, so without these
   * references unbind() could not reach them to remove their listeners.
   */
  private View subjectView;
  private View nickView;
  private View passwordView;
  private View tempListView;
  private View imageDcconView;
  private View imageVoiceView;
  private View textEditView;
  private View imageYoutubeView;
  private View codeInputView;
  private View saveTempView;
  private View takeAndroidImageView;
  private View takeFishbunImageView;
  private View makeGifView;
  private View confirmView;

  @UiThread
  public PostWriteActivity_ViewBinding(PostWriteActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostWriteActivity_ViewBinding(final PostWriteActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.post_write_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.post_write_recycler, "field 'mRecycler'", TouchyRecyclerView.class);
    // One local is reused for each view that needs a field plus listeners, or listeners only.
    View view;
    view = Utils.findRequiredView(source, R.id.post_write_subject, "field 'mSubject', method 'onSomeInputClicked', and method 'onSomeInputFocused'");
    target.mSubject = Utils.castView(view, R.id.post_write_subject, "field 'mSubject'", EditText.class);
    subjectView = view;
    // Click and focus listeners are separate objects on the same view, so unbind() has to clear
    // both for subject, nick, password and code input.
    view.setOnClickListener(new SomeInputClickListener(this, target));
    view.setOnFocusChangeListener(new SomeInputFocusListener(this, target));
    target.mGuest = Utils.findRequiredViewAsType(source, R.id.post_write_guest, "field 'mGuest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.post_write_nick, "field 'mNick', method 'onSomeInputClicked', and method 'onSomeInputFocused'");
    target.mNick = Utils.castView(view, R.id.post_write_nick, "field 'mNick'", EditText.class);
    nickView = view;
    view.setOnClickListener(new SomeInputClickListener(this, target));
    view.setOnFocusChangeListener(new SomeInputFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_password, "field 'mPassword', method 'onSomeInputClicked', and method 'onSomeInputFocused'");
    target.mPassword = Utils.castView(view, R.id.post_write_password, "field 'mPassword'", EditText.class);
    passwordView = view;
    view.setOnClickListener(new SomeInputClickListener(this, target));
    view.setOnFocusChangeListener(new SomeInputFocusListener(this, target));
    // The view at the temp-list id is both the mTempCount field and a click target.
    view = Utils.findRequiredView(source, R.id.post_write_temp_list, "field 'mTempCount' and method 'onOpenTempList'");
    target.mTempCount = Utils.castView(view, R.id.post_write_temp_list, "field 'mTempCount'", TextView.class);
    tempListView = view;
    view.setOnClickListener(new TempListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_image_dccon, "field 'mImageDccon' and method 'onButtonDcconClicked'");
    target.mImageDccon = Utils.castView(view, R.id.post_write_image_dccon, "field 'mImageDccon'", ImageView.class);
    imageDcconView = view;
    view.setOnClickListener(new DcconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_image_voice, "field 'mVwImageVoice' and method 'onButtonVoiceClicked'");
    target.mVwImageVoice = Utils.castView(view, R.id.post_write_image_voice, "field 'mVwImageVoice'", ImageView.class);
    imageVoiceView = view;
    view.setOnClickListener(new VoiceClickListener(this, target));
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.post_write_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.post_write_appBar, "field 'mAppbar'", AppBarLayout.class);
    // mProgress, mAttachSpace and mBarBasicOptions are bound as plain View, so no class check is
    // made for them.
    target.mProgress = Utils.findRequiredView(source, R.id.post_write_progress, "field 'mProgress'");
    target.mProgressHorizontal = Utils.findRequiredViewAsType(source, R.id.post_write_progress_horizontal, "field 'mProgressHorizontal'", SmoothProgressBar.class);
    target.mProgressCircular = Utils.findRequiredViewAsType(source, R.id.post_write_progress_circular, "field 'mProgressCircular'", CircularProgressBar.class);
    target.mDcconContainer = Utils.findRequiredViewAsType(source, R.id.post_write_dccon_container, "field 'mDcconContainer'", ViewGroup.class);
    target.mVoiceContainer = Utils.findRequiredViewAsType(source, R.id.post_write_voice_container, "field 'mVoiceContainer'", ViewGroup.class);
    target.mAttachSpace = Utils.findRequiredView(source, R.id.post_write_attach_space, "field 'mAttachSpace'");
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.post_write_head, "field 'mHeadView'", RecyclerView.class);
    target.mBarBasicOptions = Utils.findRequiredView(source, R.id.post_write_basic_bar, "field 'mBarBasicOptions'");
    target.mBarTextOptions = Utils.findRequiredViewAsType(source, R.id.post_write_text_bar, "field 'mBarTextOptions'", RichToolbar.class);
    // From here on, views get listeners only and no activity field is set. The private fields are
    // therefore the only references unbind() has to them.
    view = Utils.findRequiredView(source, R.id.post_write_text_edit, "method 'onTextEditClicked'");
    textEditView = view;
    view.setOnClickListener(new TextEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_image_youtube, "method 'onImageYoutubeClicked'");
    imageYoutubeView = view;
    view.setOnClickListener(new ImageYoutubeClickListener(this, target));
    // The code input gets the same click and focus listener types as subject, nick and password.
    // It stays an untyped View because no field takes it.
    view = Utils.findRequiredView(source, R.id.post_write_code_input, "method 'onSomeInputClicked' and method 'onSomeInputFocused'");
    codeInputView = view;
    view.setOnClickListener(new SomeInputClickListener(this, target));
    view.setOnFocusChangeListener(new SomeInputFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_save_temp, "method 'onTemporarySave'");
    saveTempView = view;
    view.setOnClickListener(new TemporarySaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_image_android, "method 'onTakeImageFromAndroid'");
    takeAndroidImageView = view;
    view.setOnClickListener(new TakeImageFromAndroidClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_image_fishbun, "method 'onTakeImageFromFishbun'");
    takeFishbunImageView = view;
    view.setOnClickListener(new TakeImageFromFishbunClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_image_gif, "method 'onMakeGifClicked'");
    makeGifView = view;
    view.setOnClickListener(new MakeGifClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_confirm, "method 'onConfirmWrite'");
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else. A repeated call
    // then hits the check and throws IllegalStateException instead of clearing twice.
    PostWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field is nulled so the activity stops pointing at views of the torn-down
    // layout.
    target.mToolbar = null;
    target.mRecycler = null;
    target.mSubject = null;
    target.mGuest = null;
    target.mNick = null;
    target.mPassword = null;
    target.mTempCount = null;
    target.mImageDccon = null;
    target.mVwImageVoice = null;
    target.mCoordinatorLayout = null;
    target.mAppbar = null;
    target.mProgress = null;
    target.mProgressHorizontal = null;
    target.mProgressCircular = null;
    target.mDcconContainer = null;
    target.mVoiceContainer = null;
    target.mAttachSpace = null;
    target.mHeadView = null;
    target.mBarBasicOptions = null;
    target.mBarTextOptions = null;

    // Removing each listener drops a listener object that holds both this binding and the
    // activity. Views given a focus listener have both listeners removed before the reference is
    // dropped.
    subjectView.setOnClickListener(null);
    subjectView.setOnFocusChangeListener(null);
    subjectView = null;
    nickView.setOnClickListener(null);
    nickView.setOnFocusChangeListener(null);
    nickView = null;
    passwordView.setOnClickListener(null);
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    tempListView.setOnClickListener(null);
    tempListView = null;
    imageDcconView.setOnClickListener(null);
    imageDcconView = null;
    imageVoiceView.setOnClickListener(null);
    imageVoiceView = null;
    textEditView.setOnClickListener(null);
    textEditView = null;
    imageYoutubeView.setOnClickListener(null);
    imageYoutubeView = null;
    codeInputView.setOnClickListener(null);
    codeInputView.setOnFocusChangeListener(null);
    codeInputView = null;
    saveTempView.setOnClickListener(null);
    saveTempView = null;
    takeAndroidImageView.setOnClickListener(null);
    takeAndroidImageView = null;
    takeFishbunImageView.setOnClickListener(null);
    takeFishbunImageView = null;
    makeGifView.setOnClickListener(null);
    makeGifView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
