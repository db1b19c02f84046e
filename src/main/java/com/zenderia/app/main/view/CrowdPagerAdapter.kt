/*
 * Shows rankings in pages of ten rows inside a RecyclerView pager. Setting rankingList sets the
 * item count to 100 or 0. onCreateViewHolder builds each page as a vertical LinearLayout holding
 * ten inflated rows. onBindViewHolder maps the position to one of four pages and passes each row
 * to bindItem, which picks the ranking and fills the row through bindRankingView.
 */
package com.zenderia.app.main.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.Ranking
import com.zenderia.app.util.DisplayUtil

class CrowdPagerAdapter : RecyclerView.Adapter<CrowdHolder>() {

    /**
     * Assign the list through this property so mItemCount stays in step. onBindViewHolder reads
     * the list with !!, which holds because nothing is bound while the count is 0.
     */
    var rankingList: List<Ranking>? = null

        set(rankingList) {
            field = rankingList

            // A large fixed count lets the pager repeat its pages; pages are picked by position % 4
            this.mItemCount = if (rankingList.isNullOrEmpty()) 0 else 100
        }

    private var mItemCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrowdHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val linearLayout = LinearLayout(context)

        linearLayout.orientation = LinearLayout.VERTICAL

        // Each row gets height 0 and weight 1, so the ten rows split the page height equally.
        repeat(DEFAULT_ITEM_SIZE) {
            val itemView = inflater.inflate(R.layout.view_crowd_item, linearLayout, false)

            linearLayout.addView(
                itemView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 1f
                )
            )
        }

        return CrowdHolder(linearLayout)
    }

    override fun onBindViewHolder(holder: CrowdHolder, position: Int) {
        val linearLayout = holder.itemView as LinearLayout

        // Position 6 gives page 2, so rows 0 to 9 show list entries 20 to 29. Only the first 40
        // entries can ever appear.
        repeat(DEFAULT_ITEM_SIZE) { index ->
            bindItem(index, position % 4, linearLayout.getChildAt(index), rankingList!!)
        }
    }

    override fun getItemCount(): Int {
        return this.mItemCount
    }

    companion object {
        private const val DEFAULT_ITEM_SIZE = 10

        @JvmStatic
        fun bindRankingView(child: View, ranking: Ranking) {
            // Any exception, such as a missing view id, stops binding for this row and is dropped.
            try {
                val context = child.context
                val resize = DisplayUtil.dpToPx(8)
                val indexView = child.findViewById<TextView>(R.id.crowd_item_index)!!
                val nameView = child.findViewById<TextView>(R.id.crowd_item_name)!!
                val rankView = child.findViewById<TextView>(R.id.crowd_item_rank)!!

                indexView.text = ranking.getRanking().toString()
                // The selected state marks ranks 1 to 3.
                indexView.isSelected = ranking.getRanking() <= 3
                nameView.text = ranking.getGalleryName()

                val change = ranking.getChangeValue()

                val drawable = if (change == 0) {
                    rankView.text = ""

                    ContextCompat.getDrawable(context, R.drawable.ranking_edited)
                } else {
                    rankView.text = change.toString()

                    ContextCompat.getDrawable(context, ranking.getRankType().getIconRes())
                }
                // setCompoundDrawables draws with the drawable's own bounds, so the drawable is
                // sized to an 8dp square first.
                drawable?.setBounds(0, 0, resize, resize)
                rankView.setCompoundDrawables(null, null, drawable, null)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        private fun bindItem(index: Int, page: Int, view: View, list: List<Ranking>) {
            val ranking = list.getOrNull(index + page * DEFAULT_ITEM_SIZE)

            // INVISIBLE keeps an empty row's space. With 25 entries, page 2 shows five rows in
            // their usual slots, and the rest stay blank.
            view.visibility = if (ranking == null) View.INVISIBLE else View.VISIBLE
            if (ranking == null) return

            bindRankingView(view, ranking)

            view.setOnClickListener(RankingClickListener(ranking))
        }
    }
}
