/*
 * Click handler for sticker picker items. It reads the DetailItem stored on the clicked view under
 * the dccon_holder_ic_picked tag key and passes it to DcConPickerView.selectDcCon on the picker
 * view reached through the adapter.
 */
package com.zenderia.app.view;

import android.view.View;

import com.zenderia.app.R;
import com.zenderia.app.model.DetailItem;

import kotlin.jvm.internal.Intrinsics;

final class DcConClickListener implements View.OnClickListener {
    final DcConPickerView.DcConPickerAdapter adapter;

    DcConClickListener(DcConPickerView.DcConPickerAdapter dcConPickerAdapter) {
        this.adapter = dcConPickerAdapter;
    }

    @Override
    public final void onClick(View view) {
        // A missing tag, or a tag of another type, becomes null, so such clicks do nothing.
        Object tag = view.getTag(R.id.dccon_holder_ic_picked);
        if (!(tag instanceof DetailItem)) {
            tag = null;
        }
        DetailItem dccon = (DetailItem) tag;
        if (dccon != null) {
            // If the reference from getPickerViewRef yields null, the click is dropped.
            DcConPickerView pickerView = (DcConPickerView) DcConPickerView.DcConPickerAdapter.getPickerViewRef(this.adapter).get();
            if (pickerView != null) {
                Intrinsics.checkExpressionValueIsNotNull(pickerView, "mPickerView.get() ?: return@OnClickListener");
                DcConPickerView.selectDcCon(pickerView, dccon);
            }
        }
    }
}
