/*
 * Carries a room's vote ranking list through a Parcel. writeToParcel writes the list size, then
 * each item's own data, then roomId and messageId, and CREATOR reads them back in that order, so
 * both sides must change together.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class VoteRankMessage(
    val voteList: ArrayList<VoteRankItem>,
    val roomId: Int,
    var messageId: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteRankMessage> = object : Parcelable.Creator<VoteRankMessage> {
            override fun createFromParcel(parcel: Parcel): VoteRankMessage {
                // 依次读取之前写入的数据
                val listSize = parcel.readInt()
                // The list is presized from the written count. A count of 0 gives an empty list
                // and skips the loop.
                val voteList = ArrayList<VoteRankItem>(listSize)
                for (i in 0 until listSize) {
                    // Each item must read exactly what VoteRankItem.writeToParcel wrote, or roomId
                    // and messageId are read from the wrong place.
                    voteList.add(VoteRankItem.CREATOR.createFromParcel(parcel))
                }
                val roomId = parcel.readInt()
                val messageId = parcel.readInt()
                return VoteRankMessage(voteList, roomId, messageId)
            }

            override fun newArray(size: Int): Array<VoteRankMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 按照顺序写入数据
        parcel.writeInt(voteList.size) // 需要先写入 List 的大小
        voteList.forEach { item ->
            item.writeToParcel(parcel, flags) // 对于 List 中的每个对象，需要手动写入
        }
        parcel.writeInt(roomId)
        parcel.writeInt(messageId)
    }
}
