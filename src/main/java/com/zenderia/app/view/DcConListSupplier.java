/*
 * StateLoader source whose load returns the package list observable from Apis.getPackages. It
 * keeps no state, so the single INSTANCE can be shared.
 */
package com.zenderia.app.view;

import com.zenderia.app.model.PackageResponse;
import com.zenderia.app.state.StateLoader;
import com.zenderia.app.util.Apis;

final class DcConListSupplier<T> implements StateLoader.Source<T> {
    public static final DcConListSupplier INSTANCE = new DcConListSupplier();

    DcConListSupplier() {
    }

    @Override
    public final rx.Observable<PackageResponse> load() {
        return Apis.getPackages();
    }
}
