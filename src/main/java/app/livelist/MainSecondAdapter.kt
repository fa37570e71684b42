/*
 * Binding-based adapter for MainSecondActivityItem that shows each item's icon and name. Each item
 * view is sized when its binding is created, so that four fit across the screen.
 */
package app.livelist

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.binding.DiscoverSecondItemBinding
import app.util.dpToPx
import app.util.isContextAlive
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.main.MainSecondActivityItem

class MainSecondAdapter :
    BaseBindingAdapter<MainSecondActivityItem, DiscoverSecondItemBinding>() {
    override fun convert(
        holder: VBViewHolder<DiscoverSecondItemBinding>,
        item: MainSecondActivityItem,
    ) {
        if (context.isContextAlive()) {
            Glide.with(context).load(item.icon).placeholder(R.color.text_c1).into(holder.vb.secondImage)
        }
        holder.vb.secondName.text = item.name
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DiscoverSecondItemBinding {
        val binding = DiscoverSecondItemBinding.inflate(inflater, parent, false)
        val screenWidth = ScreenUtils.getScreenWidth()
        // 51dp of spacing is taken from the screen width and the rest split four ways; the height
        // keeps a 95:81 ratio. For example, a 1080px screen at density 3 gives width (1080 - 153)
        // / 4 = 231 and height 231 * 95 / 81 = 270.
        val sizeWidth = (screenWidth - dpToPx(51f).toInt()) / 4
        val layoutParams = binding.root.layoutParams
        layoutParams.width = sizeWidth
        layoutParams.height = sizeWidth * 95 / 81
        return binding
    }

}
