// Stand-in for BetterTextView (kr.better.widget), which no registry serves: the files use it as a plain
// TextView in their layouts.
package kr.better.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BetterTextView extends AppCompatTextView {
    public BetterTextView(Context context) {
        super(context);
    }

    public BetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
