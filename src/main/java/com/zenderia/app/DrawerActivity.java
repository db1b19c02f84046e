/*
 * Base activity for screens with a left navigation drawer whose menu items, footer links and
 * settings buttons are wired up in onCreate. Subclasses build their layout in onPrepareLayout and
 * then call setSupportActionBar, which ties the drawer to the toolbar and adds any listeners from
 * getToolbarActions. Link views carry their URL as a view tag that is read at click time. Each
 * create also checks Play services and registers for messaging when they are available. The drawer
 * reference lives from onCreate until onDestroy.
 */
package com.zenderia.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenderia.app.archive.ArchiveActivity;
import com.zenderia.app.base.BannerAdActivity;
import com.zenderia.app.browser.InAppBrowser;
import com.zenderia.app.gallery.search.CategoryAllActivity;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.msg.MessagingService;
import com.zenderia.app.util.DrawerSlideHelper;
import com.zenderia.app.util.PostNavigator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class DrawerActivity extends BannerAdActivity {

    //region View
    private DrawerLayout drawerLayout;
    //endregion

    protected void onPrepareLayout() {
    }

    //region Toolbar Drawer
    @Nullable
    protected DrawerSlideHelper.DrawerListener[] getToolbarActions() {
        // The default null means no extra drawer listeners; setSupportActionBar skips a null array
        // and also any null entries inside one.
        return null;
    }

    protected boolean isDrawerEnabled() {
        return false;
    }
    //endregion

    //region Action
    private void onPostArchive() {
        startActivity(new Intent(this, ArchiveActivity.class));
    }

    private void onGalleryAll() {
        Intent request = new Intent(this, CategoryAllActivity.class);
        startActivity(request);
    }

    private void onExternalBrowserOpenClicked(View clicked) {
        // The clicked view must carry its URL as a String tag; any other tag type makes this cast
        // throw ClassCastException.
        String url = (String) clicked.getTag();

        BrowserLauncher.openExternal(this, url);
    }

    private void onInternalBrowserOpenClicked(View clicked) {
        String url = (String) clicked.getTag();

        BrowserLauncher.open(this, url);
    }

    private void onNoticeOpenClicked() {
        PostNavigator.openPostReadAt(this, "know", 0);
    }

    private void openPcSiteInBrowser(View view) {
        String url = (String) view.getTag();
        // createRequest may return null, and in that case the click does nothing at all.
        InAppBrowser.Builder request = BrowserLauncher.createRequest(this);

        if (request != null) {
            request.desktopMode(true)
                    .userAgent("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9" + ".0.4) Gecko" + "/2010010" +
                            "1 Firefox/4.0")
                    .open(url);
        }
    }

    private void onSetting() {
        // Request code 1007 is never compared in onActivityResult, which calls refreshTheme for
        // every returning result.
        startActivityForResult(new Intent(this, SettingActivity.class), 1007);
    }
    //endregion

    protected boolean closeDrawerIfOpen() {
        // Valid only between onCreate and onDestroy, because drawerLayout is null outside that
        // span; it returns true only when it actually closed the start drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        }

        return false;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for every result, including the settings screen started with 1007 and the Play
        // services dialog started with 1011.
        boolean needsRefresh = refreshTheme();

        if (needsRefresh) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any lookup, so by the time it returns the content view must hold every id
        // used below; a missing id yields null and the setOnClickListener call throws
        // NullPointerException.
        onPrepareLayout();
        // Assigned only after onPrepareLayout, so a subclass must call setSupportActionBar after
        // super.onCreate returns, or the drawer helper receives null.
        drawerLayout = findViewById(R.id.slide);
        findViewById(R.id.main_menu_archive).setOnClickListener(v -> onPostArchive());
        findViewById(R.id.main_menu_galleries).setOnClickListener(v -> onGalleryAll());
        findViewById(R.id.copyright_term0).setOnClickListener(this::onInternalBrowserOpenClicked);
        findViewById(R.id.copyright_term1).setOnClickListener(this::onInternalBrowserOpenClicked);
        findViewById(R.id.copyright_term2).setOnClickListener(this::onInternalBrowserOpenClicked);
        findViewById(R.id.main_menu_tip).setOnClickListener(this::onInternalBrowserOpenClicked);
        findViewById(R.id.additional_contents0).setOnClickListener(this::onExternalBrowserOpenClicked);
        findViewById(R.id.additional_contents1).setOnClickListener(this::onExternalBrowserOpenClicked);
        findViewById(R.id.additional_contents2).setOnClickListener(this::onExternalBrowserOpenClicked);
        findViewById(R.id.additional_contents3).setOnClickListener(v -> onNoticeOpenClicked());
        findViewById(R.id.copyright_pc).setOnClickListener(this::openPcSiteInBrowser);
        findViewById(R.id.main_menu_config).setOnClickListener(v -> onSetting());
        findViewById(R.id.user_setting_icon).setOnClickListener(v -> onSetting());
        findViewById(R.id.user_logo).setOnClickListener(v -> closeDrawer());
        // Runs at the end of every onCreate, after all views are wired.
        checkPlayServices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the layout reference; closeDrawerIfOpen and closeDrawer must not run after
        // this.
        drawerLayout = null;
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        if (toolbar != null) {
            kr.bhbfhfb.designcompat.DesignCompat.apply(this);

            DrawerSlideHelper.DrawerListener[] listeners = getToolbarActions();
            // The drawer is attached to the toolbar first, so the listeners below are added to a
            // helper that already exists.
            DrawerSlideHelper helper = DrawerSlideHelper.attachWithToolbar(drawerLayout, toolbar);

            if (listeners != null) {
                for (DrawerSlideHelper.DrawerListener listener : listeners) {
                    if (listener != null) {
                        helper.addListener(listener);
                    }
                }
            }
        }
    }

    /**
     * On SUCCESS the device registers for messaging; on a user-resolvable error a dialog is shown
     * with request code 1011; any other status is ignored.
     */
    private void checkPlayServices() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int status = instance.isGooglePlayServicesAvailable(this);

        if (status == ConnectionResult.SUCCESS) {
            MessagingService.Companion.register(this);
        } else if (instance.isUserResolvableError(status)) {
            Dialog dialog = instance.getErrorDialog(this, status, 1011);
            dialog.show();
        }
    }

    /**
     * Works like closeDrawerIfOpen but returns nothing, and it is used when the user logo is
     * clicked.
     */
    private void closeDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
