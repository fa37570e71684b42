/*
 * Maps each LiveMessage to an integer view type, and builds the matching RecyclerView holder from
 * that type.
 */
package com.valsafen.message.chat.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.LiveMessage

interface MessageViewHolderFactory2 {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    fun getItemViewType(message: LiveMessage): Int

}
