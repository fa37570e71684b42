/*
 * A Parcelable mute event whose parcel form holds only one marker int, so after createFromParcel
 * the properties declared here hold their defaults.
 */
package com.valsafen.im.service.model

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.im.service.event.mic.BaseMicEvent

class PKMicMuteEvent: BaseMicEvent(),Parcelable {
    var anchorUid:Int = 0
    var anchorNickName = ""
    var anchorAvatar = ""
    var muteType = 0
    var muteUid = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKMicMuteEvent> {
        override fun createFromParcel(parcel: Parcel): PKMicMuteEvent {
            // Consumes the marker int written by writeToParcel so the parcel position stays
            // aligned.
            parcel.readInt()
            return PKMicMuteEvent()
        }

        override fun newArray(size: Int): Array<PKMicMuteEvent?> {
            return arrayOfNulls(size)
        }
    }
}
