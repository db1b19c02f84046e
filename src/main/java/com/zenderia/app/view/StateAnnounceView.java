/*
 * Builds three children in code, a progress bar, a centered message and a retry button, stacked
 * and centered. setState turns a StateMessages type into which children show: LOADING shows only
 * the bar, ERROR shows the message and the retry button, EMPTY shows only the message, and any
 * other type hides the whole view. Retry taps go to the listener set with setOnRetryListener, if
 * there is one.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.state.StateMessages;

/**
 * Announces a load's state in place of its content: a progress bar while loading, the error with
 * a retry button, or the empty text; it hides itself when idle or loaded.
 */
public class StateAnnounceView extends LinearLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private final ProgressBar progress;
    private final TextView message;
    private final Button retry;
    /**
     * Read at tap time, so it can be set or replaced after construction; while it is null, retry
     * does nothing.
     */
    private OnRetryListener onRetryListener;

    public StateAnnounceView(Context context) {
        this(context, null);
    }

    public StateAnnounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText(R.string.retry);
        retry.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
        addView(progress, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(message, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(retry, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Starts in the idle state, so the view stays hidden until a load state arrives.
        setState(StateMessages.idle());
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public void setState(StateMessages<?> state) {
        int type = state.getType();
        // Any type other than these three hides the whole view, whatever the children's own
        // visibility.
        boolean shown = type == StateMessages.LOADING || type == StateMessages.ERROR || type == StateMessages.EMPTY;
        setVisibility(shown ? VISIBLE : GONE);
        progress.setVisibility(type == StateMessages.LOADING ? VISIBLE : GONE);
        message.setVisibility(type == StateMessages.ERROR || type == StateMessages.EMPTY ? VISIBLE : GONE);
        retry.setVisibility(type == StateMessages.ERROR ? VISIBLE : GONE);
        if (type == StateMessages.ERROR) {
            // Falls back to the generic error text when the state has no error or the error has no
            // message.
            String text = state.getError() == null ? null : state.getError().getMessage();
            message.setText(text != null ? text : getContext().getString(R.string.error_error_in_process));
        } else if (type == StateMessages.EMPTY) {
            message.setText(R.string.state_empty);
        }
    }
}
