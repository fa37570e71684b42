/*
 * Wraps the family endpoints of MineRepository for the UI, turning each request into a LiveData
 * update that screens observe. Each coroutine-launching method follows one pattern: it starts in
 * viewModelScope, runs the repository call on Dispatchers.IO, then compares retCode with
 * REQUEST_SUCCESS and posts either a result or result.msg to the inherited _errorLiveData. The two
 * dispatchers, adminsController and getFamilyMember, only choose between private loaders by a
 * flag. Some streams are shared, so the last writer wins: _familyAdminsListLiveData is fed by both
 * getAdminsList and getFamilyUser, and _familyMemberLiveData by both member loaders.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.mine.FamilyDetailInfo
import com.valsafen.network.business.entity.mine.FamilyInfo
import com.valsafen.network.business.entity.mine.FamilyMemberOnlineCount
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
/**
 * The repository is kept as the internal property family, and every request below goes through it;
 * _errorLiveData and _loadingLiveData come from BaseViewModel.
 */
class FamilyViewModel(internal val family: MineRepository) : BaseViewModel() {
    private val _familyNewMemberListLiveData = MutableLiveData<List<FamilyNewMemberInfo>>()
    val familyNewMemberListLiveData: LiveData<List<FamilyNewMemberInfo>> = _familyNewMemberListLiveData

    /**
     * Receives the list position passed to newMemberController, not a server value, so the screen
     * can update that row after accept or reject.
     */
    private val _familyNewMemberControllerLiveData = MutableLiveData<Int>()
    val familyNewMemberControllerLiveData: LiveData<Int> = _familyNewMemberControllerLiveData

    private val _familyAdminsListLiveData = MutableLiveData<List<FamilyNewMemberInfo>>()
    val familyAdminsListLiveData: LiveData<List<FamilyNewMemberInfo>> = _familyAdminsListLiveData

    /**
     * Filled only from getAdminSurplus, with the Int that the repository returns as data.
     */
    private val _familyAdminsSurplusLiveData = MutableLiveData<Int>()
    val familyAdminsSurplusLiveData: LiveData<Int> = _familyAdminsSurplusLiveData

    /**
     * Written by both adminsAdd and adminsRemove with the row position, so an observer cannot tell
     * from the value alone which action succeeded.
     */
    private val _familyAdminsControllerLiveData = MutableLiveData<Int>()
    val familyAdminsControllerLiveData: LiveData<Int> = _familyAdminsControllerLiveData

    /**
     * Set to the row position by userRemove once the server accepts the removal.
     */
    private val _familyUserControllerLiveData = MutableLiveData<Int>()
    val familyUserControllerLiveData: LiveData<Int> = _familyUserControllerLiveData

    private val _familyDailyStarLiveData = MutableLiveData<List<FamilyNewMemberInfo>>()
    val familyDailyStarLiveData: LiveData<List<FamilyNewMemberInfo>> = _familyDailyStarLiveData

    private val _familyDailyStarTop3LiveData = MutableLiveData<List<FamilyNewMemberInfo>>()
    val familyDailyStarTop3LiveData: LiveData<List<FamilyNewMemberInfo>> = _familyDailyStarTop3LiveData

    /**
     * The first component is the patriarch value from the response and the second is the member
     * list, whichever of the all or online loaders answered last.
     */
    private val _familyMemberLiveData = MutableLiveData<Pair<Int, List<FamilyNewMemberInfo>>>()
    val familyMemberLiveData: LiveData<Pair<Int, List<FamilyNewMemberInfo>>> = _familyMemberLiveData

    private val _familyCreateLiveData = MutableLiveData<FamilyInfo>()
    val familyCreateLiveData: LiveData<FamilyInfo> = _familyCreateLiveData

    /**
     * This and the other Any? streams work as success signals: the methods post the constant 1 and
     * never the response body.
     */
    private val _familyEditLiveData = MutableLiveData<Any?>()
    val familyEditLiveData: LiveData<Any?> = _familyEditLiveData

    private val _familyDelLiveData = MutableLiveData<Any?>()
    val familyDelLiveData: LiveData<Any?> = _familyDelLiveData

    private val _familyQuitLiveData = MutableLiveData<Any?>()
    val familyQuitLiveData: LiveData<Any?> = _familyQuitLiveData

