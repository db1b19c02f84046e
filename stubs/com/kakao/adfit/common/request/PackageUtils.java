// Stand-in for Kakao AdFit's package utility (com.kakao.adfit.common.request), which no registry serves: the hash of an
// installed package's signing certificate, as AdLog checks the QA app with it.
package com.kakao.adfit.common.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
    public static final PackageUtils INSTANCE = new PackageUtils();

    private PackageUtils() {
    }

    /** The hash code of the package's first signature; 0 when it isn't installed or holds none. */
    @SuppressWarnings("deprecation")
    public int getSignatureHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return info.signatures == null || info.signatures.length == 0 ? 0 : info.signatures[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
