/*
 * Binds PostListActivity's layout views into the activity's fields and wires click handlers onto
 * the menu, footer and profile views through ButterKnife's Utils lookups. The constructor must run
 * after the activity's content view exists, because each required lookup throws when its id is
 * missing and names the field or method from its description string. The binding keeps every
 * clickable view so that unbind can detach the listeners and drop the references. unbind clears
 * target first, so it can succeed only once.
 */
package com.zenderia.app.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public class PostListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private PostListActivity target;
    /**
     * The clickable views below are held only by this binding, so that unbind can find each one
     * again and remove its click listener.
     */
    private View viewToolbarTitle;
    private View viewMainMenuArchive;
    private View viewMainMenuGalleries;
    private View viewCopyrightTerm0;
    private View viewCopyrightTerm1;
    private View viewCopyrightTerm2;
    private View viewMainMenuTip;
    private View viewAdditionalContents0;
    private View viewAdditionalContents1;
    private View viewAdditionalContents2;
    private View viewAdditionalContents3;
    private View viewCopyrightPc;
    private View viewMainMenuConfig;
    private View viewUserSettingIcon;
    private View viewUserLogo;

    @UiThread
    public PostListActivity_ViewBinding(PostListActivity target) {
        // Uses the window's decor view as the lookup root. This works only after setContentView
        // has inflated the layout; before that, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostListActivity_ViewBinding(final PostListActivity target, View source) {
        this.target = target;
        // The AsType lookups also cast the view and fail if it has another class. Plain
        // findRequiredView returns a bare View, as for mContent and the two stubs.
        target.mSlide = Utils.findRequiredViewAsType(source, R.id.list_slide, "field 'mSlide'", DrawerLayout.class);
        target.mContent = Utils.findRequiredView(source, R.id.list_place, "field 'mContent'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.list_toolbar, "field 'mToolbar'", DcToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mQuickMenu = Utils.findRequiredViewAsType(source, R.id.list_quick_menu, "field 'mQuickMenu'", ViewGroup.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.list_appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mStubManagerSituation = Utils.findRequiredView(source, R.id.list_stub_manager_situation, "field 'mStubManagerSituation'");
        target.mStubFilter = Utils.findRequiredView(source, R.id.list_stub_filter, "field 'mStubFilter'");
        // Each clickable view gets its own listener instance, built with this binding and the
        // activity. The description text, here onToolbarTitleClicked, is what the error reports if
        // the view is missing.
        View temp = Utils.findRequiredView(source, R.id.toolbar_title, "method 'onToolbarTitleClicked'");
        this.viewToolbarTitle = temp;
        temp.setOnClickListener(new ToolbarTitleClickListener(this, target));
        temp = Utils.findRequiredView(source, R.id.main_menu_archive, "method 'onPostArchive'");
        this.viewMainMenuArchive = temp;
        temp.setOnClickListener(new PostArchiveClickListener(this, target));
        temp = Utils.findRequiredView(source, R.id.main_menu_galleries, "method 'onGalleryAll'");
        this.viewMainMenuGalleries = temp;
        temp.setOnClickListener(new GalleryAllClickListener(this, target));
        temp = Utils.findRequiredView(source, R.id.copyright_term0, "method 'onInternalBrowserOpenClicked'");
        this.viewCopyrightTerm0 = temp;
        temp.setOnClickListener(new InternalBrowserOpenListener(this, target));
        temp = Utils.findRequiredView(source, R.id.copyright_term1, "method 'onInternalBrowserOpenClicked'");
        this.viewCopyrightTerm1 = temp;
        temp.setOnClickListener(new InternalBrowserIconListener(this, target));
        temp = Utils.findRequiredView(source, R.id.copyright_term2, "method 'onInternalBrowserOpenClicked'");
        this.viewCopyrightTerm2 = temp;
        temp.setOnClickListener(new InternalBrowserButtonListener(this, target));
        // Likewise, main_menu_tip and additional_contents0 to 2 share
        // onExternalBrowserOpenClicked, while additional_contents3 carries onNoticeOpenClicked.
        temp = Utils.findRequiredView(source, R.id.main_menu_tip, "method 'onExternalBrowserOpenClicked'");
        this.viewMainMenuTip = temp;
        temp.setOnClickListener(new ExternalBrowserOpenListener(this, target));
        temp = Utils.findRequiredView(source, R.id.additional_contents0, "method 'onExternalBrowserOpenClicked'");
        this.viewAdditionalContents0 = temp;
        temp.setOnClickListener(new ExternalBrowserIconListener(this, target));
        temp = Utils.findRequiredView(source, R.id.additional_contents1, "method 'onExternalBrowserOpenClicked'");
        this.viewAdditionalContents1 = temp;
        temp.setOnClickListener(new ExternalBrowserLinkListener(this, target));
        temp = Utils.findRequiredView(source, R.id.additional_contents2, "method 'onExternalBrowserOpenClicked'");
        this.viewAdditionalContents2 = temp;
        temp.setOnClickListener(new ExternalBrowserButtonListener(this, target));
        temp = Utils.findRequiredView(source, R.id.additional_contents3, "method 'onNoticeOpenClicked'");
        this.viewAdditionalContents3 = temp;
        temp.setOnClickListener(new NoticeOpenListener(this, target));
        temp = Utils.findRequiredView(source, R.id.copyright_pc, "method 'onPcPage'");
        this.viewCopyrightPc = temp;
        temp.setOnClickListener(new PcPageListener(this, target));
        // main_menu_config and user_setting_icon both name onSetting, again with separate listener
        // classes.
        temp = Utils.findRequiredView(source, R.id.main_menu_config, "method 'onSetting'");
        this.viewMainMenuConfig = temp;
        temp.setOnClickListener(new SettingMenuClickListener(this, target));
        temp = Utils.findRequiredView(source, R.id.user_setting_icon, "method 'onSetting'");
        this.viewUserSettingIcon = temp;
        temp.setOnClickListener(new SettingClickListener(this, target));
        temp = Utils.findRequiredView(source, R.id.user_logo, "method 'onClickHome'");
        this.viewUserLogo = temp;
        temp.setOnClickListener(new HomeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared at once, so a second unbind sees
        // null and throws instead of touching the views again.
        PostListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields releases views from a layout that is going away.
        // Activity code that runs after unbind must expect these fields to be null.
        target.mSlide = null;
        target.mContent = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.mQuickMenu = null;
        target.mAppBar = null;
        target.mStubManagerSituation = null;
        target.mStubFilter = null;
        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the binding no longer calls back into the activity.
        this.viewToolbarTitle.setOnClickListener(null);
        this.viewToolbarTitle = null;
        this.viewMainMenuArchive.setOnClickListener(null);
        this.viewMainMenuArchive = null;
        this.viewMainMenuGalleries.setOnClickListener(null);
        this.viewMainMenuGalleries = null;
        this.viewCopyrightTerm0.setOnClickListener(null);
        this.viewCopyrightTerm0 = null;
        this.viewCopyrightTerm1.setOnClickListener(null);
        this.viewCopyrightTerm1 = null;
        this.viewCopyrightTerm2.setOnClickListener(null);
        this.viewCopyrightTerm2 = null;
        this.viewMainMenuTip.setOnClickListener(null);
        this.viewMainMenuTip = null;
        this.viewAdditionalContents0.setOnClickListener(null);
        this.viewAdditionalContents0 = null;
        this.viewAdditionalContents1.setOnClickListener(null);
        this.viewAdditionalContents1 = null;
        this.viewAdditionalContents2.setOnClickListener(null);
        this.viewAdditionalContents2 = null;
        this.viewAdditionalContents3.setOnClickListener(null);
        this.viewAdditionalContents3 = null;
        this.viewCopyrightPc.setOnClickListener(null);
        this.viewCopyrightPc = null;
        this.viewMainMenuConfig.setOnClickListener(null);
        this.viewMainMenuConfig = null;
        this.viewUserSettingIcon.setOnClickListener(null);
        this.viewUserSettingIcon = null;
        this.viewUserLogo.setOnClickListener(null);
        this.viewUserLogo = null;
    }
}
