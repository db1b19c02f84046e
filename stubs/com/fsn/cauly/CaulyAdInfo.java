// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

/** A placement's settings: its app code. */
public class CaulyAdInfo {

    final String appCode;

    CaulyAdInfo(String appCode) {
        this.appCode = appCode;
    }
}
