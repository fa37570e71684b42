/*
 * Bundles a package list with a purchase price and day count, and parcels them as a size prefix,
 * then the package records back to back, then the two ints. Each record goes through
 * MysteryManPackageInfo's own parcel methods, so its write and read order must stay matched.
 */
package com.valsafen.network.business.entity.mine

import android.os.Parcel
import android.os.Parcelable

data class MysteryManPurchaseConfigInfo(
    val packages: List<MysteryManPackageInfo> = emptyList(),
    val purchasePrice: Int,
    val purchaseDays: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 写入 packages 的长度，以便在 createFromParcel 中知道有多少个元素需要读取
        parcel.writeInt(packages.size)
        // 遍历列表并写入每个元素
        for (item in packages) {
            // Records carry no size of their own, so the reader must consume each one fully to
            // reach the next.
            item.writeToParcel(parcel, flags)
        }
        // 写入其他字段
        parcel.writeInt(purchasePrice)
        parcel.writeInt(purchaseDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MysteryManPurchaseConfigInfo> {
        override fun createFromParcel(parcel: Parcel): MysteryManPurchaseConfigInfo {
            // 读取列表的长度
            val packagesSize = parcel.readInt()
            // 创建一个 MysteryManPackageInfo 对象的列表
            val packages = ArrayList<MysteryManPackageInfo>(packagesSize)
            // 遍历列表，从 Parcel 读取每个元素
            for (i in 0 until packagesSize) {
                // A size of 2 reads two records before purchasePrice; an empty list reads none.
                packages.add(MysteryManPackageInfo.createFromParcel(parcel))
            }
            // 读取其他字段
            val purchasePrice = parcel.readInt()
            val purchaseDays = parcel.readInt()

            return MysteryManPurchaseConfigInfo(packages, purchasePrice, purchaseDays)
        }

        override fun newArray(size: Int): Array<MysteryManPurchaseConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
