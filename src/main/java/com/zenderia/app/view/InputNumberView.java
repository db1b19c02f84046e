/*
 * FrameLayout with a numeric text field, increase and decrease buttons and a description label.
 * The constructor inflates the layout and binds the fields, which every other method relies on.
 * The buttons read the field through getNumber, step it by one and write it back.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.R;

/**
 * 숫자 입력 뷰
 */

public class InputNumberView extends FrameLayout {

    @BindView(R.id.input_number_decrease)
    protected View mDecrease;

    @BindView(R.id.input_number_increase)
    protected View mIncrease;

    @BindView(R.id.input_number_text)
    protected EditText mText;

    @BindView(R.id.input_number_desc)
    protected TextView mDesc;

    public InputNumberView(Context context) {
        super(context);

        inflate(context, R.layout.view_input_number, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.input_number_increase)
    protected void onIncreaseClicked() {
        // Results below zero show as 0: text "0" decreased gives -1, which is shown as "0".
        int number = getNumber() + 1;

        mText.setText(String.valueOf(Math.max(0, number)));
    }

    @OnClick(R.id.input_number_decrease)
    protected void onDecreaseClicked() {
        int number = getNumber() - 1;

        mText.setText(String.valueOf(Math.max(0, number)));
    }

    public void setNumber(int number) {
        mText.setText(String.valueOf(number));
        // Selects all the text so typing replaces it; unlike the buttons, this does not clamp
        // negative numbers.
        mText.setSelection(0, mText.getText().length());
    }

    public void setDesc(@StringRes int stringId) {
        mDesc.setText(stringId);
    }

    /**
     * Gets number from {@link #mText}
     */
    public int getNumber() {
        // Empty, non-numeric or out-of-range text reads as 0, so increase on an empty field shows
        // 1.
        try {
            return Integer.parseInt(mText.getText().toString());
        } catch (Exception ignored) {
            return 0;
        }
    }

    public EditText getText() {
        return mText;
    }
}
