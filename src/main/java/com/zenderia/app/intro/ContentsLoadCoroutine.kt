/*
 * Builds list items from the loaded ranking on the calling dispatcher, then on the main thread
 * hands them to the adapter before the announce view shows the state.
 */
package com.zenderia.app.intro

import com.zenderia.app.R
import com.zenderia.app.model.GalleryRanking
import com.zenderia.app.state.StateMessages
import com.zenderia.app.view.StateAnnounceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainFragment.contentsLoad(state: StateMessages<GalleryRanking>) {
    // With no adapter, the state is not announced either.
    val adapter = getAdapter() ?: return

    val pair = MainAdapter.buildItems(state.data)

    withContext(Dispatchers.Main) {
        adapter.setItems(pair)

        view?.findViewById<StateAnnounceView>(R.id.main_state_announce)?.setState(state)
    }
}
