package com.valsafen.mine.view

import android.view.View
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import app.nav.MineRouter
import adapters.j_2
import x0.d

class SearchItemClickHandler : d {
    override fun a(adapter: j_2<*, *>, view: View, position: Int) {
        // Every adapter item must be a FamilyNewMemberInfo, or this cast throws.
        val member = adapter.getItem(position) as FamilyNewMemberInfo
        MineRouter.navigateToUserDetails(member.uid)
    }
}
