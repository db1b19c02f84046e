package com.zenderia.app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.GalleryRanking
import com.zenderia.app.state.StateHolder
import com.zenderia.app.state.StateMessages
import com.zenderia.app.util.Apis
import com.zenderia.app.view.StateAnnounceView
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Subscription

/**
 * The main screen, shown once the intro is done: the main list (MainAdapter) of the server's
 * ranking, with its load's state and a retry in the state row.
 */
class MainFragment : Fragment() {
    private var adapter: MainAdapter? = null
    private var subscription: Subscription? = null
    private val ranking = StateHolder<GalleryRanking> { Apis.getGalleryRanking() }

    fun getAdapter(): MainAdapter? = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mainAdapter = MainAdapter()
        adapter = mainAdapter
        view.findViewById<RecyclerView>(R.id.main_list)!!.apply {
            layoutManager = NonPredictiveLayoutManager()
            adapter = mainAdapter
        }
        view.findViewById<StateAnnounceView>(R.id.main_state_announce)!!.setOnRetryListener { load() }
        load()
    }

    /** The rows are built off the main thread (contentsLoad); loading and errors show in the state row. */
    private fun load() {
        subscription?.unsubscribe()
        subscription = ranking.asObservable().subscribe { state ->
            when (state.type) {
                StateMessages.SUCCESS -> GlobalScope.launch(Dispatchers.Default) { contentsLoad(state) }
                StateMessages.ERROR -> announceStateOnError(state)
                else -> announceStateOnLoad(state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.onResume()
    }

    override fun onPause() {
        adapter?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        adapter?.onDestroy()
        adapter = null
        super.onDestroyView()
    }

    /** The list's ads may take the back key first. */
    fun onBackPressed(): Boolean = adapter?.onBackPressed() ?: false
}
