/*
 * Opens user details for the tapped daily star member by reading that row's uid. The cast throws
 * if the adapter holds items of another type.
 */
package com.valsafen.mine.view

import android.view.View
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import app.nav.MineRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickHandler : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val member = adapter.getItem(position) as FamilyNewMemberInfo
        MineRouter.navigateToUserDetails(member.uid)
    }
}
