/*
 * Holds the data for a live-room challenge panel and flattens it into an Android Parcel by hand,
 * so it can be passed through Android's Parcel mechanism. writeToParcel writes the plain fields
 * first, then each list as a count followed by its elements, and Creator.createFromParcel reads
 * them back in exactly the same order. Nested ParticipantInfo, ChallengeProgress and RewardItem
 * records are written inline through their own writeToParcel and read through their CREATORs,
 * while TopSupporter entries go through writeParcelable. Any change to a field or its position
 * must be made in both methods together.
 */
package com.lib.live.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.network.business.entity.liveroom.TopSupporter

/**
 * 直播间挑战显示信息
 */
data class ChallengeDisplayInfo(
    val userId: Int,                    // 用户ID
    val userName: String,               // 用户昵称
    val userAvatar: String,             // 用户头像
    val userBadge: String? = null,      // 用户徽章
    val hotValue: Int,                   // 热度值
    val giftProgressCurrent: Int,       // 当前送礼进度
    val giftProgressTotal: Int,         // 送礼目标进度
    val participants: List<ParticipantInfo>, // 参与者列表
    val totalParticipants: Int,         // 总参与人数
    val challengeProgress: ChallengeProgress, // 挑战进度
    val rewards: List<RewardItem>,      // 奖励列表
    val rankingList: List<TopSupporter> // 榜单数据
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(userName)
        dest.writeString(userAvatar)
        // userBadge may be null; writeString accepts null and readString returns it, so the badge
        // round-trips without the !! used for userName and userAvatar.
        dest.writeString(userBadge)
        dest.writeInt(hotValue)
        dest.writeInt(giftProgressCurrent)
        dest.writeInt(giftProgressTotal)
        // Each list is prefixed with its size so the reader knows how many records to consume; for
        // example, 2 participants write 2 followed by two inline ParticipantInfo records.
        dest.writeInt(participants.size)
        participants.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(totalParticipants)
        challengeProgress.writeToParcel(dest, flags)
        dest.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(rankingList.size)
        // writeParcelable also records the class name, which readParcelable on the read side uses
        // with a class loader to rebuild each TopSupporter.
        rankingList.forEach { dest.writeParcelable(it, flags) }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeDisplayInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ChallengeDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): ChallengeDisplayInfo {
            val userId = parcel.readInt()
            // The !! throws if a null string was written in this position.
            val userName = parcel.readString()!!
            val userAvatar = parcel.readString()!!
            val userBadge = parcel.readString()
            val hotValue = parcel.readInt()
            val giftProgressCurrent = parcel.readInt()
            val giftProgressTotal = parcel.readInt()
            val participantsSize = parcel.readInt()
            val participants = ArrayList<ParticipantInfo>(participantsSize).apply {
                repeat(participantsSize) { add(ParticipantInfo.CREATOR.createFromParcel(parcel)) }
            }
            val totalParticipants = parcel.readInt()
            val challengeProgress = ChallengeProgress.CREATOR.createFromParcel(parcel)
            val rewardsSize = parcel.readInt()
            val rewards = ArrayList<RewardItem>(rewardsSize).apply {
                repeat(rewardsSize) { add(RewardItem.CREATOR.createFromParcel(parcel)) }
            }
            val rankingListSize = parcel.readInt()
            val rankingList = ArrayList<TopSupporter>(rankingListSize).apply {
                repeat(rankingListSize) { 
                    // The loader of this class is passed so the TopSupporter class named in the
                    // parcel can be resolved.
                    add(parcel.readParcelable(ChallengeDisplayInfo::class.java.classLoader))
                }
            }
            
            return ChallengeDisplayInfo(userId, userName, userAvatar, userBadge, hotValue, giftProgressCurrent, 
             giftProgressTotal, participants, totalParticipants, challengeProgress, rewards, rankingList)
        }
        
        override fun newArray(size: Int): Array<ChallengeDisplayInfo?> = arrayOfNulls(size)
    }
}
