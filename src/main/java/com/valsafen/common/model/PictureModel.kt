package com.valsafen.common.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PictureModel() : Parcelable {
    /**
     * 根据原始文件保存下来的一个路径
     */
    var path: String? = null
    var uri: Uri? = null

    /**
     * 保存的文件名
     */
    var fileName: String? = null

    /**
     * 文件类型
     */
    var type = 0

    /**
     * 上传成功后，返回的路径
     */
    var uploadPath: String? = null

    /**
     * Reads fields in the same order writeToParcel writes them; changing only one side shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        fileName = parcel.readString()
        type = parcel.readInt()
        uploadPath = parcel.readString()
    }

    override fun toString(): String {
        return """
            PictureModel{
                path="$path"
                uri="$uri"
                fileName="$fileName"
                type="$type"
                uploadPath="$uploadPath"
            }
        """.trimIndent()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(fileName)
        parcel.writeInt(type)
        parcel.writeString(uploadPath)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the creator that rebuilds this class from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PictureModel> {
        override fun createFromParcel(parcel: Parcel): PictureModel {
            return PictureModel(parcel)
        }

        override fun newArray(size: Int): Array<PictureModel?> {
            return arrayOfNulls(size)
        }
    }

}
