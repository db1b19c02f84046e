/*
 * Connects ReadSettingActivity's annotated fields and handlers to the views of its layout, and
 * releases them again. The constructor looks up each view by id, casts where a typed field is
 * needed and stores the result in the activity's fields. It also attaches listener objects built
 * from this binding and the target. Views that get listeners are kept in private fields so unbind
 * can detach those listeners later. unbind may run once: it clears the target reference first,
 * then nulls the activity's view fields and removes every listener.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadSettingActivity_ViewBinding implements Unbinder{
    private ReadSettingActivity target;

    private View readLogOptionView;

    private View showReadLikePostsView;

    private View listTextSizeView;

    private View readTextSizeView;

    private View imageHideView;

    private View enableView;

    @UiThread
    public ReadSettingActivity_ViewBinding(ReadSettingActivity target) {
        // Without an explicit root, lookups search the activity's whole window, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadSettingActivity_ViewBinding(final ReadSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.setting_read_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListTextSize = Utils.findRequiredViewAsType(source, R.id.setting_list_text_size_value, "field 'mListTextSize'", TextView.class);
        target.mReadTextSize = Utils.findRequiredViewAsType(source, R.id.setting_read_text_size_value, "field 'mReadTextSize'", TextView.class);
        target.mImageHideValue = Utils.findRequiredViewAsType(source, R.id.setting_read_image_hide_value, "field 'mImageHideValue'", TextView.class);
        target.mImageHideDesc = Utils.findRequiredViewAsType(source, R.id.setting_read_image_hide_desc, "field 'mImageHideDesc'", TextView.class);
        // The switch view is fetched once and serves both the mBoxHidden field and the
        // checked-change listener, which is why the description names both.
        view = Utils.findRequiredView(source, R.id.setting_read_show_read_like_posts_switch, "field 'mBoxHidden' and method 'onShowReadLikePostsChanged'");
        target.mBoxHidden = Utils.castView(view, R.id.setting_read_show_read_like_posts_switch, "field 'mBoxHidden'", SwitchCompat.class);
        showReadLikePostsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new ReadLikeCheckListener(this, target));
        target.mReadLogOption = Utils.findRequiredViewAsType(source, R.id.setting_read_log_option_value, "field 'mReadLogOption'", TextView.class);
        // Click-only rows are fetched untyped because only setOnClickListener is needed; the
        // description names the handler for the failure message when the id is absent.
        view = Utils.findRequiredView(source, R.id.setting_list_text_size, "method 'onListTextSizeClicked'");
        listTextSizeView = view;
        view.setOnClickListener(new ReadListTextSizeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_read_text_size, "method 'onReadTextSizeClicked'");
        readTextSizeView = view;
        view.setOnClickListener(new ReadTextSizeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_read_log_option, "method 'onReadLogOptionClicked'");
        readLogOptionView = view;
        view.setOnClickListener(new ReadLogOptionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_read_image_hide, "method 'onImageHideClicked'");
        imageHideView = view;
        view.setOnClickListener(new ImageHideClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_read_show_read_like_posts, "method 'onEnableClick'");
        enableView = view;
        view.setOnClickListener(new EnableClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes a second call throw instead of
        // touching views that are already released.
        ReadSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mListTextSize = null;
        target.mReadTextSize = null;
        target.mImageHideValue = null;
        target.mImageHideDesc = null;
        target.mBoxHidden = null;
        target.mReadLogOption = null;

        ((CompoundButton) showReadLikePostsView).setOnCheckedChangeListener(null);
        showReadLikePostsView = null;

        listTextSizeView.setOnClickListener(null);
        listTextSizeView = null;

        readTextSizeView.setOnClickListener(null);
        readTextSizeView = null;
        readLogOptionView.setOnClickListener(null);
        readLogOptionView = null;
        imageHideView.setOnClickListener(null);
        imageHideView = null;
        enableView.setOnClickListener(null);
        enableView = null;
    }
}
