/*
 * Passes an error state, whose ranking may be null, to the fragment's announce view; does nothing
 * when either view is missing.
 */
package com.zenderia.app.intro

import com.zenderia.app.R
import com.zenderia.app.model.GalleryRanking
import com.zenderia.app.state.StateMessages
import com.zenderia.app.view.StateAnnounceView

internal fun MainFragment.announceStateOnError(errorState: StateMessages<GalleryRanking?>) {
    view?.findViewById<StateAnnounceView>(R.id.main_state_announce)?.setState(errorState)
}
