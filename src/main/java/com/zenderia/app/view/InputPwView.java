/*
 * FrameLayout wrapping one EditText for a password. After inflating and binding, the constructor
 * asks the keyboard for English input and masks typed characters, and getString returns the
 * unmasked text.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;

/**
 * 비밀번호 입력 뷰
 */

public class InputPwView extends FrameLayout {

    @BindView(R.id.input_pw_text)
    protected EditText mText;

    public InputPwView(Context context) {
        super(context);

        inflate(context, R.layout.view_input_pw, this);
        ButterKnife.bind(this);

        // A private IME option is only a hint that the keyboard may ignore.
        mText.setPrivateImeOptions("defaultInputmode=english;");

        mText.setTransformationMethod(new PasswordTransformationMethod());
    }

    public EditText getText() {
        return mText;
    }

    public String getString() {
        return mText.getText().toString();
    }
}
