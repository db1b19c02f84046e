/*
 * LinearLayout with a title label and a ClearableEditText. The constructor inflates and binds
 * them, and the setters pass titles, hints and a length limit straight to those views.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.text.InputFilter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;

/**
 * 문자열 입력 뷰
 */

public class InputStringView extends LinearLayout {

    @BindView(R.id.input_string_title)
    protected TextView mVwTitle;

    @BindView(R.id.input_string_text)
    protected ClearableEditText mText;

    public InputStringView(Context context) {
        super(context);

        inflate(context, R.layout.view_input_string, this);
        ButterKnife.bind(this);
    }

    public ClearableEditText getText() {
        return mText;
    }

    public String getString() {
        return mText.getText().toString();
    }

    public void setTitle(@StringRes int stringId) {
        mVwTitle.setText(stringId);
    }

    public void setTitle(String title) {
        mVwTitle.setText(title);
    }

    public void setHint(@StringRes int stringId) {
        mText.setHint(stringId);
    }

    public void setMaxLength(int maxLength) {
        // setFilters replaces the field's whole filter list, so any filter installed earlier is
        // dropped and only this length limit applies.
        mText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
