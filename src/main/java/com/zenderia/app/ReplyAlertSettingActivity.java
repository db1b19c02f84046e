/*
 * Edits the reply-alert setting with a switch that starts from SettingsStore and is written back
 * only by the save action, which then closes the screen. The toolbar's close icon leaves without
 * saving. Tapping the row toggles the switch, and the save menu item's button action view sends
 * its clicks back into onOptionsItemSelected.
 */
package com.zenderia.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.util.SettingsStore;

import kr.bhbfhfb.designcompat.DesignCompat;

public class ReplyAlertSettingActivity extends RealmActivity {

    @BindView(R.id.reply_alert_setting_toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.reply_alert_setting_enable_switch)
    protected SwitchCompat mEnable;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_reply_alert);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);

        mEnable.setChecked(SettingsStore.isReplyAlertEnabled());

        // Taps on this navigation icon arrive in onOptionsItemSelected as android.R.id.home and
        // leave without saving.
        mToolbar.setNavigationIcon(R.drawable.btn_close);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.reply_alert_setting_enable)
    protected void onEnableClicked(View v) {
        // Clicking anywhere on the row flips the switch; the value is only stored when save is
        // chosen.
        mEnable.setChecked(!mEnable.isChecked());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                SettingsStore.setReplyAlertEnabled(mEnable.isChecked());
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem saveItem = menu.findItem(R.id.action_save);

        if (saveItem != null) {
            // A menu item with an action view receives no item clicks when that view is tapped, so
            // the button forwards its clicks to onOptionsItemSelected with the save item.
            final Button menuSave = saveItem.getActionView().findViewById(R.id.menu_save);
            menuSave.setOnClickListener(v -> onOptionsItemSelected(saveItem));
        }

        return super.onPrepareOptionsMenu(menu);
    }
}
