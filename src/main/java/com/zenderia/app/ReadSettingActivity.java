/*
 * Shows and edits reading settings: list and reading text size, how many images stay visible, the
 * show-read-like-posts switch and the read-log option. onCreate binds the views, then fills each
 * row's summary from SettingsStore or AppPreferences. Each row click opens a ConfirmDialogBuilder
 * list; the chosen position is saved and then written back into that row's summary text. Positions
 * map to values only by the order of the label lists the dialogs are built from, so label order
 * and value order must stay in step. Views are released in onDestroy through the stored Unbinder.
 */
package com.zenderia.app;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.type.ListTextSize;
import com.zenderia.app.type.TextSize;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ThemeTintUtils;

import java.util.ArrayList;
import java.util.List;

import kr.bhbfhfb.designcompat.DesignCompat;

public class ReadSettingActivity extends RealmActivity {

    @BindView(R.id.setting_read_toolbar) protected Toolbar mToolbar;
    @BindView(R.id.setting_list_text_size_value) protected TextView mListTextSize;
    @BindView(R.id.setting_read_text_size_value) protected TextView mReadTextSize;
    @BindView(R.id.setting_read_image_hide_value) protected TextView mImageHideValue;
    @BindView(R.id.setting_read_image_hide_desc) protected TextView mImageHideDesc;
    @BindView(R.id.setting_read_show_read_like_posts_switch) protected SwitchCompat mBoxHidden;
    @BindView(R.id.setting_read_log_option_value) protected TextView mReadLogOption;
    /**
     * Choices for the image-hide dialog, in the order they are shown; a picked position indexes
     * this array directly. Integer.MAX_VALUE gets the show label and 0 the hide label, and
     * updateImageHideText checks for the same two values.
     */
    private static final int[] IMAGE_HIDE_COUNTS = {Integer.MAX_VALUE, 5, 4, 3, 2, 1, 0};
    private Unbinder unbinder;

