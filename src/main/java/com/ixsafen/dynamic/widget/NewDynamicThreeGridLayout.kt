/*
 * Lays out a list of image URLs as one large image, a two-column grid or a three-column grid,
 * depending on how many URLs there are, and reports taps with the full list and an index.
 * bindImages hides every view, stores the list in currentPath, then picks a layout by list size.
 * For exactly 3 or 7 images, the last one goes into the separate roundedImage2 view and only the
 * rest go to the RecyclerView. The grid's click handler and both single-image views call the one
 * GridClickListener, which is registered once through setThreeGridOnClickListener.
 */
package com.ixsafen.dynamic.widget

import view.adapter.BaseBindingAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.dynamic.binding.ItemNewDynamicThreeGridBinding
import app.dynamic.binding.ThreeGridBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.ImageUrlCleaner
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.base.R as BaseR
import com.valsafen.common.R as CommonR

class NewDynamicThreeGridLayout :LinearLayout{
    /**
     * Set by initView from every constructor, so it is ready before bindImages runs.
     */
    private lateinit var viewBinding: ThreeGridBinding
    private var itemClickListener: GridClickListener? = null
    /**
     * The untrimmed list from the last non-empty bindImages call; grid taps use it for the list
     * they report.
     */
    private var currentPath: ArrayList<String>? = null

    companion object {

        /**
         * 将 dp 转换为 px。
         *
         * @param context 上下文
         * @param dp 数值
         * @return 像素值
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 gives
            // 8.25 + 0.5 = 8.75, which becomes 8 px.
            return (dp * density + 0.5f).toInt()
        }
    }

    /**
     * 懒加载九宫格 RecyclerView 的 Adapter，仅在首次使用时初始化。
     */
    private val gridAdapter by lazy {
        // First accessed in initView, so one adapter instance serves every later bind of this
        // view.
        GridImageAdapter()
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 初始化布局视图和组件，包括 RecyclerView 的适配器与装饰。
     *
     * @param context 上下文
     */
    fun initView(context: Context) {
        // Attaches the inflated layout directly to this LinearLayout, so the grid and both
        // single-image views become its children.
        viewBinding = ThreeGridBinding.inflate(LayoutInflater.from(context),this, true)

        viewBinding.recyclerContent.setHasFixedSize(true)
        val itemSpacing = dpToPx(context, 3f)
        // Spacing between cells is 3dp converted to pixels at the device density.
        viewBinding.recyclerContent.addItemDecoration(SpacingItemDecoration.Builder().setSpacing(itemSpacing).build())
        viewBinding.recyclerContent.adapter = gridAdapter

        // RecyclerView 中图片的点击事件
        gridAdapter.setOnItemClickListener {adapter, view, position ->
            if (gridAdapter.data.isNotEmpty()) {
                if (itemClickListener != null) {
                    // 阻止点击 "+" 更多的占位图
                    if (gridAdapter.data[position] == "-1") {
                        return@setOnItemClickListener
                    }
                    // The grid position is passed as the index together with the untrimmed list in
                    // currentPath; with no list bound yet, the tap does nothing.
                    currentPath?.let {
                        itemClickListener?.onImageClick(it, position)
                    }
                }
            }
        }
    }

    /**
     * 根据图片路径列表绑定到布局中，1 张、2-4 张、5-9 张及更多图片分别以不同方式展示。
     *
     * @param path 图片路径列表
     * @param uid 用户 ID（未使用）
     * @param width 宽度（未使用）
     * @param height 高度（未使用）
     */
    fun bindImages(path: ArrayList<String>, uid:String, width: Int, height: Int) {

        // 重置状态
        viewBinding.recyclerContent.visibility = View.GONE
        // All three views start hidden so a reused layout shows nothing from its previous bind; an
        // empty list returns with them still hidden.
        viewBinding.roundedImage.visibility = View.GONE
        viewBinding.roundedImage2.visibility = View.GONE

        if (path.isEmpty()) {
            return
        }

        // Stored only after the empty check, so an empty call leaves the previous list in place.
        currentPath = path

        when (path.size) {
            1 -> {
                // A single image uses roundedImage alone, and the grid stays hidden.
                viewBinding.roundedImage.visibility = View.VISIBLE

                val url = path[0]
                // 检查 Activity 是否存活
                if (ContextUtils.isActivityAlive(context)) {
                    // The load is skipped when ContextUtils reports the Activity is no longer
                    // alive, since Glide.with does not accept a destroyed Activity; the
                    // placeholder and error image are the same default icon, and corners are
                    // rounded by 6dp after a center crop.
                    Glide.with(context).asBitmap().load(url)
                        .error(CommonR.drawable.common_icon_default)
                        .placeholder(CommonR.drawable.common_icon_default)
                        .apply(RequestOptions().transform(  CenterCrop(),RoundedCorners(dpToPx(viewBinding.roundedImage.context, 6f))
                        )).into(viewBinding.roundedImage)
                }

                // Reports the tap with the untrimmed list and index 0.
                viewBinding.roundedImage.setOnClickListener {
                    itemClickListener!!.onImageClick(path, 0)
                }


            }

            2, 3, 4 -> {  //2-4 张图

                val listUrl = ArrayList<String>()

                // With 3 images, the first 2 fill one two-column grid row and the third is shown
                // in roundedImage2, e.g. [a, b, c] gives grid [a, b] with c alone below; 2 or 4
                // images all go into the grid.
                if (path.size == 3) {
                    listUrl.addAll(ImageUrlCleaner.trimSizeParams(path).subList(0, 2))
                    viewBinding.roundedImage2.visibility = View.VISIBLE
                    // 检查 Activity 是否存活
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context)
                            .asBitmap()
                            .load(ImageUrlCleaner.trimSizeParams(path)[2])
                            .error(CommonR.drawable.common_icon_default)
                            .placeholder(CommonR.drawable.common_icon_default)
                            .apply(RequestOptions().transform(
                            CenterCrop(), RoundedCorners(dpToPx(viewBinding.roundedImage.context, 6f))
                        ))
                            .into(viewBinding.roundedImage2)
                    }


                    viewBinding.roundedImage2.setOnClickListener {
                        // path.size - 1 is 2 here, the index of the image shown outside the grid.
                        itemClickListener!!.onImageClick(path, path.size - 1)
                    }
                } else {
                    listUrl.addAll(ImageUrlCleaner.trimSizeParams(path))
                }

                // 设置 RecyclerView 的布局管理器为 GridLayoutManager，并指定列数为 2
                viewBinding.recyclerContent.layoutManager = GridLayoutManager(context, 2)

                // 设置适配器数据
                gridAdapter.setList(listUrl)

                // 显示 RecyclerView
                viewBinding.recyclerContent.visibility = View.VISIBLE
            }

            // More than 9 images fall to the last branch, which puts every URL into a three-column
            // grid.
            5, 6, 7, 8, 9 -> {
                val listUrl = ArrayList<String>()

                // With 7 images, the first 6 fill two rows of three and the seventh goes to
                // roundedImage2; 5, 6, 8 and 9 images all go into the grid.
                if (path.size == 7) {
                    listUrl.addAll(ImageUrlCleaner.trimSizeParams(path).subList(0, 6))
                    viewBinding.roundedImage2.visibility = View.VISIBLE
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context)
                            .asBitmap()
                            .load(ImageUrlCleaner.trimSizeParams(path)[6])
                            .error(CommonR.drawable.common_icon_default)
                            .placeholder(CommonR.drawable.common_icon_default)
                            .apply(RequestOptions().transform(
                            CenterCrop(), RoundedCorners(dpToPx(viewBinding.roundedImage.context, 6f))
                        ))
                            .into(viewBinding.roundedImage2)
                    }

                    viewBinding.roundedImage2.setOnClickListener {
                        // path.size - 1 is 6 here, the seventh image.
                        itemClickListener!!.onImageClick(path, path.size - 1)
                    }
                } else {
                    listUrl.addAll(ImageUrlCleaner.trimSizeParams(path))
                }

                // 设置 RecyclerView 的布局管理器为 GridLayoutManager，并指定列数为 3
                viewBinding.recyclerContent.layoutManager = GridLayoutManager(context, 3)

                // 设置适配器数据
                gridAdapter.setList(listUrl)

                // 显示 RecyclerView
                viewBinding.recyclerContent.visibility = View.VISIBLE
            }

