/*
 * Handles a click on a web ad when the owning listener's interactive flag is false. It marks the
 * ad as clicked and notifies listeners. It then passes the URL to the link listener for HTML ads,
 * or opens it on a new thread through UrlOpenTask. It always returns true, and when interactive is
 * true nothing at all happens.
 */
package com.dorretec.android.view;

import java.util.concurrent.Callable;

/**
 * 광고 클릭시 처리하는 Task
 *
 */
class AdClickTask implements Callable<Boolean> {
    private final String url;
    final WebAdClickListener owner;

    AdClickTask(WebAdClickListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public Boolean call() {
        if (!owner.owner.interactive) {
            // URLs containing opt_bridge skip the click bookkeeping but still go through the link
            // or open step below.
            if (!url.contains("opt_bridge")) {
                owner.owner.adView.clicked = true;
                if (AdView.bannerState == "y" && owner.owner.getListener() != null) {
                    owner.owner.getListener().onStateChanged(AdView.AdState.CLICK);
                }
                owner.owner.adView.notifyAdEvent();
            }

            // 만약 html 타입이면 링크를 사용하지 않게 하기 위해서 링크리스너에서 받아서 처리한다.
            if (owner.owner.adView.isHtmlAdType()) {
                if (url != null && !"".equals(url)) {
                    if (owner.owner.adView.getAdLinkListener() != null) {
                        owner.owner.adView.getAdLinkListener().onValues(owner.owner.adView.htmlContent, url);
                    }
                }

            } else {

                Thread thread = new Thread(new UrlOpenTask(this, url));
                thread.start();
            }
        }
        return true;
    }

}
