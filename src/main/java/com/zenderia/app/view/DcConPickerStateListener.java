package com.zenderia.app.view;

/**
 * Forwards the state announce action of a {@link DcConPickerView}.
 */
final class DcConPickerStateListener implements StateAnnounceView.OnRetryListener {

    final DcConPickerView picker;

    /**
     * The announce action makes the picker's presenter reload.
     */
    @Override
    public final void onRetry() {
        DcConPickerView.getPresenter(picker).reload();
    }

    DcConPickerStateListener(DcConPickerView picker) {
        super();
        this.picker = picker;
    }
}
