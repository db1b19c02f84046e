/*
 * Binds the settings screen to its layout using ButterKnife's view-binding pattern. The
 * constructor looks up ten TextViews and the toolbar and writes them into the activity's fields.
 * It attaches one click listener to each of twelve row views and keeps those rows in private
 * fields. It also gathers eleven arrow views into the activity's mArrows array. unbind reverses
 * all of this exactly once: it clears the activity fields, removes each row listener and drops the
 * row references, and a second call throws.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * Each row view is kept so unbind can remove its listener, since every listener holds both
     * this binding and the activity.
     */
    private View memberView;
    private View guestView;
    private View replyAlertView;
    private View notificationView;
    private View postWriteView;
    private View postReplyView;
    private View defImgGlobalView;
    private View defImgGalleryView;
    private View screenView;
    private View readPostView;
    private View favoriteView;
    private View clearCacheView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // This overload uses the window's decor view as the search root, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // the wrong class; the quoted description names the field in that message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMemberNick = Utils.findRequiredViewAsType(source, R.id.setting_member_nick, "field 'mMemberNick'", TextView.class);
        target.mGuestNick = Utils.findRequiredViewAsType(source, R.id.setting_guest_nick, "field 'mGuestNick'", TextView.class);
        target.mPostWrite = Utils.findRequiredViewAsType(source, R.id.setting_post_write_desc, "field 'mPostWrite'", TextView.class);
        target.mReplyWrite = Utils.findRequiredViewAsType(source, R.id.setting_post_reply_desc, "field 'mReplyWrite'", TextView.class);
        target.mNowVer = Utils.findRequiredViewAsType(source, R.id.setting_now_version, "field 'mNowVer'", TextView.class);
        target.mLastVer = Utils.findRequiredViewAsType(source, R.id.setting_last_version, "field 'mLastVer'", TextView.class);
        target.mCache = Utils.findRequiredViewAsType(source, R.id.setting_cache_usage, "field 'mCache'", TextView.class);
        target.mReplyAlertValue = Utils.findRequiredViewAsType(source, R.id.setting_reply_alert_value, "field 'mReplyAlertValue'", TextView.class);
        target.mNotificationValue = Utils.findRequiredViewAsType(source, R.id.setting_notification_value, "field 'mNotificationValue'", TextView.class);
        // Each row below follows three steps: look up the row, keep it for unbind, then attach the
        // listener that calls the matching activity method.
        View view;
        view = Utils.findRequiredView(source, R.id.setting_member, "method 'onMember'");
        memberView = view;
        view.setOnClickListener(new SettingMemberClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_guest, "method 'onGuest'");
        guestView = view;
        view.setOnClickListener(new SettingGuestClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_reply_alert, "method 'onReplyAlert'");
        replyAlertView = view;
        view.setOnClickListener(new SettingReplyAlertClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_notification, "method 'onNotification'");
        notificationView = view;
        view.setOnClickListener(new SettingNotificationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_post_write, "method 'onPostWrite'");
        postWriteView = view;
        view.setOnClickListener(new SettingPostWriteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_post_reply, "method 'onPostReply'");
        postReplyView = view;
        // This row and the four after it use listener classes without the Setting prefix, but they
        // follow the same pattern of wrapping this binding and the target.
        view.setOnClickListener(new PostReplyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_def_img_global, "method 'onDefaultImageGlobal'");
        defImgGlobalView = view;
        view.setOnClickListener(new DefaultImageGlobalClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_def_img_gallery, "method 'onDefaultImageGallery'");
        defImgGalleryView = view;
        view.setOnClickListener(new DefaultImageGalleryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_screen, "method 'onScreen'");
        screenView = view;
        view.setOnClickListener(new ScreenClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_read_post, "method 'onPostRead'");
        readPostView = view;
        view.setOnClickListener(new SettingPostReadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_favorite, "method 'onFavorite'");
        favoriteView = view;
        view.setOnClickListener(new SettingFavoriteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onClearCache'");
        clearCacheView = view;
        view.setOnClickListener(new SettingClearCacheClickListener(this, target));
        // findRequiredView throws rather than returning null, so the null filter keeps all eleven
        // arrows in the order listed.
        target.mArrows = Utils.arrayFilteringNull(new View[]{
                Utils.findRequiredView(source, R.id.setting_arrow_0, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_1, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_2, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_3, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_4, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_5, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_def_img_global, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_arrow_def_img_gallery, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_reply_alert_arrow, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_notification_arrow, "field 'mArrows'"),
                Utils.findRequiredView(source, R.id.setting_favorite_arrow, "field 'mArrows'")});
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then cleared before any other work, so a repeated call finds null
        // and throws instead of touching views that are already cleared.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mMemberNick = null;
        target.mGuestNick = null;
        target.mPostWrite = null;
        target.mReplyWrite = null;
        target.mNowVer = null;
        target.mLastVer = null;
        target.mCache = null;
        target.mReplyAlertValue = null;
        target.mNotificationValue = null;
        target.mArrows = null;

        // Removing each listener breaks the view to listener to activity chain; each field is then
        // nulled so this binding keeps no views.
        memberView.setOnClickListener(null);
        memberView = null;
        guestView.setOnClickListener(null);
        guestView = null;
        replyAlertView.setOnClickListener(null);
        replyAlertView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        postWriteView.setOnClickListener(null);
        postWriteView = null;
        postReplyView.setOnClickListener(null);
        postReplyView = null;
        defImgGlobalView.setOnClickListener(null);
        defImgGlobalView = null;
        defImgGalleryView.setOnClickListener(null);
        defImgGalleryView = null;
        screenView.setOnClickListener(null);
        screenView = null;
        readPostView.setOnClickListener(null);
        readPostView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
    }
}
