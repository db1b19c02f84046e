/*
 * Edits the enable and hide flags of one Realm-stored Block chosen by the key extra, and opens the
 * per-type item editors for it. onCreate loads the Block and copies both flags into the switches
 * before attaching listeners, then sets the divider margins and row enablement to match. Later
 * changes, from the switch or from a tap on its row, go through onSwitchChanged, which writes the
 * flag in a Realm transaction and updates the layout. Taps on the word, nick, id and ip rows start
 * BlockItemAddActivity with the same key.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.memo.UserMemoActivity;
import com.zenderia.app.realm.Block;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import kr.bhbfhfb.designcompat.DesignCompat;

public class BlockSettingActivity extends RealmActivity {
    private Unbinder unbinder;

    @BindView(R.id.block_setting_toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.block_setting_scroll)
    protected ScrollView mScroll;

    @BindView(R.id.block_setting_divider)
    protected View mDivider;

    @BindView(R.id.block_setting_enable_switch)
    protected SwitchCompat mEnable;

    @BindView(R.id.block_setting_hide_switch)
    protected SwitchCompat mHide;


    private static final String EXTRA_KEY = "g";

    private Block block;
    /**
     * The Block key, passed unchanged to BlockItemAddActivity.start and to the memo screen.
     */
    private String blockKey;

    public static void start(Activity activity, String postKey) {
        Intent intent = new Intent(activity, BlockSettingActivity.class);
        intent.putExtra(EXTRA_KEY, postKey);
        // Started for a result with request code 1001; the result is RESULT_OK only if onCreate
        // gets past both failure checks, otherwise it stays cancelled.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_setting);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        DesignCompat.enableHomeAsUp(this);

        this.blockKey = getIntent().getStringExtra(EXTRA_KEY);

        if (StringUtils.isBlank(blockKey)) {
            ToastUtils.showToast(this, R.string.failed_block_initialize);
            finish();
            return;
        }


        this.block = Block.getOrCreate(getRealm(), blockKey);

        if (this.block == null) {
            ToastUtils.showToast(this, R.string.failed_block_initialize);
            finish();
            return;
        }

        // The switches are set before their listeners are attached below, so restoring the stored
        // state does not write it back to Realm.
        this.mHide.setChecked(this.block.isHidden());
        this.mEnable.setChecked(this.block.isBlockEnable());

        boolean checked = this.mEnable.isChecked();
        // The divider gets 10dp side margins while blocking is on and none while it is off, and
        // every view under mScroll is enabled or disabled to match.
        int margin = DisplayUtil.dpToPx(checked ? 10 : 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDivider.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        setChildrenEnabled(this.mScroll, checked);

        // Both switches share one handler, which tells them apart by view id.
        this.mEnable.setOnCheckedChangeListener(this::onSwitchChanged);
        this.mHide.setOnCheckedChangeListener(this::onSwitchChanged);
        // The gallery's user memos, outside the block rows: they stay open while blocking is off.
        findViewById(R.id.block_setting_memo).setOnClickListener(v -> UserMemoActivity.Companion.start(this, blockKey));

        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({
            R.id.block_setting_enable,
            R.id.block_setting_hide,
            R.id.block_setting_word,
            R.id.block_setting_nick,
            R.id.block_setting_id,
            R.id.block_setting_ip
    })
    protected void onMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.block_setting_enable:
                // Tapping a row flips its switch; setChecked fires the change listener, so the
                // Realm write happens in onSwitchChanged rather than here.
                this.mEnable.setChecked(!this.mEnable.isChecked());
                break;

            case R.id.block_setting_hide:
                this.mHide.setChecked(!this.mHide.isChecked());
                break;

            case R.id.block_setting_word:
                BlockItemAddActivity.start(this, blockKey, BlockItemAddActivity.TYPE_WORD);
                break;

            case R.id.block_setting_nick:
                BlockItemAddActivity.start(this, blockKey, BlockItemAddActivity.TYPE_NICK);
                break;

            case R.id.block_setting_id:
                BlockItemAddActivity.start(this, blockKey, BlockItemAddActivity.TYPE_ID);
                break;

            case R.id.block_setting_ip:
                BlockItemAddActivity.start(this, blockKey, BlockItemAddActivity.TYPE_IP);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    protected void onSwitchChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.block_setting_enable_switch:
                // executeTransaction runs the write synchronously on this Realm and rolls it back
                // if the lambda throws.
                getRealm().executeTransaction(realm -> {
                    block.setBlockEnable(checked);
                });

                int margin = DisplayUtil.dpToPx(checked ? 10 : 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDivider.getLayoutParams();
                params.setMargins(margin, 0, margin, 0);
                // Setting the params back makes the changed margins take effect in the next
                // layout.
                mDivider.setLayoutParams(params);

                setChildrenEnabled(this.mScroll, checked);

                break;

            case R.id.block_setting_hide_switch:
                getRealm().executeTransaction(realm -> {
                    block.setHidden(checked);
                });


                break;
        }
    }

    /**
     * Depth first: each child subtree is handled before its parent, and a view that is not a group
     * only gets setEnabled; a ScrollView holding a LinearLayout with three rows makes five calls.
     */
    private static void setChildrenEnabled(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int len = vg.getChildCount();
            for (int i = 0; i < len; ++i) {
                setChildrenEnabled(vg.getChildAt(i), enabled);
            }
        }

        view.setEnabled(enabled);
    }
}
