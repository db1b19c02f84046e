/*
 * Joins the parts that StringUtils.isNotBlank accepts, with a divider drawable tag between each
 * pair. DrawableTags then renders the joined string into the TextView, turning each tag into an
 * image.
 */
package com.zenderia.app.span;

import android.widget.TextView;

import com.zenderia.app.helper.text.StringUtils;

public final class DividedText {
    private static final String DIVIDER = " [drawable=divider_text;] ";

    private DividedText() {

    }

    public static void setDividedText(TextView textView, CharSequence... charSequences) {
        StringBuilder builder = new StringBuilder();

        for (CharSequence value : charSequences) {
            if (StringUtils.isNotBlank(value)) {
                // The divider goes in only before a part that is kept and follows an earlier kept
                // part, so skipped values add no divider. For example, "a", "", "b" gives "a
                // [drawable=divider_text;] b".
                if (builder.length() > 0) {
                    builder.append(DIVIDER);
                }

                builder.append(value);
            }
        }

        DrawableTags.fromText(builder.toString()).into(textView);
    }
}
