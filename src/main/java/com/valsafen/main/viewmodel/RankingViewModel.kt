/*
 * Exposes a read-only LiveData view of a private mutable Int and Boolean pair holder, next to a
 * MineRepository passed in by the constructor.
 */
package com.valsafen.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.repository.MineRepository

class RankingViewModel(private val mineRepository: MineRepository) : BaseViewModel() {
    private val rankingData = MutableLiveData<Pair<Int, Boolean>>()
    val rankingLiveData: LiveData<Pair<Int, Boolean>> = rankingData
}
