/*
 * Binds each DynamicListBean to a feed card. The card shows the author's avatar, status dot,
 * nation flag, gender and age, labels and name, the post text, a sized video cover or an image
 * grid, the relative time, and the like, comment and gift counters. BaseBindingAdapter inflates
 * DynamicListItemBinding through createViewBinding and calls bindItem for each row. Rows are
 * recycled, so bindItem sets the visibility of every optional view on each pass instead of relying
 * on layout defaults. A tap on a grid image goes through ThreeGridClickListener to PhotoBrowser.
 */
package dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import view.adapter.BaseBindingAdapter
import app.dynamic.databinding.DynamicListItemBinding
import app.util.isContextAlive
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.PhotoBrowser
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.ixsafen.dynamic.widget.ThreeGridLayout
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfo
import com.yalantis.ucrop.util.DensityUtil

class DynamicListAdapter : BaseBindingAdapter<DynamicListBean, DynamicListItemBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): DynamicListItemBinding {
        return DynamicListItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: VBViewHolder<DynamicListItemBinding>,
        item: DynamicListBean,
    ) {
        val userInfo = item.info
        if (isContextAlive(context)) {
            Glide.with(context)
                .load(userInfo.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.avatar)
        }

        val userStatusView = holder.vb.userStatusView
        //1在线，2繁忙
        userStatusView.visibility = View.VISIBLE;
        when (userInfo.userStatus) {
            1 -> userStatusView.background = ContextCompat.getDrawable(
                userStatusView.context,
                R.drawable.dynamic_header_online
            )

            2 -> userStatusView.background = ContextCompat.getDrawable(
                userStatusView.context,
                R.drawable.dynamic_header_busy
            )

            else -> userStatusView.visibility = View.GONE

        }

        // userStatus 3 shows the living layout, and the when above hides the status dot for 3, so
        // the two are never shown together.
        holder.vb.commonLivingStateLayout.visibility = if (userInfo.userStatus == 3){
            View.VISIBLE
        }else{
            View.GONE
        }
        loadNationFlag(userInfo.nationPic,holder.vb.mineIvCountry)
        holder.vb.genderAge.setGenderAndAge(userInfo.gender.toString(),userInfo.age)
        holder.vb.mineRvLabel.setLabels(userInfo.labelList)
        holder.vb.nameGenderText.text = userInfo.nickName

        //是不是自己 【覆盖】 关注状态
        holder.vb.relationStatusLayout.visibility = if (item.isMyself || userInfo.isFollow) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val textView = holder.vb.content
        //不管dynamicType为几，只要有文字就有文字
        if (item.dynamicContent.isNotEmpty()) {
            //文字内容
            textView.setTextContent(item)
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        // Both media views are hidden before the branch below. A recycled card that last showed a
        // video or a grid therefore drops it when this item has no media or the other kind.
        holder.vb.playerContainer.visibility = View.GONE
        holder.vb.gridImages.visibility = View.GONE
        if (!item.dynamicMedia.isNullOrEmpty()) {
            if (item.dynamicType == 4 || item.dynamicType == 3) {//视频
                val container: FrameLayout = holder.vb.playerContainer
                container.visibility = View.VISIBLE
                // The cast requires playerContainer's parent to be a LinearLayout; any other
                // parent throws ClassCastException here.
                val params = container.layoutParams as LinearLayout.LayoutParams
                // Equal width and height, including both zero, take the square branch, which uses
                // a fixed 200dp height and never divides by width.
                if (item.width == item.height) {//1:1
                    params.width = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(container.context, 60f)
                    params.height = DensityUtil.dip2px(container.context, 200f)
                } else if (item.width >= item.height) {//横
                    val rate = item.height * 1f / item.width
                    params.width = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(container.context, 60f)
                    params.height = (params.width * rate).toInt()
                } else {//纵 高>宽
                    val rate = item.height * 1f / item.width
                    params.width = DensityUtil.dip2px(container.context, 146f)
                    params.height = (params.width * rate).toInt()
                }
                container.layoutParams = params
                // Only the first media entry is used as the video cover.
                holder.vb.videoView.setCover(item.dynamicMedia!![0])
            } else {
                val gridLayout: ThreeGridLayout = holder.vb.gridImages
                gridLayout.visibility = View.VISIBLE
                // The grid receives the whole media list and the item's width and height. A new
                // listener is attached on every bind so that it holds this item's user.
                gridLayout.setImagePaths(item.dynamicMedia!!, userInfo.uid.toString(), item.width, item.height)
                gridLayout.setThreeGridOnClickListener(
                    ThreeGridClickListener(gridLayout, holder, userInfo)
                )
            }
        }

        // addTime is scaled by 1000 before formatting, so 90 becomes 90000; multiplying by a Long
        // keeps the product a Long.
        holder.vb.time.text = TimeAgoFormatter.formatTimeAgo(context, item.addTime * 1000.toLong())
        holder.vb.likeImage.setImageResource(if (item.isLike) R.drawable.icon_dynamic_like else R.drawable.icon_dynamic_unlike)
        val likeCountText: TextView = holder.vb.likeCount
        likeCountText.text = item.dynamicLikeNum.toString()
        // INVISIBLE keeps the counter's space, so a zero count hides the number without shifting
        // the neighbouring icons.
        likeCountText.visibility = if (item.dynamicLikeNum > 0) View.VISIBLE else View.INVISIBLE
        val msgCountText: TextView = holder.vb.msgCount
        msgCountText.text = item.dynamicCommentNum.toString()
        msgCountText.visibility = if (item.dynamicCommentNum > 0) View.VISIBLE else View.INVISIBLE
        val giftCountText: TextView = holder.vb.giftCount
        giftCountText.text = item.dynamicRewardNum.toString()
        giftCountText.visibility = if (item.dynamicRewardNum > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Opens PhotoBrowser anchored on the card's grid view, with the tapped list, the index i and
     * the author's uid as a string.
     */
    private class ThreeGridClickListener(
        private val layout: ThreeGridLayout,
        private val holder: VBViewHolder<DynamicListItemBinding>,
        private val info: DynamicUserInfo
    ) :
        ThreeGridLayout.OnGridClickListener {
        override fun onItemClick(list: MutableList<String>, i: Int) {
            PhotoBrowser.getInstance(layout.context)
                .show(
                    holder.vb.gridImages,
                    list,
                    i,
                    info.uid.toString()
                )
        }
    }
    /**
     * Uses the same rules as the friend-select adapter. A null or empty URL clears the pending
     * Glide load and hides the flag. Otherwise the flag loads only while the context is alive, and
     * visibility is left unchanged when it is not.
     */
    fun loadNationFlag(nation: String?, view: ImageView) {
        if (nation.isNullOrEmpty()) {
            Glide.with(context).clear(view)
            view.visibility = View.GONE
        } else {
            if (isContextAlive(context)) {
                view.visibility = View.VISIBLE
                Glide.with(context)
                    .load(nation)
                    .centerCrop()
                    .into(view)
            }
        }
    }
}
