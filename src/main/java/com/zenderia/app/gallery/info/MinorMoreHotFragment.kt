/*
 * Renders a list of rankings, passed in as fragment arguments, in a RecyclerView built without a
 * layout file. newInstance copies the list into the arguments, and onCreateView reads it back and
 * hands it to HotAdapter. HotAdapter binds a place, a name and a trailing icon for each row. Each
 * HotHolder wires its tap once, when it is created, so a recycled row keeps a single listener.
 */
package com.zenderia.app.gallery.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.MinorRanking
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The minor galleries' ranking handed over by MinorRankingFragment: place, name and move. Tapping
 * a gallery opens its post list.
 */
class MinorMoreHotFragment : Fragment() {

    class HotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rank: TextView = itemView.findViewById(R.id.minor_hot_item_rank)
        val name: TextView = itemView.findViewById(R.id.minor_hot_item_name)

        init {
            // The listener is Anko's coroutine handler; HotHolderClickAction gets this holder and
            // is invoked with the handler's scope and the tapped view.
            itemView.onClick { v ->
                val scope = this
                with(HotHolderClickAction(this@HotHolder)) { scope.invoke(v) }
            }
        }
    }

    class HotAdapter(val items: List<MinorRanking>) : RecyclerView.Adapter<HotHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotHolder =
            HotHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_minor_hot_item, parent, false))

        override fun onBindViewHolder(holder: HotHolder, position: Int) {
            val item = items[position]
            holder.rank.text = item.ranking.toString()
            holder.name.text = item.galleryName
            // Only the end drawable is set, and the zeros leave the other three sides empty; each
            // bind replaces whatever icon a recycled row had.
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.rankType.iconRes, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = NonPredictiveLayoutManager()
        // Missing arguments or a missing key give an empty list, so the screen shows no rows
        // instead of failing.
        list.adapter = HotAdapter(arguments?.getParcelableArrayList<MinorRanking>(ARG_RANKINGS) ?: emptyList())
        return list
    }

    companion object {
        private const val ARG_RANKINGS = "rankings"

        /**
         * The ArrayList is a copy, so later changes to the caller's list do not reach the
         * arguments.
         */
        @JvmStatic
        fun newInstance(rankings: List<MinorRanking>): MinorMoreHotFragment =
            MinorMoreHotFragment().apply { arguments = bundleOf(ARG_RANKINGS to ArrayList(rankings)) }
    }
}
