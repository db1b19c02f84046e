/*
 * Passes a loaded ranking state to the fragment's announce view; does nothing when the fragment
 * has no view or the widget.
 */
package com.zenderia.app.intro

import com.zenderia.app.R
import com.zenderia.app.model.GalleryRanking
import com.zenderia.app.state.StateMessages
import com.zenderia.app.view.StateAnnounceView

internal fun MainFragment.announceStateOnLoad(state: StateMessages<GalleryRanking>) {
    view?.findViewById<StateAnnounceView>(R.id.main_state_announce)?.setState(state)
}
