package com.zenderia.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.util.SettingsStore;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * Reply settings: the signature added after each reply, on or off, and its text. Stored with the
 * save menu only.
 */
public class ReplySettingActivity extends RealmActivity {

    protected Toolbar mToolbar;
    protected SwitchCompat mEnable;
    protected EditText mSignature;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_reply);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);
        mToolbar.setNavigationIcon(R.drawable.btn_close);

        mSignature.setText(SettingsStore.getSignature());
        mEnable.setChecked(SettingsStore.isSignatureEnabled());
        onEnable(mEnable, mEnable.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void onEnable(CompoundButton button, boolean isChecked) {
        mSignature.setEnabled(isChecked);
    }

    protected void onEnableClick() {
        mEnable.setChecked(!mEnable.isChecked());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        MenuItem saveItem = menu.findItem(R.id.action_save);
        // A menu item with an action view gets no item click, so its button forwards it.
        Button menuSave = saveItem.getActionView().findViewById(R.id.menu_save);
        menuSave.setOnClickListener(v -> onOptionsItemSelected(saveItem));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                SettingsStore.setSignatureEnabled(mEnable.isChecked());
                SettingsStore.setSignature(mSignature.getText().toString().trim());
                setResult(RESULT_OK);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
