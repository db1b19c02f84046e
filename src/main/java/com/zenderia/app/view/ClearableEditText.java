/*
 * Shows a clear icon in the end compound-drawable slot only while the field is focused and
 * non-empty, and empties the field when a finger lifts over it. Text changes and focus changes
 * both go through updateClearIcon, and the touch handler reads the same slot, so a tap there
 * clears only while the icon is shown.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the field.
 */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.5 times the text size, e.g. 32px text gives 48px; the bounds must
        // be set because the relative setter draws drawables at their own bounds.
        int size = Math.round(getTextSize() * 1.5f);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only ACTION_UP within the icon's width of the right padding edge clears: a width of 400,
        // right padding of 16 and a 48px icon need x ≥ 336.
        if (drawables[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            // The watcher fires on this change and hides the icon again.
            setText("");
            if (onClearListener != null) onClearListener.onClear();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Called after the clear button empties the field (the searches show their recent list again). */
    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;

    public void setOnClearListener(OnClearListener listener) {
        onClearListener = listener;
    }

    /** Empties the field, as the clear button does (the block list and memo editors after an add). */
    public void clearText() {
        // Unlike the button, this does not call the OnClearListener.
        setText("");
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back as they
        // are.
        Drawable end = clearIcon != null && hasFocus() && length() > 0 ? clearIcon : null;
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
    }
}
