package com.zenderia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.type.ThemeColor;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.SettingsStore;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kr.bhbfhfb.designcompat.DesignCompat;
import timber.log.Timber;

/**
 * Screen settings: moving between posts by sliding, the status bar, and the colour theme. Each
 * change is stored at once; the status bar and the theme apply to this screen at once and to the
 * others when they come back (ThemedActivity.refreshTheme).
 */
public class ScreenSettingActivity extends RealmActivity {

    private static final int REQUEST_THEME = 1009;

    protected Toolbar mToolbar;
    protected SwitchCompat mSlideEnable;
    protected SwitchCompat mStatusEnable;
    protected ImageView mThemeColor;
    protected TextView mThemeName;

    private Unbinder unbinder;

    /** The answer of a confirmation passed through ScreenBooleanMapper. */
    static void onBooleanChanged(Boolean value) {
        Timber.d("screen setting confirmed: %s", value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_screen);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);
        mToolbar.setNavigationIcon(R.drawable.btn_close);

        mSlideEnable.setChecked(AppPreferences.INSTANCE.getSettingSlideEnable());
        mStatusEnable.setChecked(SettingsStore.isStatusBarVisible());
        updateThemeColor();
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void onClickSlideEnable() {
        mSlideEnable.setChecked(!mSlideEnable.isChecked());
        AppPreferences.INSTANCE.setSettingSlideEnable(mSlideEnable.isChecked());
    }

    protected void onClickStatusEnable() {
        mStatusEnable.setChecked(!mStatusEnable.isChecked());
        SettingsStore.setStatusBarVisible(mStatusEnable.isChecked());
        refreshStatusBar();
    }

    protected void onThemeColorClicked() {
        startCallback(new Intent(this, ThemeSettingActivity.class), REQUEST_THEME, (requestCode, resultCode, data) -> {
            // ThemeSettingActivity answers OK only when another theme was picked.
            if (resultCode == Activity.RESULT_OK && data != null) {
                SettingsStore.setColorTheme(data.getIntExtra("t", SettingsStore.getColorTheme()));
                refreshTheme();
            }
        });
    }

    private void updateThemeColor() {
        ThemeColor color = ThemeColor.values()[Math.min(SettingsStore.getColorTheme(), ThemeColor.values().length - 1)];
        mThemeColor.setImageResource(color.getColorResId());
        mThemeName.setText(color.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
