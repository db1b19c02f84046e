/*
 * Receives each StateMessages emission for the package list and always passes it to the state view
 * first. Only for messages of type 8 does it hand the PackageResponse payload to
 * DcConPickerView.showPackages.
 */
package com.zenderia.app.view;

import com.zenderia.app.R;
import com.zenderia.app.model.PackageResponse;
import com.zenderia.app.state.StateMessages;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class DcConStateObserver<T> implements Action1<StateMessages<PackageResponse>> {
    final DcConPickerView pickerView;

    DcConStateObserver(DcConPickerView dcConPickerView) {
        this.pickerView = dcConPickerView;
    }

    @Override
    public final void call(StateMessages<PackageResponse> wrapper) {
        ((StateAnnounceView) this.pickerView.findCachedView(R.id.dccon_picker_state)).setState(wrapper);
        Intrinsics.checkExpressionValueIsNotNull(wrapper, "wrapper");
        if (wrapper.getType() == 8) {
            DcConPickerView dcConPickerView = this.pickerView;
            Object data = wrapper.getData();
            // The data of a type 8 message must be non-null, or this check throws before
            // showPackages is reached.
            Intrinsics.checkExpressionValueIsNotNull(data, "wrapper.data");
            DcConPickerView.showPackages(dcConPickerView, (PackageResponse) data);
        }
    }
}
