/*
 * Makes http and https addresses in a TextView tappable through one shared movement method.
 * linkify installs this instance and marks up the text; onTouchEvent maps each touch to a
 * character offset, highlights a link on press, and on release passes a URLSpan's address to
 * BrowserLauncher with the view's activity. Other touches and any failure fall back to the
 * standard link handling.
 */
package com.zenderia.app.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.intro.BrowserLauncher;

import java.util.regex.Pattern;

public class AutoLinkMovementMethod extends LinkMovementMethod {

    private static AutoLinkMovementMethod instance = new AutoLinkMovementMethod();
    private final Pattern urlPattern;
    private final long longPressTimeout;

    public static AutoLinkMovementMethod getInstance() {
        return instance;
    }

    private AutoLinkMovementMethod() {
        this.urlPattern = Pattern.compile("https?://[^\"'\\s()\\[\\]<>]+");

        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    public void linkify(TextView textView) {

        MovementMethod existingMethod = null;
        try {
            existingMethod = textView.getMovementMethod();
        } catch (Exception ignored) {

        }

        // A failed lookup counts as not installed, so the method is then set.
        if (existingMethod != this) {
            textView.setMovementMethod(this);
        }

        textView.setLinksClickable(true);

        Linkify.addLinks(textView, urlPattern, "");
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        try {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Touch coordinates become layout coordinates: x 120 with 16 px left padding and
                // no scroll gives 104.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] linkSpans = buffer.getSpans(off, off, ClickableSpan.class);
                if (linkSpans.length == 0) {
                    Selection.removeSelection(buffer);
                } else {
                    if (action == MotionEvent.ACTION_UP) {
                        // On a long-clickable view, a release after the long-press timeout opens
                        // nothing. Only the first span at the offset counts, and a span that is
                        // not a URLSpan is consumed without action.
                        if (!textView.isLongClickable() || longPressTimeout > (event.getEventTime() - event
                                .getDownTime())) {
                            if (linkSpans[0] instanceof URLSpan) {
                                String url = ((URLSpan) linkSpans[0]).getURL();
                                AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(textView);
                                BrowserLauncher.open(activity, url);
                            }
                        }
                    } else /* action == ACTION_DOWN */ {
                        Selection.setSelection(buffer, buffer.getSpanStart(linkSpans[0]),
                                buffer.getSpanEnd(linkSpans[0]));
                    }

                    return true;
                }
            }
        } catch (Exception ignored) {

        }

        // Reached for other actions, for touches off a link, or after an exception above; a
        // failure here is logged and the event is reported as unhandled.
        try {
            return super.onTouchEvent(textView, buffer, event);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }

    }

}
