// Part of the vendored Criteo SDK; the app reaches it under this shortened name.
package com.criteo.b_2;

import com.criteo.model.AdFormat;

/**
 * An ad's listener: c when it loaded, b when it failed (d when it failed to show), a when it was clicked,
 * e when it opened, f when it closed, g when its landing page left the app, h when it was shown.
 */
public interface b_3 {
    /**
     * ClickTracker.track calls this after queueing the tracking ping.
     */
    void a(AdFormat adFormat);

    /**
     * CriteoBannerAd sends every error here, including an answer without a banner object.
     */
    void b(AdFormat adFormat);

    /**
     * CriteoBannerAd calls this after handing the html to its WebView.
     */
    void c(AdFormat adFormat);

    void d(AdFormat adFormat);

    void e(AdFormat adFormat);

    void f(AdFormat adFormat);

    void g(AdFormat adFormat);

    void h(AdFormat adFormat);
}