            else -> {
                // 设置 RecyclerView 的布局管理器为 GridLayoutManager，并指定列数为 3
                viewBinding.recyclerContent.layoutManager = GridLayoutManager(context, 3)

                // 设置适配器数据
                gridAdapter.setList(ImageUrlCleaner.trimSizeParams(path))

                // 显示 RecyclerView
                viewBinding.recyclerContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置九宫格图片点击回调接口，仅首次设置生效。
     *
     * @param onclick 点击监听器
     */
    fun setThreeGridOnClickListener(onclick: GridClickListener) {
        // Later calls are ignored, so a view that is rebound keeps the listener from its first
        // registration.
        if (this.itemClickListener == null) {
            this.itemClickListener = onclick
        }
    }

    /**
     * 点击回调接口。
     */
    interface GridClickListener {
        /**
         * 当图片被点击时调用。

         * @param path 图片路径列表
         * @param position 点击的图片索引
         */
        fun onImageClick(path: List<*>?, position: Int)
    }

    /**
     * GridAdapter：九宫格图片适配器，用于管理图片显示和缩放。
     */
    class GridImageAdapter : BaseBindingAdapter<String, ItemNewDynamicThreeGridBinding>() {

        /**
         * 创建 ViewBinding 对象。
         *
         * @param inflater 层级填充器
         * @param parent 父视图
         * @return ViewBinding 实例
         */
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemNewDynamicThreeGridBinding {
            // Inflated without a parent; convert replaces the image's layout params on every bind.
            return ItemNewDynamicThreeGridBinding.inflate(inflater)
        }

        /**
         * 将数据绑定到每个图片项中，根据图片数量动态调整大小。

         * @param holder 当前 ViewHolder
         * @param item 图片路径，"-1" 表示占位
         */
        override fun convert(holder: VBViewHolder<ItemNewDynamicThreeGridBinding>, item: String) {
            val imageView = holder.getView<ImageView>(R.id.image)

            val itemParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Cell size follows the adapter's item count. Fewer than 5 cells (the 2-4 image
            // layouts) get 67.5dp squares. 5 or more, including the 6 cells of a 7-image list, get
            // 43dp squares.
            if (itemCount < 5) {
                itemParams.width = dpToPx(context, 67.5f)
                itemParams.height = itemParams.width
            } else {
                itemParams.width = dpToPx(context, 43f)
                itemParams.height = itemParams.width
            }
            imageView.layoutParams = itemParams

            // 检查 Activity 是否存活
            if (ContextUtils.isActivityAlive(context)) {
                // An item equal to "-1" is drawn as a transparent color instead of a URL, and the
                // layout's click handler also ignores taps on it.
                if (item != "-1") {
                    Glide.with(imageView.context).load(item)
                        .error(CommonR.drawable.common_icon_default)
                        .placeholder(CommonR.drawable.common_icon_default)
                        .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(dpToPx(imageView.context, 6f))
                    ))
                        .into(imageView)
                } else {
                    Glide.with(imageView.context).load(BaseR.color.transparent).into(imageView)
                }
            }
        }
    }
}
