// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {

    private final String appCode;

    public CaulyAdInfoBuilder(String appCode) {
        this.appCode = appCode;
    }

    public CaulyAdInfo build() {
        return new CaulyAdInfo(appCode);
    }
}
