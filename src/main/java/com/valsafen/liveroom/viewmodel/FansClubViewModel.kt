/*
 * Holds fan-club screen state as three observable values (group detail, follow flag, join flag),
 * each written through a private MutableLiveData and exposed read-only; the repository is supplied
 * at construction.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.mine.FansGroupDetailInfo
import com.valsafen.network.business.repository.MineRepository

class FansClubViewModel(
    private val mineRepository: MineRepository
): BaseViewModel() {

    private val mutableFansGroupDetail = MutableLiveData<FansGroupDetailInfo>()
    private val mutableFollowState = MutableLiveData<Boolean>()
    private val mutableJoinState = MutableLiveData<Boolean>()

    /**
     * Typed as LiveData so observers can read but not post values; only this class writes through
     * the mutable fields.
     */
    val fansGroupDetail: LiveData<FansGroupDetailInfo> = mutableFansGroupDetail
    val followState: LiveData<Boolean> = mutableFollowState
    val joinState: LiveData<Boolean> = mutableJoinState

    fun reset() {

    }

    fun follow(uId: String) {

    }

    fun unfollow(uId: String) {

    }

    fun joinGroup(groupId: String) {

    }
}
