package com.valsafen.message.chat.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.LiveMessage;

/**
 * Creates chat view holders and maps messages to their view types.
 */
public interface ChatViewHolderFactory {
    /**
     * Every value returned here must be a view type that createViewHolder accepts.
     */
    int getItemViewType(LiveMessage message);

    /**
     * Receives a viewType previously produced by getItemViewType.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
}