    private val _familyBaseInfoLiveData = MutableLiveData<Any?>()
    val familyBaseInfoLiveData: LiveData<Any?> = _familyBaseInfoLiveData

    private val _familyEditInfoLiveData = MutableLiveData<FamilyDetailInfo>()
    val familyEditInfoLiveData: LiveData<FamilyDetailInfo> = _familyEditInfoLiveData

    private val _reportLiveData = MutableLiveData<Boolean>()
    val reportLiveData: LiveData<Boolean> = _reportLiveData

    private val _familyDetailLiveData = MutableLiveData<FamilyDetailInfo>()
    val familyDetailLiveData: LiveData<FamilyDetailInfo> = _familyDetailLiveData

    private val _familyApplyJoinLiveData = MutableLiveData<Any?>()
    val familyApplyJoinLiveData: LiveData<Any?> = _familyApplyJoinLiveData


    private val _familySearchLiveData = MutableLiveData<List<FamilyInfo>>()
    val familySearchLiveData: LiveData<List<FamilyInfo>> = _familySearchLiveData

    private val _familyTransOwnerLiveData = MutableLiveData<Any?>()
    val familyTransOwnerLiveData: LiveData<Any?> = _familyTransOwnerLiveData

    /**
     * Posted with null when getFamilyDetail gets retCode 2003, so observers must react to the
     * emission itself and not read the value.
     */
    private val _familyNotExistLiveData = MutableLiveData<Any?>()
    val familyNotExistLiveData: LiveData<Any?> = _familyNotExistLiveData



    /**
     * Only status 1 adds an admin; any other value, such as 0 or 2, removes one, and position is
     * passed through to the controller stream.
     */
    fun adminsController(status: Int, userId: String, familyId: Int, position: Int) {
        if (status == 1) {
            adminsAdd(userId = userId, familyId = familyId, position = position)
        } else {
            adminsRemove(userId = userId, familyId = familyId, position = position)
        }
    }