    // 이미지 숨기기 설정 다이얼로그
    // activity를 받는 static 메서드.
    public static void showImageHideDialog(AppCompatActivity activity, Runnable runnable) {

        // Being static, the method reads its strings through the application context; the passed
        // activity is only handed to the dialog builder.
        Context context = Application.getAppContext();

        // One label per entry of IMAGE_HIDE_COUNTS at the same index; for example, index 3 holds 3
        // and gets the count label filled with "3".
        String[] lables = new String[IMAGE_HIDE_COUNTS.length];
        for (int i = 0; i < IMAGE_HIDE_COUNTS.length; i++) {
            if (IMAGE_HIDE_COUNTS[i] == Integer.MAX_VALUE) {
                lables[i] = context.getString(R.string.read_image_hide_count_show);
            } else if (IMAGE_HIDE_COUNTS[i] == 0) {
                lables[i] = context.getString(R.string.read_image_hide_count_hide);
            } else {
                lables[i] = context.getString(R.string.read_image_hide_count_value, String.valueOf(IMAGE_HIDE_COUNTS[i]));
            }
        }

        // Negative positions are dropped, so nothing is saved and the callback does not run; for p
        // = 1 the stored count becomes 5.
        ConfirmDialogBuilder.with(activity)
                .customize(builder -> builder.setTitle(R.string.setting_read_image_hide_title))
                .items(lables)
                .show()
                .filter(p -> p >= 0)
                .subscribe(p -> {
                    SettingsStore.setImageHideCount(IMAGE_HIDE_COUNTS[p]);
                    // The callback is optional; the activity passes updateImageHideText so the
                    // summary refreshes after the value is saved.
                    if (null != runnable) {
                        runnable.run();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_setting_read);
        // Binding must come before any field access below, because the @BindView fields stay null
        // until then.
        this.unbinder = ButterKnife.bind(this);

        this.setSupportActionBar(this.mToolbar);
        DesignCompat.apply(this);
        this.mToolbar.setNavigationIcon(R.drawable.btn_close);

        this.mListTextSize.setText(this.getListTextSizeLabel(this, SettingsStore.getListTextSize()));
        this.mReadTextSize.setText(this.getReadTextSizeLabel(this, SettingsStore.getReadTextSize()));
        this.updateImageHideText();
        this.mBoxHidden.setChecked(SettingsStore.isShowReadLikePosts());
        // The null button is fine because the handler reads only isChecked; it stores the loaded
        // value again even when setChecked left the switch unchanged and fired no listener.
        this.onShowReadLikePostsChanged(null, SettingsStore.isShowReadLikePosts());
        this.mReadLogOption.setText(readLogOptionLabel(AppPreferences.INSTANCE.getReadLogOption(), false));

        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{
                this.mListTextSize,
                this.mReadTextSize, this.mImageHideValue});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check and reset keep a second call from reaching unbind, which throws once the
        // bindings are cleared.
        if (null != this.unbinder) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    // 목록 글자크기 설정
    @OnClick(R.id.setting_list_text_size)
    protected void onListTextSizeClicked() {
        // Labels follow values() order, so the picked position lines up with the same constant
        // when it is passed to setListTextSize.
        ListTextSize[] values = ListTextSize.values();
        List<String> labels = new ArrayList<>();
        for (ListTextSize textSize : values) {
            labels.add(this.getListTextSizeLabel(this, textSize));
        }
        ConfirmDialogBuilder.with(this)
                .items(labels.toArray(new String[0]))
                .show()
                .filter(p -> p >= 0)
                .subscribe(this::setListTextSize);
    }

    // 글자크기 설정
    @OnClick(R.id.setting_read_text_size)
    protected void onReadTextSizeClicked() {
        // Same pattern as the list size, built in TextSize.values() order.
        TextSize[] values = TextSize.values();
        List<String> labels = new ArrayList<>();
        for (TextSize textSize : values) {
            labels.add(this.getReadTextSizeLabel(this, textSize));
        }
        ConfirmDialogBuilder.with(this)
                .items(labels.toArray(new String[0]))
                .show()
                .filter(p -> p >= 0)
                .subscribe(this::setReadTextSize);
    }

    // 이미지 숨기기 설정
    @OnClick(R.id.setting_read_image_hide)
    protected void onImageHideClicked() {
        // Passing updateImageHideText refreshes the summary once the dialog has saved a choice.
        showImageHideDialog(this, this::updateImageHideText);
    }

    // 읽은 글 표시 설정 on/off
    @OnClick(R.id.setting_read_show_read_like_posts)
    protected void onEnableClick() {
        // This only flips the switch; saving happens in onShowReadLikePostsChanged, which is bound
        // to the switch's checked change.
        this.mBoxHidden.setChecked(!this.mBoxHidden.isChecked());
    }

    @OnCheckedChanged(R.id.setting_read_show_read_like_posts_switch)
    protected void onShowReadLikePostsChanged(CompoundButton buttonView, boolean isChecked) {
        // buttonView is ignored, which lets onCreate call this directly with null.
        SettingsStore.setShowReadLikePosts(isChecked);
    }

    @OnClick(R.id.setting_read_log_option)
    protected void onReadLogOptionClicked() {

        List<String> labels = new ArrayList<>();
        // Three options, 0 to 2; the picked position is stored as the option number itself.
        for (int i = 0; i < 3; i++) {
            labels.add(readLogOptionLabel(i, true));
        }
        ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setTitle(R.string.read_log_option_title))
                .items(labels.toArray(new String[0]))
                .show()
                .filter(p -> p >= 0)
                .subscribe(this::setReadLogOption);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon, set to the close drawable in onCreate, reports as
        // android.R.id.home and behaves like back.
        if (android.R.id.home == item.getItemId()) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private String readLogOptionLabel(int option, boolean isMainLabel) {
        // Options 0 and 1 have one label each. 2 and any other value fall through to the item2
        // strings, where the dialog uses the main text and the row summary uses the sub text.
        switch (option) {
            case 0:
                return getString(R.string.read_log_option_item0);
            case 1:
                return getString(R.string.read_log_option_item1);
        }
        return isMainLabel ? getString(R.string.read_log_option_item2) : getString(R.string.read_log_option_item2_sub);
    }

    private void setReadLogOption(int option) {
        AppPreferences.INSTANCE.setReadLogOption(option);
        // The summary uses the sub label, matching what onCreate shows.
        this.mReadLogOption.setText(this.readLogOptionLabel(option, false));
    }

    private void setReadTextSize(int position) {

        // The position comes from a list built in TextSize.values() order.
        TextSize textSize = TextSize.fromPosition(position);
        SettingsStore.setReadTextSize(textSize);
        this.mReadTextSize.setText(this.getReadTextSizeLabel(this, textSize));
    }

    private void setListTextSize(int position) {

        ListTextSize listTextSize = ListTextSize.fromPosition(position);
        SettingsStore.setListTextSize(listTextSize);
        this.mListTextSize.setText(this.getListTextSizeLabel(this, listTextSize));
    }

    private void updateImageHideText() {
        // Mirrors the labels of showImageHideDialog and adds a matching description; for example,
        // a stored 4 shows the count label filled with "4" and the number description.
        int visCount = SettingsStore.getImageHideCount();
        if (visCount == Integer.MAX_VALUE) {
            // 보이기
            this.mImageHideDesc.setText(R.string.setting_read_image_hide_desc_show);
            this.mImageHideValue.setText(R.string.read_image_hide_count_show);
        } else if (visCount == 0) {
            // 숨기기
            this.mImageHideDesc.setText(R.string.setting_read_image_hide_desc_hide);
            this.mImageHideValue.setText(R.string.read_image_hide_count_hide);
        } else {
            // 개수
            String countString = String.valueOf(visCount);
            this.mImageHideDesc.setText(R.string.setting_read_image_hide_desc_number);
            this.mImageHideValue.setText(getString(R.string.read_image_hide_count_value, countString));
        }
    }

    public String getReadTextSizeLabel(@NonNull Context context, TextSize textSize) {
        // SMALL and BIG get labels 0 and 2; any other constant gets label 1.
        switch (textSize){
            case SMALL:
                return context.getString(R.string.read_text_size_0);
            case BIG:
                return context.getString(R.string.read_text_size_2);
        }
        return context.getString(R.string.read_text_size_1);
    }

    public String getListTextSizeLabel(Context context, ListTextSize listTextSize) {
        // Uses the same strings as the reading size, so both settings show identical labels for
        // matching sizes.
        switch (listTextSize){
            case SMALL:
                return context.getString(R.string.read_text_size_0);
            case BIG:
                return context.getString(R.string.read_text_size_2);
        }
        return context.getString(R.string.read_text_size_1);
    }

}
