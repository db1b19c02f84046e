package com.zenderia.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.util.Notifications;
import com.zenderia.app.util.SettingsStore;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * The notification effect: one of the app's notification channels (Notifications), picked from a
 * list and stored at once.
 */
public class NotificationSettingActivity extends RealmActivity {

    /** The channels in the order the list shows them; the labels are their channel names. */
    static final String[] CHANNELS = {Notifications.CHANNEL_ALL, Notifications.CHANNEL_SOUND,
            Notifications.CHANNEL_VIBRATE, Notifications.CHANNEL_MUTE, Notifications.CHANNEL_STEALTH};
    private static final int[] LABELS = {R.string.notification_channel_all, R.string.notification_channel_sound,
            R.string.notification_channel_vibrate, R.string.notification_channel_mute, R.string.notification_channel_stealth};

    protected Toolbar mToolbar;
    protected TextView mEffectValue;

    private Unbinder unbinder;

    /** The label of the stored effect. */
    static String getEffectLabel(Context context) {
        int index = java.util.Arrays.asList(CHANNELS).indexOf(SettingsStore.getNotificationChannel());
        return context.getString(LABELS[Math.max(index, 0)]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_notification);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);
        mToolbar.setNavigationIcon(R.drawable.btn_close);

        mEffectValue.setText(getEffectLabel(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void onEffectClicked(View view) {
        String[] labels = new String[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getString(LABELS[i]);
        }
        ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setTitle(R.string.setting_notification_effect))
                .items(labels)
                .show()
                .filter(p -> p >= 0)
                .subscribe(p -> {
                    SettingsStore.setNotificationChannel(CHANNELS[p]);
                    mEffectValue.setText(labels[p]);
                    setResult(Activity.RESULT_OK);
                });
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
