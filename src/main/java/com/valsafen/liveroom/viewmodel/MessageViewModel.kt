/*
 * Declares a view model that exposes one observable holder for user relation greeting info.
 */
package com.valsafen.liveroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.network.business.repository.MessageRepository

/**
 * The repository stays private, while userRelationGreetInfo is public and mutable, so any holder
 * of this view model can post to it.
 */
class MessageViewModel(private val messageRepository: MessageRepository) : BaseViewModel() {
    //用户与主播关系信息
    val userRelationGreetInfo = MutableLiveData<UserRelationGreetInfoBean>()
}
