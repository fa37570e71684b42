/*
 * Shows personal labels as images that can be dragged. Each label is sized from its own dimensions
 * and loaded with Glide. The adapter doubles as the touch listener for every row: a press starts a
 * system drag with the row's root view as local state. On each bind every root also gets a
 * DragShadowListener built from the same dragCallback, and its position is stored in the root's
 * tag.
 */
package app.mine.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.PersonalLabelSVGA
import drag.DragListener
import drag.DragShadowListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.blankj.utilcode.util.ConvertUtils

class LabelDragAdapter(
    var items: MutableList<PersonalLabelSVGA>,
    private val dragCallback: DragListener?,
    private val dragEnabled: Boolean = false
) : RecyclerView.Adapter<LabelDragAdapter.LabelViewHolder>(),
    View.OnTouchListener {

    /**
     * Returns null when no callback was given; otherwise it wraps the callback in a new
     * DragShadowListener.
     */
    fun createDragListener(): DragShadowListener? {
        return dragCallback?.let { DragShadowListener(it) }
    }

    /**
     * Looks up the icon and root views once per holder, so later binds reuse them.
     */
    inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var labelIcon: ImageView = itemView.findViewById(R.id.iv_label)
        var labelRoot: FrameLayout = itemView.findViewById(R.id.fl_root)

    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {

        return LabelViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.mine_label_drag_item,
                    parent,
                    false
                )
        )

    }

    /**
     * Binds the label at this position, then attaches the touch and drag listeners again, because
     * a recycled root may now stand for a different position.
     */
    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {

        val label = items[position]
        try {
            // svgaWidth and svgaHeight are taken as dp and converted to pixels, so a 40dp label at
            // density 3 gets a 120px icon.
            val shapeWidth = ConvertUtils.dp2px(label.svgaWidth.toFloat())
            val shapeHeight = ConvertUtils.dp2px(label.svgaHeight.toFloat())
            val shapeParam = holder.labelIcon.layoutParams
            shapeParam.width = shapeWidth
            shapeParam.height = shapeHeight
            holder.labelIcon.layoutParams = shapeParam
            Glide.with(holder.labelIcon.context)
                .load(label.labelIcon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.labelIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The tag holds the position at bind time and is rewritten each time the root is bound.
        holder.labelRoot.tag = position
        holder.labelRoot.setOnTouchListener(this)
        holder.labelRoot.setOnDragListener(DragShadowListener(dragCallback))

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val item = ClipData.newPlainText("", "")
            val shadowBuilder = View.DragShadowBuilder(v)
            v.startDragAndDrop(item, shadowBuilder, v, 0)
            return true
        }
        return false
    }

}
