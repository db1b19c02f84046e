// Stand-in for the Criteo Publisher SDK's classes that the app reaches under their shortened names
// (com.criteo.view.r, com.criteo.b_2.b_3, com.criteo.model.AdFormat, com.criteo.view.CriteoBannerAd), which no
// registry serves: ad services are not rebuilt; see adnetwork.AdNetworks for what a load answers. The vendored
// com/criteo parts of the tree (issue 26) may take their place.
package com.criteo.b_2;

import com.criteo.model.AdFormat;

/**
 * An ad's listener: c when it loaded, b when it failed (d when it failed to show), a when it was clicked,
 * e when it opened, f when it closed, g when its landing page left the app, h when it was shown.
 */
public interface b_3 {
    void a(AdFormat adFormat);

    void b(AdFormat adFormat);

    void c(AdFormat adFormat);

    void d(AdFormat adFormat);

    void e(AdFormat adFormat);

    void f(AdFormat adFormat);

    void g(AdFormat adFormat);

    void h(AdFormat adFormat);
}
