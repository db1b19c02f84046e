/*
 * Activity base that applies the color theme and status bar setting read from SettingsStore,
 * routes activity results to one-shot listeners keyed by request code, and maps the hardware menu
 * key to the action_more item. The theme is chosen in onCreate and remembered, so refreshTheme can
 * compare it with the current setting and recreate the activity when it changed. startCallback
 * stores a listener before starting an activity, and onActivityResult removes and invokes it. The
 * listener map exists only between onCreate and onDestroy.
 */
package com.zenderia.app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.type.AppColorTheme;
import com.zenderia.app.util.ContextUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;

@SuppressLint("Registered")
public abstract class ThemedActivity extends AppCompatActivity {

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    /**
     * The theme applied in onCreate, compared against the setting to detect a change.
     */
    private AppColorTheme mColorAppTheme;
    /**
     * Starts true, matching a window that shows the status bar. refreshStatusBar therefore changes
     * flags only when the setting says hidden or flips later.
     */
    private boolean mStatusBar = true;
    private SparseArray<OnActivityResultListener> mOnActivityResultListeners;
    /**
     * Kept only when the prepared menu contains action_more; read by onKeyUp.
     */
    private Menu mMenu;

    private boolean hasThemeSettingChanged() {
        return AppColorTheme.from(SettingsStore.getColorTheme()) != this.mColorAppTheme;
    }

    public boolean isActive() {
        return !ToastUtils.isInactive(this);
    }

    public boolean isInactive() {
        return ToastUtils.isInactive(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (this.mOnActivityResultListeners != null) {
            final OnActivityResultListener listener = this.mOnActivityResultListeners.get(requestCode);
            if (listener != null) {
                // Removed before the call, so each listener fires at most once, and a listener
                // that registers a new one under the same code does not have it wiped.
                this.mOnActivityResultListeners.remove(requestCode);
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception from the default back handling ends the activity instead of
            // propagating.
            super.onBackPressed();
        } catch (Exception e) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Created first so startCallback works anywhere in a subclass's onCreate after its super
        // call.
        this.mOnActivityResultListeners = new SparseArray<>();

        this.mColorAppTheme = AppColorTheme.from(SettingsStore.getColorTheme());
        // setTheme comes before super.onCreate so the theme applies to the window and to views
        // created afterwards.
        this.setTheme(this.translucent() ? this.mColorAppTheme.getTranslucentThemeRes() : this.mColorAppTheme.getThemeRes());
        this.refreshStatusBar();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        this.mMenu = null;
        this.mColorAppTheme = null;

        if (this.mOnActivityResultListeners != null) {
            this.mOnActivityResultListeners.clear();
            this.mOnActivityResultListeners = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.mMenu != null && KeyEvent.KEYCODE_MENU == keyCode) {
            // Runs the action_more item as if it had been tapped, and consumes the key.
            this.mMenu.performIdentifierAction(R.id.action_more, 0);
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (menu != null && menu.findItem(R.id.action_more) != null) {
            this.mMenu = menu;
        }

        return super.onPrepareOptionsMenu(menu);
    }

    protected void refreshStatusBar() {
        final boolean showStatusBar = SettingsStore.isStatusBarVisible();
        // Returns early when nothing changed. For example, on a first call where the setting says
        // hidden, true differs from false, so fullscreen is switched on.
        if (this.mStatusBar == showStatusBar) {
            return;
        }

        this.mStatusBar = showStatusBar;

        final Window window = this.getWindow();
        final View decorView = window.getDecorView();

        if (showStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The window flag and the system UI flag change together; the mask removes only the
            // fullscreen bit and keeps the other visibility bits.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    protected boolean refreshTheme() {
        if (this.hasThemeSettingChanged()) {
            // The recreated instance reads the settings again in its onCreate, so the status bar
            // is left to that run.
            this.recreate();
            return true;
        }

        this.refreshStatusBar();

        return false;
    }

    protected boolean translucent() {
        return false;
    }

    public void startCallback(Intent intent, int requestCode, OnActivityResultListener listener) {
        if (this.mOnActivityResultListeners != null) {
            // A new listener replaces any earlier one with the same request code. Before onCreate
            // or after onDestroy the listener is not stored, but the activity is still started.
            this.mOnActivityResultListeners.put(requestCode, listener);
        }

        super.startActivityForResult(intent, requestCode);
    }

    public static void startCallback(Context context, Intent intent, int requestCode, OnActivityResultListener listener) {
        // Only starts when the context resolves to a still active ThemedActivity
        Context ctx = ContextUtils.unwrap(context);
        if (!(ctx instanceof ThemedActivity)) {
            return;
        }

        ThemedActivity activity = (ThemedActivity) ctx;

        if (!activity.isActive()) {
            return;
        }

        // Delegates to the instance method so the listener is stored before launch.
        activity.startCallback(intent, requestCode, listener);
    }
}