    fun applyJoinFamily(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.applyJoinFamily(familyId)
            }
            // Only retCode is checked here, so success is signalled even when result.data is null.
            if (result.retCode == REQUEST_SUCCESS) {
                // postValue hands the value to the main thread, and if several posts land before
                // it runs, observers see only the latest.
                _familyApplyJoinLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun createFamily(name: String, intro: String, avatarPath: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.createFamily(
                    name = name,
                    intro = intro,
                    avatarPath = avatarPath
                )
            }
            // Both conditions are needed: a success code with a null body goes to the error stream
            // with result.msg rather than throwing at the !! below.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyCreateLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun delFamily(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.delFamily(familyId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyDelLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun familySearch(content: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.familySearch(content)
            }
            // A null data on a success code is treated as an error, so an empty search result must
            // arrive as an empty list to reach _familySearchLiveData.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familySearchLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getAdminSurplus(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getAdminSurplus(familyId)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyAdminsSurplusLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Pages are fixed at 15 entries; pageNo is forwarded unchanged, so the caller tracks paging.
     */
    fun getAdminsList(familyId: Int, pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getAdminsList(familyId, pageNo, 15)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyAdminsListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Uses the same 15-entry page size as the other paged loaders and posts each page whole, so
     * appending pages is up to the observer.
     */
    fun getDailyStar(familyId: Int, pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getDailyStar(familyId, pageNo, 15)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyDailyStarLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getDailyStarTop3(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getDailyStarTop3(familyId)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyDailyStarTop3LiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Requires non-null data but discards it, posting only 1, so observers learn that base info
     * exists, not what it contains.
     */
    fun getFamilyBaseInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getFamilyBaseInfo()
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyBaseInfoLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getFamilyDetail(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getFamilyDetail(familyId)
            }
            // Three outcomes: a success with data posts the detail, retCode 2003 posts both the
            // not-exist signal and the error message, and any other failure posts only the error.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyDetailLiveData.postValue(result.data!!)
            } else if (result.retCode == 2003) {
                // The not-exist signal is posted before the message, so a screen watching both
                // gets each one in a single run.
                _familyNotExistLiveData.postValue(null)
                _errorLiveData.postValue(result.msg)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getFamilyEditInfo(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getFamilyEditInfo(familyId)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyEditInfoLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * type 1 loads all members; every other value, 0 included, loads online members, and both
     * routes end in _familyMemberLiveData.
     */
    fun getFamilyMember(familyId: Int, type: Int, pageNo: Int) {
        if (type == 1) {
            getFamilyMemberAll(familyId, pageNo)
        } else {
            getFamilyMemberOnline(familyId, pageNo)
        }
    }

    /**
     * Results go to the admin list stream rather than a stream of their own, so a screen showing
     * admins and search results at once would see one overwrite the other.
     */
    fun getFamilyUser(keyword: String, familyId: Int, pageNo: Int, familyRole: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // familyRole is forwarded after the fixed page size of 15, matching the repository
                // parameter order.
                family.getFamilyUser(keyword, familyId, pageNo, 15, familyRole)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyAdminsListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun getNewMemberList(familyId: Int, pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getNewMemberList(familyId, pageNo, 15)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                _familyNewMemberListLiveData.postValue(result.data!!)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    fun modifyFamily(familyId: Int, name: String, intro: String, avatarPath: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.modifyFamily(familyId, name, intro, avatarPath)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyEditLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Unlike adminsController, status is passed to the repository as given instead of choosing
     * between two calls.
     */
    fun newMemberController(status: Int, userId: String, familyId: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.newMemberController(status, userId, familyId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyNewMemberControllerLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * On success it posts 1 to _familyQuitLiveData and does not reload any member or detail
     * stream; observers have to refresh themselves.
     */
    fun quitFamily(familyId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.quitFamily(familyId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyQuitLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * userId is a String here and in the admin calls, while userRemove takes an Int id.
     */
    fun transOwner(familyId: Int, userId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.transOwner(familyId, userId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyTransOwnerLiveData.postValue(1)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * On success the position, not the user id, is posted, so the list adapter can drop that row
     * directly.
     */
    fun userRemove(userId: Int, familyId: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.userRemove(userId, familyId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyUserControllerLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * picUrlList defaults to null, so a text-only report can omit it and the repository receives
     * null.
     */
    fun familyReport(
        targetUid: Int,
        familyId: Int,
        reportType: Int,
        content: String?,
        picUrlList: List<String>? = null
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.familyReport(
                    targetUid,
                    familyId,
                    reportType,
                    content,
                    picUrlList
                )
            }
            // Loading is turned off before the result is checked, so it ends on success and on
            // failure alike.
            _loadingLiveData.postValue(false)
            if (result.retCode == REQUEST_SUCCESS) {
                // true is posted only on success; a failed report leaves _reportLiveData untouched
                // and shows result.msg instead.
                _reportLiveData.postValue(true)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Reached only through adminsController with status 1; it shares its success stream with
     * adminsRemove.
     */
    private fun adminsAdd(userId: String, familyId: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.adminsAdd(userId, familyId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyAdminsControllerLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Reached only through adminsController when status is not 1.
     */
    private fun adminsRemove(userId: String, familyId: Int, position: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.adminsRemove(userId, familyId)
            }
            if (result.retCode == REQUEST_SUCCESS) {
                _familyAdminsControllerLiveData.postValue(position)
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Reads patriarch and listInfoVos from the all-members response, whose shape differs from the
     * online response.
     */
    private fun getFamilyMemberAll(familyId: Int, pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getFamilyMemberAll(familyId, pageNo, 15)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                val data = result.data!!
                val patriarch = data.patriarch
                // If listInfoVos is null nothing is posted at all, neither data nor an error, so
                // the screen keeps its previous state.
                data.listInfoVos?.let {
                    _familyMemberLiveData.postValue(Pair(patriarch, it))
                }
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }

    /**
     * Reads patriarch and members from the online response; unlike the all-members path, members
     * is passed on without a null check.
     */
    private fun getFamilyMemberOnline(familyId: Int, pageNo: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                family.getFamilyMemberOnline(familyId, pageNo, 15)
            }
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                val data = result.data!!
                _familyMemberLiveData.postValue(Pair(data.patriarch, data.members))
                // The online count goes out on the default EventBus as a FamilyMemberOnlineCount
                // event, so only subscribers registered there receive it; it is sent right after
                // the member list is posted.
                EventBus.getDefault().post(FamilyMemberOnlineCount(data.num))
            } else {
                _errorLiveData.postValue(result.msg)
            }
        }
    }
}
