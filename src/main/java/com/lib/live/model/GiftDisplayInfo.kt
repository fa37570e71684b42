/*
 * Bundles one user's live-gift display state (profile fields, progress counters, participants,
 * challenge progress, countdown and gift groups) into a single Parcelable. writeToParcel writes
 * the fields in a fixed sequence and hands nested objects to their own writeToParcel.
 * createFromParcel reads them back in exactly that order through each nested type's CREATOR. Each
 * list is preceded by its size, and any reordering on one side misaligns every read after it.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable

data class GiftDisplayInfo(
    val userId: Int,
    val userName: String,
    val userAvatar: String,
    val userBadge: String?,
    val hotValue: Int,
    val giftProgressCurrent: Int,
    val giftProgressTotal: Int,
    val participants: List<ParticipantInfo>,
    val totalParticipants: Int,
    val challengeProgress: ChallengeProgress,
    val countdown: Long,
    val giftGroups: List<GiftDisplayGroup>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        // userBadge may be null; writeString accepts null and readString returns it, so no
        // presence flag is needed, unlike GiftDisplayItem's topUserId.
        parcel.writeString(userBadge)
        parcel.writeInt(hotValue)
        parcel.writeInt(giftProgressCurrent)
        parcel.writeInt(giftProgressTotal)
        // This list size is separate from totalParticipants written below; both are stored, and no
        // relation between them is enforced here.
        parcel.writeInt(participants.size)
        participants.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalParticipants)
        // ChallengeProgress has no length prefix, so its reader must consume exactly what this
        // call writes before countdown is read.
        challengeProgress.writeToParcel(parcel, flags)
        parcel.writeLong(countdown)
        parcel.writeInt(giftGroups.size)
        giftGroups.forEach { it.writeToParcel(parcel, flags) }
    }
    
    override fun describeContents(): Int = 0
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftDisplayInfo> = Creator()
    }

    class Creator : Parcelable.Creator<GiftDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): GiftDisplayInfo {
            return GiftDisplayInfo(
                userId = parcel.readInt(),
                userName = parcel.readString()!!,
                userAvatar = parcel.readString()!!,
                userBadge = parcel.readString(),
                hotValue = parcel.readInt(),
                giftProgressCurrent = parcel.readInt(),
                giftProgressTotal = parcel.readInt(),
                participants = parcel.readInt().let { size ->
                    ArrayList<ParticipantInfo>(size).apply {
                        repeat(size) {
                            add(ParticipantInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                totalParticipants = parcel.readInt(),
                challengeProgress = ChallengeProgress.CREATOR.createFromParcel(parcel),
                countdown = parcel.readLong(),
                giftGroups = parcel.readInt().let { size ->
                    ArrayList<GiftDisplayGroup>(size).apply {
                        repeat(size) {
                            // Each group reads its own nested items, which moves the parcel
                            // position past them before the next group starts.
                            add(GiftDisplayGroup.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }
        
        override fun newArray(size: Int): Array<GiftDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
