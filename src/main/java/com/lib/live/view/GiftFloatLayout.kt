/*
 * Shows one floating gift notice: updateFloatInfo fills it from a RoomGiftEvent (avatar, sender,
 * wording, count, style and lucky-reward badge), and updateCombo later adds to the count and the
 * reward in place. The running totals live only in the TextViews' text and are parsed back on each
 * combo. The event is kept so updateCombo knows whether the gift is lucky. The badge is a
 * LuckyWingAnimView: updateFloatInfo resets it with setType, and updateCombo queues further plays
 * on it while it is visible. init runs from the constructor, so binding is set before any other
 * method can run.
 */
package com.lib.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.SpanBuilder
import com.lib.live.R
import live.binding.RoomFloatGiftBinding
import app.json.MCJsonUtil

class GiftFloatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Log tag for the debug lines in updateFloatInfo.
     */
    var TAG = "GiftFloatLayout"

    private lateinit var binding: RoomFloatGiftBinding

    private var comboAnim: Animation? = null

    /**
     * The last event given to updateFloatInfo; updateCombo reads only its lucky flag.
     */
    private var event: RoomGiftEvent? = null

    init {
        init(context)
    }

    fun updateCombo(num: Int, reward: Int) {
        // Reads the digits after "x" back from the label, with 0 if they don't parse; e.g. "x3"
        // plus num 2 becomes "x5".
        val currentNum = binding.giftSentCountText.text.toString().substringAfter("x").toIntOrNull() ?: 0
        binding.giftSentCountText.text = "x${currentNum + num}"
        binding.giftSentCountText.startAnimation(comboAnim)
        if (event?.boolLuckyGift == true && reward > 0) {
            // The reward label holds a bare integer written by updateFloatInfo or by an earlier
            // combo, so it parses directly.
            val currentNum = binding.luckyWinAmountText.text.toString().toIntOrNull() ?: 0
            val newNum = currentNum+reward
            binding.luckyWinAmountText.text = "$newNum"
            // A play is queued only while updateFloatInfo has shown the badge and hideLuckyView
            // has not hidden it since.
            if (binding.luckyWingAnim.visibility == View.VISIBLE) {
                // Same tier thresholds as updateFloatInfo; e.g. a new total of 150 picks tier 2
                // and 1000 picks tier 3.
                val type = when {
                    newNum >= 1000 -> 3
                    newNum >= 100 -> 2
                    else -> 1
                }
                binding.luckyWingAnim.playAnim(type, formatCount(newNum))
            }
        }
    }

    /**
     * Below one million, the number is shown as it is. Above that, it is shown in millions with at
     * most one decimal and trailing zeros dropped: 2,000,000 gives "2M", 1,500,000 gives "1.5M",
     * and 1,040,000 gives "1.0", then "1", so "1M".
     */
    fun formatCount(count: Int): String {
        return if (count >= 1000000) {
            val millions = count / 1000000.0
            if (millions == millions.toLong().toDouble()) {
                "${millions.toLong()}M"
            } else {
                val formatted = String.format("%.1f", millions)
                formatted.trimEnd('0').trimEnd('.') + "M"
            }
        } else {
            count.toString()
        }
    }

    fun hideLuckyView() {
        binding.luckyWingAnim.visibility = View.GONE
    }

    fun init(context: Context) {
        // Lets children draw past this layout's own bounds.
        clipChildren = false
        clipToPadding = false
        // The inflated layout is attached to this view as its content.
        binding = RoomFloatGiftBinding.inflate(LayoutInflater.from(context), this, true)
        comboAnim = AnimationUtils.loadAnimation(context, R.anim.live_gift_combo_click)
    }

    /**
     * A null event changes nothing and keeps the previous event.
     */
    fun updateFloatInfo(event: RoomGiftEvent?) {
        event ?: return
        this.event = event
        if (event.boolLuckyGift) {
            binding.luckyWinAmountText.text = event.luckyGiftReward.toString()
        }
        binding.topGiftImage.visibility = if (event.topGift) View.VISIBLE else View.GONE
        // A non-blank giftPath selects the highlighted text colour and background; otherwise white
        // text on the small-gift background.
        if (!event.giftPath.isNullOrBlank()) {
            binding.giftSentCountText.setTextColor(Color.parseColor("#FADB53"))
            binding.giftSentNameText.setTextColor(Color.parseColor("#FADB53"))
            binding.giftInfo.setBackgroundResource(R.drawable.live_bg_high_gift)
        } else {
            binding.giftSentCountText.setTextColor(Color.parseColor("#FFFFFF"))
            binding.giftSentNameText.setTextColor(Color.parseColor("#FFFFFF"))
            binding.giftInfo.setBackgroundResource(R.drawable.live_shape_bg_room_small_gift)
        }
        // Image loads are skipped when the context's activity is not alive; all text below is
        // still set.
        if (ContextUtils.isActivityAlive(context)) {
            // Mystery info, when present, replaces the sender's real avatar and name.
            val senderAvatarUrl = event.senderMysteryInfo?.avatarUrl ?: event.senderAvatar
            Glide.with(context)
                .load(senderAvatarUrl)
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(binding.giftSentAvatar)

            Glide.with(context)
                .load(event.giftImage)
                .into(binding.giftIcon)
        }
        val senderDisplayName = event.senderMysteryInfo?.mysteryId ?: event.senderNickName
        binding.giftSentNameText.text = senderDisplayName

        // Types 1 and 2 follow the send wording with a fixed string resource; any other type shows
        // the target (its mystery id if present) and the gift name.
        binding.giftNameText.text = when(event.sendGiftType){
            1->{
                SpanBuilder.of(context.getString(R.string.live_message_send))
                    .foregroundColor(R.color.color_white)
                    .append(" ${getContext().getString(com.valsafen.widget.R.string.live_room_gift_all_room)}")
                    .foregroundColor(R.color.color_FADB53)
                    .build()
            }
            2->{
                SpanBuilder.of(context.getString(R.string.live_message_send))
                    .foregroundColor(R.color.color_white)
                    .append(" ${getContext().getString(com.valsafen.widget.R.string.live_room_gift_all_mic)}")
                    .foregroundColor(R.color.color_FADB53)
                    .build()
            }
            else->{
                val targetDisplayName =
                    event.receiverMysteryInfo?.mysteryId ?: event.targetNickName
                SpanBuilder.of(context.getString(R.string.live_message_send))
                    .foregroundColor(R.color.color_white)
                    .append(" $targetDisplayName")
                    .foregroundColor(R.color.color_FADB53)
                    .append(" ${event.giftName}")
                    .foregroundColor(R.color.color_FADB53)
                    .build()
            }
        }

        // For a gift sent to several targets the total is shown per target
        binding.giftSentCountText.text =
            if (event.sendGiftType == 0 && event.targetNameList != null && event.targetNameList!!.isNotEmpty()) {
                "x${event.giftNum / event.targetNameList!!.size}"
            } else {
                "x${event.giftNum}"
            }
        // The badge is hidden for non-lucky gifts or a zero reward, so it does not stay visible
        // from an earlier event.
        if (event.boolLuckyGift && event.luckyGiftReward > 0) {
            val luckyGiftReward = event.luckyGiftReward
            Log.d(TAG, "updateFloatInfo--luckyWingAnim.apply--${luckyGiftReward}")
            Log.d(TAG, "updateFloatInfo--luckyWingAnim.apply--${MCJsonUtil.toJson(event)}")
            binding.luckyWingAnim.apply {
                visibility = View.VISIBLE
                if (luckyGiftReward < 100) {
                    // setType clears the badge's queue and restarts its entrance, so any combo
                    // plays still queued for the previous event are dropped.
                    setType(1)
                } else if (luckyGiftReward < 1000) {
                    setType(2)
                } else {
                    setType(3)
                }
                // Same millions formatting as formatCount.
                val formattedReward = if (luckyGiftReward >= 1000000) {
                    val millions = luckyGiftReward / 1000000.0
                    if (millions == millions.toLong().toDouble()) {
                        "${millions.toLong()}M"
                    } else {
                        val formatted = String.format("%.1f", millions)
                        formatted.trimEnd('0').trimEnd('.') + "M"
                    }
                } else {
                    luckyGiftReward.toString()
                }
                setLuckyCount(formattedReward)
            }
        } else {
            binding.luckyWingAnim.visibility = View.GONE
        }
    }

    /**
     * Time in ms the badge still needs for its queued and running entrances.
     */
    fun getPendingLuckyAnimDuration(): Long {
        return binding.luckyWingAnim.getPendingAnimDuration()
    }
}
