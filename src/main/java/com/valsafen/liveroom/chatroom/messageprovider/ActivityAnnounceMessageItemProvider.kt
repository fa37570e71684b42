/*
 * Renders an activity-announcement chat message as a card with a cover image, title, time range,
 * expandable content and subscribe, share and like counters with icons. convert fills the views
 * from the message, and each of the three button rows turns a click into sendEvent with type 1, 2
 * or 3. sendEvent may open the login screen and stop there, or it copies the message's fields into
 * an ActivityAnnounceMsgClickEvent posted on the default EventBus. The adapter sends items to this
 * provider through the view type returned by getItemViewType.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.nav.LoginRouter
import app.user.UserSession
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.chatroom.message.ActivityAnnounceMessage
import com.valsafen.liveroom.entity.ActivityAnnounceMsgClickEvent
import com.valsafen.liveroom.widget.ExpandableTextView
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_ACTIVITY_ANNOUNCE
import com.valsafen.network.business.entity.manager.McMessage
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.eventbus.EventBus
class ActivityAnnounceMessageItemProvider : BaseItemProvider<McMessage>() {
    /**
     * Holds the most recently bound message. It is shared by every row that this provider binds
     * and is overwritten on each convert.
     */
    private var activityAnnounceMessage: ActivityAnnounceMessage? = null
    override fun getLayoutId(): Int {
        return R.layout.live_item_chatroom_message_activity_annouce
    }


    /**
     * A zero time gives an empty string. Any other value is formatted as hour:minute
     * day/month/year.
     */
    private fun getConversationFormatDate(time: Long): String? {
        if (time == 0L) return ""
        return DateUtils.formatDateTimeWithPattern(time, "HH:mm dd/MM/yyyy")
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        item: McMessage
    ) {
        // The cast throws ClassCastException if the item is not an ActivityAnnounceMessage, so
        // only such items may carry this provider's view type.
        activityAnnounceMessage = item as ActivityAnnounceMessage
        val tvTitle: TextView = helper.getView(R.id.live_tv_title)
        val tvTime: TextView = helper.getView(R.id.live_tv_time)
        val tvContent: ExpandableTextView = helper.getView(R.id.live_tv_content)
        val tvSub: TextView = helper.getView(R.id.live_tv_sub)
        val tvShare: TextView = helper.getView(R.id.live_tv_share)
        val tvLike: TextView = helper.getView(R.id.live_tv_like)
        val ivCover: ImageView = helper.getView(R.id.live_iv_cover)
        val ivSub: ImageView = helper.getView(R.id.live_iv_sub)
        val ivLike: ImageView = helper.getView(R.id.live_iv_like)
        val llSub: LinearLayout = helper.getView(R.id.live_ll_sub)
        val llShare: LinearLayout = helper.getView(R.id.live_ll_share)
        val llLike: LinearLayout = helper.getView(R.id.live_ll_like)

        // The cover load is skipped when isActivityAlive reports false. In that case the ImageView
        // is not cleared and keeps whatever it showed before.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.picUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        SizeUtils.dp2px(
                            10f
                        )
                    )
                )
                .into(ivCover)
        }
        tvTitle.text = item.title
        // A timeliness of 1 shows the in-progress string. Otherwise both times are scaled by 1000
        // and joined with " - ". For example, an effectiveStartTime of 0 formats to "", so the
        // text begins with " - " followed by the end time.
        tvTime.text =
            if (item.timeliness == 1) context.getString(R.string.live_activity_in_progress) else getConversationFormatDate(
                item.effectiveStartTime * 1000
            ) + " - " + getConversationFormatDate(item.effectiveEndTime * 1000)
        tvContent.setText(item.content)
        tvSub.text = item.subscribeNum.toString()
        tvShare.text = item.shareNum.toString()
        tvLike.text = item.unlikeNum.toString()
        if (item.haveSubscribe) ivSub.setImageResource(R.drawable.message_icon_announce_sub) else ivSub.setImageResource(
            R.drawable.message_icon_announce_unsub
        )
        if (item.beUnlike) ivLike.setImageResource(R.drawable.message_icon_announce_like) else ivLike.setImageResource(
            R.drawable.message_icon_announce_unlike
        )

        // Reading the item back from this tag at click time, instead of capturing item in the
        // lambdas, gives each listener the message from the latest bind of this view. The title
        // view's id is used only as a tag key.
        helper.itemView.setTag(R.id.live_tv_title, item)
        llSub.setSafeClickListenerIfNone {
            //点击了订阅

            sendEvent(1, helper.itemView.getTag(R.id.live_tv_title) as ActivityAnnounceMessage, helper.position)
        }
        llShare.setSafeClickListenerIfNone {

            //点击了分享
            sendEvent(2, helper.itemView.getTag(R.id.live_tv_title) as ActivityAnnounceMessage, helper.position)
        }
        llLike.setSafeClickListenerIfNone {
            //点击了点赞
            sendEvent(3, helper.itemView.getTag(R.id.live_tv_title) as ActivityAnnounceMessage, helper.position)
        }
    }

    /**
     * The type is 1 for subscribe, 2 for share and 3 for like, posted as type. The index is
     * the adapter position at click time.
     */
    private fun sendEvent(type: Int, item: ActivityAnnounceMessage, index: Int) {
        if (UserSession.isLoggedIn()) {
            LoginRouter.openLoginCancelable(true)
            return
        }

        // Every field of the message is copied into the event, and the click type and position are
        // added.
        EventBus.getDefault().post(
            ActivityAnnounceMsgClickEvent(
                type = type,
                id = item.id,
                title = item.title,
                content = item.content,
                picUrl = item.picUrl,
                effectiveStartTime = item.effectiveStartTime,
                effectiveEndTime = item.effectiveEndTime,
                dateline = item.dateline,
                subscribeNum = item.subscribeNum,
                shareNum = item.shareNum,
                unlikeNum = item.unlikeNum,
                haveSubscribe = item.haveSubscribe,
                beUnlike = item.beUnlike,
                unReadNum = item.unReadNum,
                openContent = item.openContent,
                position = index
            )
        )
    }

    /**
     * The adapter uses this constant to pick this provider for announcement messages.
     */
    override fun getItemViewType(): Int {
        return MESSAGE_TYPE_ACTIVITY_ANNOUNCE
    }
}
