/*
 * Binds each PK entry as a red-versus-blue row. Members are split by team side, each side's first
 * member is shown as its captain, and the rest fill a horizontal avatar list nested in the row.
 * Taps on a captain or a nested avatar pass that member to the one registered
 * OnCaptainClickListener after a fast-click check. The row is cleared before every bind, and any
 * exception while binding is caught and printed.
 */
package com.valsafen.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.main.PKListInfo
import com.valsafen.network.business.entity.main.RedAndBuleList
import databinding.LiveInputBinding
import view.adapter.BaseBindingAdapter
import app.image.CircleBorderTransform

class PkAdapter : BaseBindingAdapter<PKListInfo, LiveInputBinding>() {

    /**
     * Set at most once via setListener; the nested click listeners read it through the PkAdapter
     * they hold.
     */
    private var listener: OnCaptainClickListener? = null

    interface OnCaptainClickListener {
        fun onCaptainClick(captainInfo: RedAndBuleList)
    }

    /**
     * Taps judged too quick by ClickUtils.isFastClick are dropped, and with no listener set the
     * tap does nothing.
     */
    private fun onRedCaptainClick(redCaptainInfo: RedAndBuleList, view: View) {
        if (ClickUtils.isFastClick()) return
        listener?.onCaptainClick(redCaptainInfo)
    }

    private fun onBlueCaptainClick(blueCaptainInfo: RedAndBuleList, view: View) {
        if (ClickUtils.isFastClick()) return
        listener?.onCaptainClick(blueCaptainInfo)
    }


    override fun convert(holder: VBViewHolder<LiveInputBinding>, item: PKListInfo) {
        bindPk(holder, item)
    }

    private fun bindPk(holder: VBViewHolder<LiveInputBinding>, item: PKListInfo) {
        val redAndBuleList = item.redAndBuleList
        // Side 1 is red and 2 is blue; other values join neither side. Example: sides [1, 2, 1, 2,
        // 2] give red two members and blue three.
        val redList = redAndBuleList.filter { it.teamSide == 1 }
        val blueList = redAndBuleList.filter { it.teamSide == 2 }

        try {
            // The row is cleared first so a reused holder never keeps an earlier row's captains.
            holder.vb.redCaptainView.setOnClickListener(null)
            holder.vb.blueCaptainView.setOnClickListener(null)
            holder.vb.redRecycler.adapter = null
            holder.vb.blueRecycler.adapter = null
            holder.vb.redTitle.text = ""
            holder.vb.blueTitle.text = ""
            holder.vb.redHeat.text = ""
            holder.vb.blueHeat.text = ""
            holder.vb.redAudience.text = ""
            holder.vb.blueAudience.text = ""
            Glide.with(holder.itemView).clear(holder.vb.redBackground)
            Glide.with(holder.itemView).clear(holder.vb.blueBackground)
            Glide.with(holder.itemView).clear(holder.vb.redAvatar)
            Glide.with(holder.itemView).clear(holder.vb.blueAvatar)
            Glide.with(holder.itemView).clear(holder.vb.redFlag)
            Glide.with(holder.itemView).clear(holder.vb.blueFlag)

            // Each side's first member is its captain; an empty side throws here, and the catch
            // leaves the row as cleared above.
            val red = redList[0]
            val blue = blueList[0]

            // Images load only while the context is a live activity, since Glide rejects a
            // destroyed one; text and clicks are bound either way.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(red.background)
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.redBackground)


                Glide.with(context)
                    .load(blue.background)
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.blueBackground)

                // Captain avatars are center-cropped and then ringed in their side's colour, the
                // same transforms TeamAvatarAdapter uses for side members.
                Glide.with(context).load(red.avatar)
                    .transforms(CenterCrop(), CircleBorderTransform(1f, Color.parseColor("#FF0000")))
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.redAvatar)

                Glide.with(context).load(blue.avatar)
                    .transforms(CenterCrop(), CircleBorderTransform(1f, Color.parseColor("#0047FF")))
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.blueAvatar)

                Glide.with(context)
                    .load(red.nationFlag)
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.redFlag)

                Glide.with(context)
                    .load(blue.nationFlag)
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.blueFlag)
            }
            holder.vb.redTitle.text = red.title
            holder.vb.blueTitle.text = blue.title

            holder.vb.redHeat.text = red.heatNum.toString()
            holder.vb.blueHeat.text = blue.heatNum.toString()

            holder.vb.redAudience.text = red.audienceNum.toString()
            holder.vb.blueAudience.text = blue.audienceNum.toString()

            // Each lambda captures this bind's captain, so a tap reports the member shown when the
            // row was bound.
            holder.vb.redCaptainView.setOnClickListener { v:View -> onRedCaptainClick(red, v) }
            holder.vb.blueCaptainView.setOnClickListener { v:View -> onBlueCaptainClick(blue, v) }

            // New nested adapters are made on each bind; the argument picks the border colour they
            // draw.
            val redAdapter = TeamAvatarAdapter(1)
            val blueAdapter = TeamAvatarAdapter(2)

            // Fixed size and no item animator keep the nested list from re-measuring or animating
            // when its list is set. Clipping is off so avatars may draw past the bounds and
            // padding.
            holder.vb.redRecycler.apply {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = redAdapter
                clipChildren = false
                clipToPadding = false
            }

            holder.vb.blueRecycler.apply {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = blueAdapter
                clipChildren = false
                clipToPadding = false
            }

            // Everyone after the captain goes in the nested list, and a one-member side yields an
            // empty list. Example: red [A, B, C] shows A as captain and B, C below.
            val redRest = redList.subList(1, redList.size)
            val blueRest = blueList.subList(1, blueList.size)
            redAdapter.setList(redRest)
            blueAdapter.setList(blueRest)


            // Each click listener holds the nested adapter to find the tapped member and this
            // adapter to reach its listener.
            redAdapter?.setOnItemClickListener(RedCaptainClickListener(redAdapter!!, this@PkAdapter))
            blueAdapter?.setOnItemClickListener(BlueCaptainClickListener(blueAdapter!!, this@PkAdapter))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveInputBinding {
        return LiveInputBinding.inflate(inflater, parent, false)
    }


    /**
     * Only the first listener is kept; later calls are ignored, and nothing here clears it.
     */
    fun setListener(listener: OnCaptainClickListener) {
        if (this.listener == null) {
            this.listener = listener
        }
    }

    class RedCaptainClickListener(private val teamAdapter: TeamAvatarAdapter,private val pkAdapter: PkAdapter) :
        OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (ClickUtils.isFastClick()) return
            // A position with no item in the nested adapter ends the tap without a callback.
            val item = teamAdapter.getItemOrNull(position) ?: return
            pkAdapter.listener?.onCaptainClick(item)
        }
    }

    class BlueCaptainClickListener(private val teamAdapter: TeamAvatarAdapter,private val pkAdapter: PkAdapter) :
        OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (ClickUtils.isFastClick()) return

            val item = teamAdapter.getItemOrNull(position) ?: return
            pkAdapter.listener?.onCaptainClick(item)
        }
    }
}
