/*
 * Edits the guest account stored as GuestUserInfo in Realm: an enabled flag, a nickname and a
 * password. onCreate copies the stored values into the views. The switch decides whether the text
 * fields can be edited. Saving checks the fields only when the account is enabled, then writes all
 * values in an asynchronous Realm transaction. It finishes on success and shows a toast with the
 * error otherwise.
 */
package com.zenderia.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.GuestUserInfo;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import io.realm.Realm;

import kr.bhbfhfb.designcompat.DesignCompat;

public class GuestInfoActivity extends RealmActivity {

  @BindView(R.id.guest_toolbar)
  protected Toolbar mToolbar;

  @BindView(R.id.guest_bg)
  protected LinearLayout mBg;

  @BindView(R.id.guest_enable)
  protected SwitchCompat mEnable;

  @BindView(R.id.guest_nick)
  protected EditText mNick;

  @BindView(R.id.guest_password)
  protected EditText mPw;

  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guest_info);
    unbinder = ButterKnife.bind(this);
    // The soft keyboard stays hidden when the screen opens, even though the nickname field is
    // filled in.
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setSupportActionBar(mToolbar);
    DesignCompat.apply(this);

    GuestUserInfo item = GuestUserInfo.getInstance(getRealm());
    mEnable.setChecked(item.getEnabled());
    mNick.setText(item.getName());
    mPw.setText(item.getPw());
    // setChecked calls listeners only when the value changes. This direct call makes sure the
    // fields' enabled state matches the stored flag, even when the flag equals the switch's
    // default.
    onEnableStatusChanged(mEnable, mEnable.isChecked());

    mToolbar.setNavigationIcon(R.drawable.btn_close);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.save, menu);

    final MenuItem item = menu.findItem(R.id.action_save);
    if (item != null) {
      // The action view takes the button's clicks, so they are passed to onOptionsItemSelected as
      // a save.
      Button save = item.getActionView().findViewById(R.id.menu_save);
      save.setOnClickListener((v) -> onOptionsItemSelected(item));
    }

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

  @OnClick(R.id.guest_enable_view)
  protected void onEnable() {
    // Tapping the row flips the switch. The switch's checked-change listener then updates the
    // fields.
    mEnable.setChecked(!mEnable.isChecked());
  }

  @OnCheckedChanged(R.id.guest_enable)
  protected void onEnableStatusChanged(CompoundButton view, boolean checked) {
    mBg.setEnabled(checked);
    mNick.setEnabled(checked);
    mPw.setEnabled(checked);
    // Setting the switch to the value it already has does not notify it again, so this does not
    // recurse.
    mEnable.setChecked(checked);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.action_save:
        final Realm realm = getRealm();
        // With no Realm, the screen closes without saving.
        if (realm == null) {
          finish();
          return true;
        }

        // When enabled, the nickname must have at least 2 characters and the password at least 4.
        // For example, "a" shows the nickname message formatted with 2. The first failure shows a
        // dialog and keeps the screen open. When disabled, the current text is saved without
        // checks.
        if (mEnable.isChecked()) {
          final String nick = mNick.getText().toString();
          final String pw = mPw.getText().toString();
          if (StringUtils.isEmpty(nick)) {
            showMessageRes(R.string.post_write_nick_confirm);
            return true;
          }
          if (nick.length() < 2) {
            showMessage(getString(R.string.post_write_nick_more, 2));
            return true;
          }

          if (StringUtils.isEmpty(pw)) {
            showMessageRes(R.string.post_write_pw_confirm);
            return true;
          }
          if (pw.length() < 4) {
            showMessage(getString(R.string.post_write_pw_more, 4));
            return true;
          }
        }

        // The values are read on the UI thread before the background transaction, and the lambda
        // captures them as finals.
        final boolean checked = mEnable.isChecked();
        final String nick = mNick.getText().toString();
        final String pw = mPw.getText().toString();
        realm.executeTransactionAsync((r)->{
          final GuestUserInfo info = GuestUserInfo.getInstance(r);
          info.setEnabled(checked);
          info.setName(nick);
          info.setPw(pw);
          // Every save clears the second name and second password.
          info.setSecondName("");
          info.setSecondPw("");
        }, this::finish, (ex)->{
          ToastUtils.showToast(this, ex.getMessage());
        });
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Shows a dialog with the message and one OK button. The result is subscribed with no handlers,
   * so the choice is ignored.
   */
  private void showMessage(String value) {
    ConfirmDialogBuilder.with(this)
      .customize((d)->d.setMessage(value))
      .positive(android.R.string.ok)
      .show()
      .subscribe();
  }

  private void showMessageRes(@StringRes int value) {
    showMessage(getString(value));
  }
}
