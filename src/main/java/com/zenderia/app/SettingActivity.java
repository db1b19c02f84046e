/*
 * Shows the settings hub and keeps its displayed values in step with what is stored. onCreate
 * binds the views, tints the row arrows and shows the installed version. It then starts an
 * asynchronous request for the latest version and fills every row through updateValues from the
 * Realm user records and SettingsStore. Each row opens a sub-screen for a result, and any return
 * marks this screen's result OK and rereads the values unless refreshTheme reports true. The
 * version request and the view binding are both released in onDestroy.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.auth.LoginActivity;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.DefaultImage;
import com.zenderia.app.realm.GuestUserInfo;
import com.zenderia.app.realm.Login;
import com.zenderia.app.setting.CacheCleaner;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.FileUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;

import java.io.File;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;
import kotlin.Unit;
import kr.bhbfhfb.designcompat.DesignCompat;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The settings hub the drawer opens (request 1007): a row per settings screen with its current
 * value, the app's version and the server's latest one, and the cache with its size. Coming back
 * from a row refreshes the values, and the theme when it changed; the drawer then gets RESULT_OK.
 */
public class SettingActivity extends RealmActivity {

    /**
     * Every row uses this one code, and onActivityResult never checks the code or the result, so
     * any returning screen triggers the same refresh.
     */
    private static final int REQUEST_SETTING = 1008;

    protected Toolbar mToolbar;
    protected TextView mMemberNick;
    protected TextView mGuestNick;
    protected TextView mPostWrite;
    protected TextView mReplyWrite;
    protected TextView mNowVer;
    protected TextView mLastVer;
    protected TextView mCache;
    protected TextView mReplyAlertValue;
    protected TextView mNotificationValue;
    /**
     * Arrow icons of the rows, filled by ButterKnife.bind like the other fields and tinted
     * together in onCreate.
     */
    protected View[] mArrows;

    private Unbinder unbinder;
    /**
     * Kept so onDestroy can cancel the version request before the views it writes to are unbound.
     */
    private Subscription versionSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);
        mToolbar.setNavigationIcon(R.drawable.btn_close);
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, mArrows);

        mNowVer.setText(BuildConfig.VERSION_NAME);
        // The answer is observed on the main thread because it sets text on a view; a failed
        // request shows the unknown-version string instead.
        versionSubscription = Apis.getVersionInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> mLastVer.setText(info.getVersion()),
                        error -> mLastVer.setText(R.string.setting_version_unknown));

        updateValues();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling before unbinding keeps a late version answer from reaching mLastVer after the
        // views are released.
        DisposableUtils.unsubscribe(versionSubscription);
        // The null check and reset make a repeated destroy skip the unbind instead of unbinding
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Set on every return, whatever the sub-screen reported, so the opener always learns that
        // settings may have changed.
        setResult(Activity.RESULT_OK);
        // A new theme recreates this screen, which reads every value again.
        if (!refreshTheme()) {
            updateValues();
        }
    }

    private void updateValues() {
        Realm realm = getRealm();
        Login login = Login.getActiveUser(realm);
        // With no active login, the member row shows the none label instead of a name.
        mMemberNick.setText(login != null ? login.getName() : getString(R.string.setting_member_none));
        // The guest lookup is skipped on a null Realm. The row shows a name only for an existing,
        // enabled guest record, and reads off otherwise.
        GuestUserInfo guest = realm == null ? null : GuestUserInfo.getInstance(realm);
        mGuestNick.setText(guest != null && guest.getEnabled() ? guest.getName() : getString(R.string.setting_off));

        mPostWrite.setText(SettingsStore.isDcAppEnabled() ? R.string.setting_on : R.string.setting_off);
        // With a signature turned on, the row shows the signature text itself rather than an on
        // label.
        mReplyWrite.setText(SettingsStore.isSignatureEnabled() ? SettingsStore.getSignature() : getString(R.string.setting_off));
        mReplyAlertValue.setText(SettingsStore.isReplyAlertEnabled() ? R.string.setting_on : R.string.setting_off);
        mNotificationValue.setText(NotificationSettingActivity.getEffectLabel(this));
        updateCache();
    }

    private void updateCache() {
        mCache.setText(FileUtils.formatFileSize(sizeOf(getCacheDir())));
    }

    /**
     * Adds up the file lengths under a folder recursively. listFiles gives null for a plain file
     * or an unreadable folder; a file then counts its length and anything else counts 0. For
     * example, a cache holding a.bin of 100 bytes and sub/b.bin of 50 bytes gives 100 + 50 = 150.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private void open(Class<? extends Activity> screen) {
        // Opened for a result, so that coming back runs onActivityResult and refreshes this
        // screen.
        startActivityForResult(new Intent(this, screen), REQUEST_SETTING);
    }

    protected void onMember() {
        startActivityForResult(LoginActivity.createIntent(this, true), REQUEST_SETTING);
    }

    protected void onGuest() {
        open(GuestInfoActivity.class);
    }

    protected void onReplyAlert() {
        open(ReplyAlertSettingActivity.class);
    }

    protected void onNotification() {
        open(NotificationSettingActivity.class);
    }

    protected void onPostWrite() {
        open(WriteSettingActivity.class);
    }

    protected void onPostReply() {
        open(ReplySettingActivity.class);
    }

    protected void onDefaultImageGlobal() {
        // Opens the editor for the fixed DEFAULT_IMAGE_ID with no second argument; how it is
        // started is decided by DefaultImageSettingActivity.launch.
        DefaultImageSettingActivity.launch(this, DefaultImage.DEFAULT_IMAGE_ID, null);
    }

    protected void onDefaultImageGallery() {
        open(DefaultImageListSettingActivity.class);
    }

    protected void onScreen() {
        open(ScreenSettingActivity.class);
    }

    protected void onPostRead() {
        open(ReadSettingActivity.class);
    }

    protected void onFavorite() {
        open(FavoriteSettingActivity.class);
    }

    /** All: the cache folder and the drafts; images: Glide's caches only. */
    protected void onClearCache(View view) {
        // The position of each label is the choice: 0 clears everything and 1 clears only images,
        // which reaches clearCacheAsync as p == 0.
        String[] items = {getString(R.string.setting_clear_cache_all), getString(R.string.setting_clear_cache_image)};
        // Negative positions are dropped by the filter, so only a picked row starts a clear.
        ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setTitle(R.string.setting_clear_cache))
                .items(items)
                .show()
                .filter(p -> p >= 0)
                .subscribe(p -> CacheCleaner.clearCacheAsync(p == 0, () -> {
                    // The clear finishes later, so the size and the toast are shown only if the
                    // screen is still active by then.
                    if (isActive()) {
                        updateCache();
                        ToastUtils.showToast(this, R.string.setting_clear_cache_done);
                    }
                    // The callback is a Kotlin function returning Unit, so the Java lambda has to
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close icon arrives as the home item and behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
