package com.zenderia.app.list;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zenderia.app.R;
import com.zenderia.app.util.KeyboardUtils;

/**
 * The list's filter panel (the list_stub_filter stub, inflated on first show): the notices in the list,
 * the recommended marks, swipe to read, and the page the list starts on. The checks take effect
 * when the panel is applied, which reloads the list from the chosen page.
 */
final class ListFilterPanel {
    private final PostListActivity activity;
    private final ListFilterConfig config;
    private final View view;
    private final CheckBox noticeCheck;
    private final CheckBox recommendedCheck;
    private final CheckBox swipeCheck;
    private final EditText pageInput;
    private boolean showNotice;
    private boolean showRecommended;
    private boolean swipeEnabled;

    ListFilterPanel(PostListActivity activity, ViewStub stub, ListFilterConfig config) {
        this.activity = activity;
        this.config = config;
        this.view = stub.inflate();
        this.noticeCheck = this.view.findViewById(R.id.list_filter_notice);
        this.recommendedCheck = this.view.findViewById(R.id.list_filter_recommended);
        this.swipeCheck = this.view.findViewById(R.id.list_filter_swipe);
        this.pageInput = this.view.findViewById(R.id.list_filter_page);
        this.noticeCheck.setOnCheckedChangeListener(new EnableCheckedListener(this, true));
        this.recommendedCheck.setOnCheckedChangeListener(new SelectionCheckedListener(this, true));
        this.swipeCheck.setOnCheckedChangeListener(new ToggleCheckedListener(this, true));
        this.pageInput.setOnFocusChangeListener(new TitleFocusListener(this, true, 0));
        this.view.findViewById(R.id.list_filter_apply).setOnClickListener(new OwnerClickListener(this));
    }

    /** Shows the panel with the config's values, or hides it. */
    void toggle() {
        if (this.view.getVisibility() == View.VISIBLE) {
            this.view.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(this.activity);
            return;
        }
        this.noticeCheck.setChecked(this.config.showNotice);
        this.recommendedCheck.setChecked(this.config.showRecommended);
        this.swipeCheck.setChecked(this.config.swipeEnabled);
        this.pageInput.setText(String.valueOf(this.config.initialPage));
        this.view.setVisibility(View.VISIBLE);
    }

    /** A focused input has its text selected and the keyboard shown. */
    static void handleFocus(ListFilterPanel panel, View view) {
        view.post(new SelectTextRunnable(view));
    }

    static void handleCheckedChange(ListFilterPanel panel, CompoundButton button, boolean checked) {
        if (button == panel.noticeCheck) {
            panel.showNotice = checked;
        } else if (button == panel.recommendedCheck) {
            panel.showRecommended = checked;
        } else {
            panel.swipeEnabled = checked;
        }
    }

    /** Applies the panel: the checks and the start page (1 when the input is no page) go to the config. */
    static void handleClick(ListFilterPanel panel) {
        ListFilterConfig config = panel.config;
        config.showNotice = panel.showNotice;
        config.showRecommended = panel.showRecommended;
        config.swipeEnabled = panel.swipeEnabled;
        try {
            config.initialPage = Math.max(1, Integer.parseInt(panel.pageInput.getText().toString().trim()));
        } catch (NumberFormatException e) {
            config.initialPage = 1;
        }
        panel.toggle();
        panel.activity.updateSwipeBackState();
        panel.activity.reload();
    }
}
