/*
 * Action run with no arguments: it looks up the picker view's state-announce widget by its id,
 * casts it to StateAnnounceView and sets it to the idle state message.
 */
package com.zenderia.app.view;

import com.zenderia.app.R;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.state.StateMessages;

import rx.functions.Action0;

final class DcConStateAnnounceAction implements Action0 {
    final DcConPickerView view;
    final DetailItem model;

    DcConStateAnnounceAction(DcConPickerView view, DetailItem detailItem) {
        this.view = view;
        this.model = detailItem;
    }

    @Override
    public final void call() {
        StateAnnounceView stateAnnounceView = (StateAnnounceView) this.view.findCachedViewById(R.id.dccon_picker_state);
        stateAnnounceView.setState(StateMessages.idle());
    }
}
