/*
 * Shows a post's images either as one sized, rounded picture or as a three-column grid, and
 * reports taps as an image list plus an index. Every constructor runs initView, which inflates the
 * binding, wires the grid click handler and sets up the RecyclerView. setImages then picks the
 * single-image view or the grid by list size. For four images a "-1" placeholder is inserted at
 * index 2, so the images sit two per row. The placeholder is drawn transparent, ignores taps, and
 * is stripped from the list with the index shifted back before the listener sees it.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.dynamic.binding.ThreeGridBinding2
import app.dynamic.binding.ThreeGridItemBinding
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.ImageUrlCleaner
import com.valsafen.base.R.color
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R.drawable
import com.valsafen.common.utils.isActivityAlive
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import view.adapter.BaseBindingAdapter

class ThreeGridLayout : LinearLayout {
    private lateinit var viewBinding: ThreeGridBinding2
    private var listener: OnItemClickListener? = null
    /**
     * Created on first access, which happens inside initView when the click handler is attached.
     */
    private val gridAdapter by lazy { GridAdapter() }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = ThreeGridBinding2.inflate(LayoutInflater.from(context), this, true)
        // Taps on the "-1" placeholder return early, so the listener never gets the placeholder
        // position.
        gridAdapter.setOnItemClickListener { _, _, position ->
            if (listener != null && gridAdapter.data.isNotEmpty()) {
                if (gridAdapter.data[position] == "-1")
                    return@setOnItemClickListener
                val newList = mutableListOf<String>()
                // Five items covers both the padded four-image case and five real images. For five
                // real images newList keeps all five and no shift happens.
                if (gridAdapter.data.size == 5) {
                    gridAdapter.data.forEach {
                        if (it != "-1")
                            newList.add(it)
                    }
                    //去掉占位项后修正点击位置
                    var newPosition = position
                    // Worked example: grid [a, b, -1, c, d], tap at position 3 (c) gives newList
                    // [a, b, c, d] and newPosition 2, which points at c again.
                    if (newList.size==4 && position > 2)
                        newPosition--
                    listener?.onItemClick(newList, newPosition)
                } else
                    listener?.onItemClick(gridAdapter.data, position)
            }
        }
        //RecyclerView初始化
        viewBinding.gridRecycler.apply {
            setHasFixedSize(true)
            // Three columns, so with the placeholder at index 2 the first row is two images plus a
            // blank cell.
            layoutManager = GridLayoutManager(this.context, 3)
            // Adds 7 dp of spacing between cells, converted to pixels with the same rounding as
            // dpToPx.
            addItemDecoration(
                SpacingItemDecoration.Builder().setSpacing(dpToPx(context, 7f)).build()
            )
            adapter = gridAdapter
        }
    }

    /**
     * 显示动态图片，四张图片时也由九宫格展示
     */
    fun setImages(path: ArrayList<String>, uid: String, width: Int, height: Int) {
        // An empty list leaves both views exactly as the previous call left them.
        if (path.isEmpty()) {
            return
        }

        when (path.size) {
            1 -> {
                viewBinding.gridRecycler.visibility = GONE
                viewBinding.imageView.visibility = VISIBLE
                val imageUrl = path[0]
                val params = viewBinding.imageView.layoutParams as LayoutParams
                // Wide or square images get 240x240 dp, and tall ones get 135 dp wide by 240 dp
                // high. At density 2 that is 480x480 px or 270x480 px.
                if (width >= height) { //宽图
                    params.width = dpToPx(viewBinding.imageView.context, 240f)
                    params.height = dpToPx(viewBinding.imageView.context, 240f)
                } else { //长图
                    params.height = dpToPx(viewBinding.imageView.context, 240f)
                    params.width = dpToPx(viewBinding.imageView.context, 135f)
                }
                viewBinding.imageView.layoutParams = params
                // The load is skipped when the hosting activity is not alive, so the view keeps
                // whatever it showed before.
                if (context.isActivityAlive())
                    Glide.with(context).asBitmap().load(imageUrl)
                        .error(drawable.common_icon_default)
                        .placeholder(drawable.common_icon_default).apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(
                                    dpToPx(
                                        viewBinding.imageView.context,
                                        10f
                                    )
                                )
                            )
                        )
                        .into(viewBinding.imageView)

                // A tap reports the uncleaned path list with index 0.
                viewBinding.imageView.setOnClickListener {
                    listener?.onItemClick(path, 0)
                }
            }
            4 -> {
                // Inserts into the caller's own ArrayList, so after this call that list holds five
                // entries.
                path.add(2, "-1")
                gridAdapter.setList(ImageUrlCleaner.trimSizeParams(path))
                viewBinding.gridRecycler.visibility = VISIBLE
                viewBinding.imageView.visibility = GONE
            }
            else -> {
                // Any other size (2, 3, 5 or more) is shown unchanged after cleaning, one image
                // per cell.
                gridAdapter.setList(ImageUrlCleaner.trimSizeParams(path))
                viewBinding.gridRecycler.visibility = VISIBLE
                viewBinding.imageView.visibility = GONE
            }
        }
    }

    fun setThreeGridOnClickListener(onclick: OnItemClickListener?) {
        // Only the first listener is kept, and later calls are ignored while one is set. Passing
        // null leaves the slot open.
        if (listener == null) {
            listener = onclick
        }
    }

    class GridAdapter : BaseBindingAdapter<String, ThreeGridItemBinding>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ThreeGridItemBinding {
            // Inflated without a parent, so the root gets default layout params from the
            // RecyclerView.
            return ThreeGridItemBinding.inflate(inflater)
        }

        override fun convert(holder: VBViewHolder<ThreeGridItemBinding>, item: String) {
            val imageView = holder.getView<ImageView>(R.id.image)
            // Binding does nothing when the activity is gone, leaving the recycled cell's old
            // image in place.
            if (context.isActivityAlive()) {
                if (item != "-1") {
                    Glide.with(imageView.context).load(item)
                        .error(drawable.common_icon_default)
                        .placeholder(drawable.common_icon_default).apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(
                                    dpToPx(
                                        imageView.context,
                                        10f
                                    )
                                )
                            )
                        )
                        .into(imageView)
                } else {
                    // Paints the placeholder cell with a transparent color so it reads as an empty
                    // slot.
                    Glide.with(imageView.context).load(color.transparent).into(imageView)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(imageList: List<String>, position: Int)
    }

    companion object {
        fun dpToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Rounds to the nearest pixel. Worked example: 7 dp at density 2.75 gives 19.25 + 0.5
            // = 19.75, which becomes 19 px.
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
