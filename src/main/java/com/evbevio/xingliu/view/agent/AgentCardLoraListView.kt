/*
 * Shows a horizontal row of recommended items. Each item is a vertical LinearLayout built in code,
 * holding a rounded CardView with an image and a one-line caption below it. The loraList field is
 * the single data source: the adapter reads it for count and binding, and the item decoration
 * reads it for edge spacing. setLoraList replaces the field together with a fresh adapter inside a
 * posted runnable. Binding stores each LoraInfo in its item view's tag, and onClick reads it back
 * to open the model detail page when the item has a non-empty uuid.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.constants.ModelDetailPageSource
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker

class AgentCardLoraListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        private const val DIVIDER_OUT_SIZE = 16f
        private const val DIVIDER_SIZE = 4f
    }

    /**
     * Read by getItemCount, onBindViewHolder and the decoration's last-item check; it is only
     * reassigned inside the runnable posted by setLoraList.
     */
    private var loraList: List<LoraRecommendationStage.LoraInfo> = emptyList()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Position 0 gets a 16dp leading gap, and its trailing gap is then set by the
                // check below like any other item's. With three items, 0 gets left 16 and right 4,
                // 1 gets right 4, and 2 gets right 16; a single item gets 16 on both sides because
                // it is both first and last.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DIVIDER_OUT_SIZE.dp.toInt()
                    outRect.right = DIVIDER_SIZE.dp.toInt()
                }
                if (parent.getChildAdapterPosition(view) == loraList.size - 1) {
                    outRect.right = DIVIDER_OUT_SIZE.dp.toInt()
                } else {
                    outRect.right = DIVIDER_SIZE.dp.toInt()
                }
            }
        })
        adapter = getNewAdapter()
    }

    /**
     * Each call returns a new adapter that keeps no list of its own: it builds rows with
     * getLoraContainer and reads loraList at bind time.
     */
    private fun getNewAdapter(): Adapter<out ViewHolder> = object : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val lora = getLoraContainer()

            return object : ViewHolder(lora) {

            }
        }

        override fun getItemCount(): Int = loraList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.tag = loraList[position]
            holder.itemView.setOnDebouncedClickListener(this@AgentCardLoraListView)
            val container = holder.itemView as ViewGroup
            // Child indices follow the order getLoraContainer adds views: 0 is the CardView, 1 the
            // TextView.
            val name = container.getChildAt(1) as TextView
            name.text = loraList[position].loraName
            val imageUrl = loraList[position].loraImageUrl
            // Null or empty URLs skip the Glide request; otherwise the placeholder drawable shows
            // while loading and again if the load fails.
            if (imageUrl.isNullOrEmpty().not()) {
                // item layout: LinearLayout -> [CardView -> ImageView, TextView]
                Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into((container.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView)
            }
        }
    }

    /**
     * The CardView is added first and the TextView second, and onBindViewHolder finds and casts
     * them by those indices, so reordering or inserting children here breaks binding.
     */
    private fun getLoraContainer(): View {
        val loraContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }

        CardView(loraContainer.context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            radius = 8f.dp
            cardElevation = 0f
            ImageView(this.context).apply {
                layoutParams = LayoutParams(80f.dp.toInt(), 107f.dp.toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
                background = AppCompatResources.getDrawable(this.context, R.drawable.image_placeholder)
            }.run {
                addView(this)
            }
        }.run {
            loraContainer.addView(this)
        }

        TextView(loraContainer.context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = 4f.dp.toInt()
            }
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textSize = 12f
            gravity = Gravity.CENTER
            setPadding(4f.dp.toInt(), 0, 4f.dp.toInt(), 0)
            setTextColor(Color.parseColor("#333333"))
        }.run {
            loraContainer.addView(this)
        }
        return loraContainer
    }

    /**
     * Every path ends in exactly one trackViewOnClick call. A null view or missing tag, and a
     * LoraInfo without a uuid, track and return early; any other tag type only tracks; a LoraInfo
     * with a uuid opens ModelDetailActivity with the AGENT page source and then tracks.
     */
    override fun onClick(v: View?) {
        val tag = v?.tag ?: run {
            ClickTracker.trackViewOnClick(v);return
        }
        when (tag) {
            is LoraRecommendationStage.LoraInfo -> {
                if (tag.loraUuid.isNullOrEmpty()) {
                    ClickTracker.trackViewOnClick(v)
                    return
                }
                ModelDetailActivity.startActivity(context, tag.loraUuid, pageSource = ModelDetailPageSource.AGENT)
            }
            else -> { }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * A null list is treated as empty. The list field and a fresh adapter are both set together
     * on the next posted frame.
     */
    fun setLoraList(loraList: List<LoraRecommendationStage.LoraInfo>?) {
        val newList = loraList ?: emptyList()
        // Posted runnables run in posting order, so if two calls come quickly the later list is
        // the one left showing.
        post {
            this.loraList = newList
            this.adapter = getNewAdapter()
            adapter?.notifyDataSetChanged()
        }
    }

}
