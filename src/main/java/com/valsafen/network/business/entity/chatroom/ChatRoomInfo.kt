/*
 * Describes one chat room and makes it Parcelable by hand. writeToParcel emits each field in
 * declaration order, and the Parcel constructor reads them back in exactly that order. Nested
 * contributor, entry-requirement and owner records are handled by their own parcel code. Adding,
 * removing or reordering a field on only one side shifts every later read.
 */
package com.valsafen.network.business.entity.chatroom

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomInfo(
    val roomId: Int,
    var roomIcon: String,
    val countryIcon: String?,
    var roomName: String,
    val roomStatus: Int,
    val chatRoomTotalPeople: Int,
    val background: String?,
    val sysAnnouncement: String?,
    var roomAnnouncement: String?,
    val contributionTopList: List<TopContributor>,
    val userRequirementsInfo: UserEnterInfo,
    var roomPassword: String?,
    val roomIdIcon: String?,
    val roomOwnerInfo: RoomOwnerInfo?,
    var themeType: String,
    var frameTime: Int,
    var roomMode: Int,
    var followed: Boolean = false

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<TopContributor>().apply {
            // The count written first tells how many contributor records follow: for example, 2
            // means two records, and 0 leaves the list empty.
            parcel.readInt().also { size ->
                for (i in 0 until size) {
                    add(TopContributor.CREATOR.createFromParcel(parcel))
                }
            }
        },
        UserEnterInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<RoomOwnerInfo>(ChatRoomInfo::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * Must mirror the Parcel constructor step for step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roomId)
        parcel.writeString(roomIcon)
        parcel.writeString(countryIcon)
        parcel.writeString(roomName)
        parcel.writeInt(roomStatus)
        parcel.writeInt(chatRoomTotalPeople)
        parcel.writeString(background)
        parcel.writeString(sysAnnouncement)
        parcel.writeString(roomAnnouncement)
        parcel.writeInt(contributionTopList.size)
        contributionTopList.forEach { it.writeToParcel(parcel, flags) }
        // Written inline with no null marker, so the reader calls UserEnterInfo.CREATOR directly.
        userRequirementsInfo.writeToParcel(parcel, flags)
        parcel.writeString(roomPassword)
        parcel.writeString(roomIdIcon)
        // writeParcelable also records the class name, which lets a null owner round-trip; the
        // reader resolves it through this class's loader.
        parcel.writeParcelable(roomOwnerInfo, flags)
        parcel.writeString(themeType)
        parcel.writeInt(frameTime)
        parcel.writeInt(roomMode)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (followed) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomInfo> = object : Parcelable.Creator<ChatRoomInfo> {
            override fun createFromParcel(parcel: Parcel): ChatRoomInfo {
                return ChatRoomInfo(parcel)
            }

            override fun newArray(size: Int): Array<ChatRoomInfo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
