/*
 * Shows the top three contributors of one PK side as a fixed row of three slots, with isHome
 * choosing home or opposing rank badges. Data arrives through setData or updateData, and neither
 * one notifies the RecyclerView, so the caller must refresh it afterwards. Slots beyond the list's
 * size, or all three slots when the list is null, show the default image and still report clicks
 * with a null contributor.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.binding.LiveItemPkContributorBinding
import com.bumptech.glide.Glide
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.PkContributor

class PkContributorAdapter(private var isHome: Boolean) :
    RecyclerView.Adapter<PkContributorAdapter.PkContributorViewHolder>() {
    private var listener: OnContributorClickListener? = null

    interface OnContributorClickListener {
        fun onContributorClick(contributor: PkContributor?)
    }

    private var data: MutableList<PkContributor>? = null

    /**
     * Unlike setData, this also switches the badge set between the home side and the opposing
     * side.
     */
    fun updateData(data: MutableList<PkContributor>?, isHome: Boolean) {
        this.data = data
        this.isHome = isHome
    }

    fun setData(data: MutableList<PkContributor>?) {
        this.data = data
    }

    fun setListener(listener: OnContributorClickListener) {
        this.listener = listener
    }

    /**
     * Returns the list the adapter holds, not a copy.
     */
    fun getData(): MutableList<PkContributor>? {
        return data
    }

    // Always three slots; empty ones show the default image
    override fun getItemCount(): Int {
        return 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkContributorViewHolder {
        return PkContributorViewHolder(
            LiveItemPkContributorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PkContributorViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class PkContributorViewHolder(private val binding: LiveItemPkContributorBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(position: Int) {
            // getOrNull keeps a list shorter than three from throwing, so slot 2 of a two-item
            // list binds as empty.
            val contributor = if (data == null) null else data!!.getOrNull(position)
            // The handler captures the contributor read at bind time but checks the listener on
            // each click, so a listener set after binding still receives clicks.
            binding.getRoot().setOnClickListener(View.OnClickListener { v ->
                if (listener != null) {
                    listener!!.onContributorClick(contributor)
                }
            })

            // Positions 0 and 1 get the first and second badges; every other position, which here
            // is only 2, gets the third.
            when (position) {
                0 -> binding.sortView.setImageResource(if (isHome) R.drawable.live_icon_home_boss1 else R.drawable.live_icon_oppside_boss1)
                1 -> binding.sortView.setImageResource(if (isHome) R.drawable.live_icon_home_boss2 else R.drawable.live_icon_oppside_boss2)
                else -> binding.sortView.setImageResource(if (isHome) R.drawable.live_icon_home_boss3 else R.drawable.live_icon_oppside_boss3)
            }
            if (contributor != null) {
                // A mystery user shows the mystery avatarUrl, falling back to the real avatar when
                // that url is null.
                Glide.with(itemView.context)
                    .load(if (contributor.mysteryManSimpleInfo != null) (contributor.mysteryManSimpleInfo?.avatarUrl ?: contributor.avatar) else contributor.avatar)
                    .circleCrop()
                    .into(binding.avatarView)
                if (contributor.boolMVPSupporter) {
                    binding.mvpView.visibility = View.VISIBLE
                } else {
                    binding.mvpView.visibility = View.GONE
                }
            } else {
                binding.avatarView.setImageResource(R.drawable.live_icon_boss_default)
                binding.mvpView.visibility = View.GONE
            }
        }
    }
}
