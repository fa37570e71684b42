/*
 * Shows a fixed row of three ranked contributor slots for one side of a PK. The contributor list
 * and the home flag live in fields that bind reads each time a slot is drawn. updateData and
 * setData only replace those fields, so the caller has to ask the RecyclerView to redraw before a
 * change appears. Each slot picks a rank badge from its position and side, shows the contributor's
 * avatar or a default image, and passes taps to the listener registered with
 * setOnContributorClickListener.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.PkContributor
import live.binding.PkContributorItemBinding

/**
 * home picks between the home and the opposing badge sets. It is a var so that updateData can
 * switch sides.
 */
class PkContributorAdapter(private var home: Boolean) :
    RecyclerView.Adapter<PkContributorAdapter.ContributorViewHolder>() {

    /**
     * The list may be null or shorter than three; bind treats each missing entry as an empty slot.
     */
    private var contributors: List<PkContributor>? = null

    private var listener: OnContributorClickListener? = null

    /**
     * A fun interface, so callers can pass a lambda. The argument is null when an empty slot is
     * tapped.
     */
    fun interface OnContributorClickListener {
        fun onContributorClick(contributor: PkContributor?)
    }

    fun setOnContributorClickListener(listener: OnContributorClickListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorViewHolder {
        val binding = PkContributorItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContributorViewHolder(binding)
    }

    fun updateData(cons: List<PkContributor>?, isHome: Boolean) {
        contributors = cons
        this.home = isHome
    }

    fun setData(cons: List<PkContributor>?) {
        this.contributors = cons
    }

    override fun onBindViewHolder(holder: ContributorViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // Always three ranking slots; empty ones show a default avatar
        return 3
    }

    inner class ContributorViewHolder(private val binding: PkContributorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // getOrNull turns both a null list and a position past the end into null. Example:
            // with a two-item list, slot 2 gets con = null.
            val con: PkContributor? = contributors?.getOrNull(position)
            // The handler captures con at bind time, so a tap reports the contributor currently
            // shown, or null for an empty slot.
            binding.root.setOnClickListener { v: View ->
                onItemClick(con, v)
            }
            // Positions 0 and 1 get the first and second badges; else covers position 2, the third
            // slot.
            when (position) {
                0 -> {
                    binding.sortImage.setImageResource(
                        if (home) R.drawable.live_icon_home_boss1
                        else R.drawable.live_icon_oppside_boss1
                    )
                }

                1 -> {
                    binding.sortImage.setImageResource(
                        if (home) R.drawable.live_icon_home_boss2
                        else R.drawable.live_icon_oppside_boss2
                    )
                }

                else -> {
                    binding.sortImage.setImageResource(
                        if (home) R.drawable.live_icon_home_boss3
                        else R.drawable.live_icon_oppside_boss3
                    )
                }
            }
            // An empty slot explicitly sets the default image, which also replaces an avatar left
            // from an earlier bind of this recycled holder.
            if (con != null) {
                Glide.with(itemView.context).load(con.avatar).circleCrop().into(binding.avatar)
            } else {
                binding.avatar.setImageResource(R.drawable.live_icon_boss_default)
            }
        }

        
        /**
         * With no listener set, taps are ignored.
         */
        private fun onItemClick(con: PkContributor?, view: View) {
            listener?.onContributorClick(con)
        }
    }
}
