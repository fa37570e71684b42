/*
 * Carries one user's gift-display data (profile, hot value, gift progress, participants, gift
 * detail, ranking and free count) across Android Parcel boundaries. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so any field change must be made at the same position in both.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class SingleGiftDisplayInfo(
    val userId: Int,
    val userName: String,
    val userAvatar: String,
    val userBadge: String?,
    val hotValue: Int,
    val giftProgressCurrent: Int,
    val giftProgressTotal: Int,
    val participants: List<ParticipantInfo>,
    val totalParticipants: Int,
    val giftDetail: GiftDetail,
    val rankingList: List<RankingUser>,
    val quickNameFreeCount: Int
) : Parcelable {

    /**
     * Nested objects are written inline through their own writeToParcel rather than as Parcelable
     * references, so the reader must call their CREATORs at the matching point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(userBadge)
        parcel.writeInt(hotValue)
        parcel.writeInt(giftProgressCurrent)
        parcel.writeInt(giftProgressTotal)
        // The size prefix tells the reader how many records follow: three participants write 3 and
        // then three records, and an empty list writes only 0.
        parcel.writeInt(participants.size)
        participants.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalParticipants)
        giftDetail.writeToParcel(parcel, flags)
        parcel.writeInt(rankingList.size)
        rankingList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(quickNameFreeCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SingleGiftDisplayInfo> {
        /**
         * The name and avatar are read with !!, so a null there throws, while the badge may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): SingleGiftDisplayInfo = SingleGiftDisplayInfo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<ParticipantInfo>().apply {
                repeat(parcel.readInt()) { add(ParticipantInfo.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readInt(),
            GiftDetail.CREATOR.createFromParcel(parcel),
            mutableListOf<RankingUser>().apply {
                repeat(parcel.readInt()) { add(RankingUser.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<SingleGiftDisplayInfo?> = arrayOfNulls(size)
    }
}
