// Stand-in for the Adlib ad network's SDK (com.mocoplex.adlib), which no registry serves: the view its banners
// are shown in (see AdlibManager; none is ever served).
package com.mocoplex.adlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdlibAdViewContainer extends FrameLayout {
    public AdlibAdViewContainer(Context context) {
        super(context);
    }

    public AdlibAdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
