/*
 * Builds each row as a bare ImageView in code and fills it with Glide, using the label's string
 * form as the address.
 */
package label

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils

/**
 * Row of user label images for UserLabelLayout; each label is an image address.
 * heightDp <= 0 keeps the image's own height.
 */
class UserLabelAdapter(private val heightDp: Int, private val loadUserInfo: Boolean) :
    BaseQuickAdapter<Any?, BaseViewHolder>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // With heightDp > 0 the height is fixed, for example 15 dp converted to pixels; otherwise
        // the image decides it.
        val height = if (heightDp > 0) ContextUtils.dpToPx(heightDp.toFloat(), parent.context) else ViewGroup.LayoutParams.WRAP_CONTENT
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply {
                marginEnd = ContextUtils.dpToPx(4f, parent.context)
            }
            // Lets the wrap_content width follow the fixed height at the image's own aspect ratio.
            adjustViewBounds = true
        }
        return createBaseViewHolder(image)
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The holder's item view is the ImageView built above, so this cast holds.
        Glide.with(holder.itemView).load(item?.toString()).into(holder.itemView as ImageView)
    }
}
