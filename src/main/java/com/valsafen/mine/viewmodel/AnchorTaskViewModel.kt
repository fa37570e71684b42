/*
 * Loads and claims anchor tasks for each TaskType through MineRepository, running each request on
 * the IO dispatcher. Any thrown error becomes a response through ApiException, so both paths end
 * in one retCode check. Results go out through taskDataState, a countdown SharedFlow, a
 * claimed-task SharedFlow, and the loading and error LiveData from BaseViewModel. A successful
 * claim emits the claimed event and then calls loadTaskList again, which replaces the state and
 * emits a new countdown.
 */
package com.valsafen.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.AnchorTaskBaseInfo
import com.valsafen.network.business.entity.mine.AnchorTaskInfo
import com.valsafen.network.business.entity.mine.TaskTimeCheck
import com.valsafen.network.business.repository.MineRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import task.TaskType

/**
 * 主播任务ViewModel（统一处理所有类型任务）
 */
class AnchorTaskViewModel(
    private val mineRepository: MineRepository
) : BaseViewModel() {

    // 统一的任务数据状态
    private val _taskDataState = MutableStateFlow<TaskState>(TaskState.Idle)
    /**
     * One state is shared by all task types, so the most recent load of any type replaces it;
     * Success carries its TaskType so collectors can filter.
     */
    val taskDataState = _taskDataState.asStateFlow()

    // 时间信息事件
    private val _countdownEvent = MutableSharedFlow<TaskTimeCheck>()
    /**
     * Created without replay or buffer, so a value emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    val countdownEvent = _countdownEvent.asSharedFlow()

    // 领取成功事件
    private val _taskReceivedEvent = MutableSharedFlow<TaskType>()
    val taskReceivedEvent = _taskReceivedEvent.asSharedFlow()

    /**
     * Idle is only the initial value; once a load finishes, the state is either Success or Error.
     */
    sealed class TaskState {
        object Idle : TaskState()
        data class Success(val taskType: TaskType, val data: AnchorTaskBaseInfo) : TaskState()
        data class Error(val message: String) : TaskState()
    }

    /**
     * 加载任务列表（统一入口）
     */
    fun loadTaskList(taskType: TaskType) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val response = mineRepository.getAnchorTask(taskType.id)
                        // The 4020 response still returns below and counts as a failure unless it
                        // equals REQUEST_SUCCESS.
                        if (response.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                        }
                        response
                    } catch (e: Throwable) {
                        // Turning the Throwable into a response keeps network failures inside the
                        // normal retCode branch; the outer catch then only sees errors raised
                        // after the IO block.
                        ApiException.build(e).toResponse<AnchorTaskBaseInfo>()
                    }
                }
                _loadingLiveData.postValue(false)

                // A successful retCode with null data still takes the Error branch.
                if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                    val data = result.data!!
                    _taskDataState.value = TaskState.Success(taskType, data)
                    // Emitted after the state update, so collectors see the Success value before
                    // the countdown arrives.
                    _countdownEvent.emit(
                        TaskTimeCheck(
                            data.timeRemaining,
                            data.nowSeconds,
                            taskType.id
                        )
                    )
                } else {
                    // Only the state gets the "Unknown error" fallback; the error LiveData
                    // receives msg as it is, even when it is null.
                    _taskDataState.value = TaskState.Error(result.msg ?: "Unknown error")
                    _errorLiveData.postValue(result.msg)
                }
            } catch (e: Exception) {
                _loadingLiveData.postValue(false)
                _taskDataState.value = TaskState.Error(e.message ?: "Network error")
                _errorLiveData.postValue(e.message)
            }
        }
    }

    /**
     * 领取任务（统一入口）
     */
    fun receiveTask(taskType: TaskType, info: AnchorTaskInfo) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    try {
                        // The task type decides the endpoint: time tasks send type, level and
                        // uuid; PK tasks omit level; live tasks send taskType.id in place of
                        // info.type.
                        val response = when (taskType) {
                            TaskType.TimeTaskType ->
                                mineRepository.getAnchorTimeTaskGet(info.type, info.level, info.uuid)

                            TaskType.PkTaskType ->
                                mineRepository.getAnchorPKTaskGet(info.type, info.uuid)

                            TaskType.LiveTaskType ->
                                mineRepository.getAnchorLiveTaskGet(taskType.id, info.level, info.uuid)
                        }
                        if (response.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                        }
                        response
                    } catch (e: Throwable) {
                        ApiException.build(e).toResponse<AnchorTaskBaseInfo>()
                    }
                }
                _loadingLiveData.postValue(false)

                // The response data is not checked here; the list is reloaded to pick up the new
                // task state.
                if (result.retCode == REQUEST_SUCCESS) {
                    // Emitted before the reload, which posts loading true again in its own
                    // coroutine.
                    _taskReceivedEvent.emit(taskType)
                    // 自动刷新当前任务列表
                    loadTaskList(taskType)
                } else {
                    _errorLiveData.postValue(result.msg)
                }
            } catch (e: Exception) {
                _loadingLiveData.postValue(false)
                _errorLiveData.postValue(e.message)
            }
        }
    }
}
