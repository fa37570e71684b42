/*
 * Shows one category of task list in a RecyclerView and lets the user claim finished tasks. A
 * factory stores an int type in the arguments. onViewCreated turns that int into a TaskType,
 * builds the adapter, starts collecting the view model's streams and asks it to load that type's
 * list. Loaded data flows from taskDataState into updateTaskList, which picks the list that
 * matches the type. Claim taps go back to the view model, whose countdown events are reposted on
 * EventBus and whose success and error signals become toasts.
 */
package com.valsafen.mine.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.AnchorTaskAdapter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import mine.binding.AnchorTaskFragmentBinding
import com.valsafen.mine.viewmodel.AnchorTaskViewModel
import com.valsafen.network.business.entity.mine.AnchorTaskBaseInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import task.TaskType

/**
 * 任务中心
 */
@AndroidEntryPoint
class AnchorTaskFragment : Hilt_AnchorTaskFragment<AnchorTaskFragmentBinding>() {

    private val viewModel by viewModels<AnchorTaskViewModel>()
    
    /**
     * Nullable so that onDestroyView can drop it; calls made through ?. after that do nothing.
     */
    private var adapter: AnchorTaskAdapter? = null
    /**
     * Must be assigned in onViewCreated before setupRecyclerView runs, because that method reads
     * its id; reading it earlier throws.
     */
    private lateinit var taskType: TaskType
    
    companion object {
        /**
         * The int stored here is later resolved through TaskType.fromValue in onViewCreated.
         */
        fun newInstance(type: Int): AnchorTaskFragment {
            val fragment = AnchorTaskFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): AnchorTaskFragmentBinding {
        return AnchorTaskFragmentBinding.inflate(inflater, container, false)
    }
    
    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // 设置适配器
        adapter = AnchorTaskAdapter(taskType.id)
        
        viewBinding.recyclerContent.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            itemAnimator = null
            adapter = this@AnchorTaskFragment.adapter
            layoutManager = LinearLayoutManager(context)
            
            // 设置子项点击监听器，处理领取按钮点击
            this@AnchorTaskFragment.adapter?.apply {
                addChildClickViewIds(R.id.mine_tv_get)
                // Only a task with reachStatus 1 and receiveStatus 0 is sent for claiming; a task
                // that is already claimed (receiveStatus 1) does nothing when tapped.
                setOnItemChildClickListener { adapter, view, position ->
                    val task = getItem(position)
                    if (task.reachStatus == 1 && task.receiveStatus == 0) {
                        viewModel.receiveTask(this@AnchorTaskFragment.taskType, task)
                    }
                }
            }
        }
    }
    
    /**
     * 观察ViewModel中的数据变化
     */
    private fun observeViewModel() {
        // 观察任务数据状态
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older state when a newer one arrives; Error
            // and Idle leave the list as it is.
            viewModel.taskDataState.collectLatest { state ->
                when (state) {
                    is AnchorTaskViewModel.TaskState.Success -> {
                        updateTaskList(state.data)
                    }
                    is AnchorTaskViewModel.TaskState.Error -> {
                    }
                    AnchorTaskViewModel.TaskState.Idle -> {
                    }
                }
            }
        }

        // 观察倒计时事件
        viewLifecycleOwner.lifecycleScope.launch {
            // The countdown payload is not used here; it is reposted to whatever EventBus
            // subscribers are registered.
            viewModel.countdownEvent.collectLatest { data ->
                // 通过EventBus发出事件
                EventBus.getDefault().post(data)
            }
        }
        
        // 观察任务领取成功事件
        viewLifecycleOwner.lifecycleScope.launch {
            // The toast is shown only while the fragment is still added, since getString and
            // mActivity depend on that.
            viewModel.taskReceivedEvent.collectLatest { type ->
                if (isAdded && !isDetached) {
                    ContextUtils.showToast(mActivity, getString(R.string.mine_receive_success))
                }
            }
        }
        
        // 观察错误消息
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (isAdded && !isDetached) {
                ContextUtils.showToast(mActivity, error)
            }
        }
    }
    
    /**
     * Each task type reads a different list from the same AnchorTaskBaseInfo. For the time type,
     * the shared curWorkHour is first copied onto every task so each row can use it. A type that
     * matches none of the three branches leaves the list unchanged.
     */
    fun updateTaskList(data: AnchorTaskBaseInfo) {
        if (taskType == TaskType.TimeTaskType) {
            data.taskList.forEach {
                it.curWorkHour = data.curWorkHour
            }
            adapter?.setList(data.taskList)
        } else if (taskType == TaskType.PkTaskType) {
            adapter?.setList(data.liveTaskList)
        } else if (taskType == TaskType.LiveTaskType) {
            adapter?.setList(data.timeTaskList)
        }
    }
    
    /**
     * 清理资源
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter reference lets any late updateTaskList call become a no-op after
        // the view is gone.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallback 1 applies only when arguments are absent; if arguments exist without the
        // key, getInt returns 0.
        val type = arguments?.getInt("type") ?: 1
        taskType = TaskType.fromValue(type)
        
        setupRecyclerView()
        observeViewModel()
        // 加载当前类型的任务列表
        viewModel.loadTaskList(taskType)
    }
    
}
