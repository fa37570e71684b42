/*
 * Shows a family's settings page, revealing only the rows allowed for the caller's role plus a
 * pending-member badge, and sends each row to an editing screen or a confirm dialog. ARouter fills
 * familyId, userRole and familyApproveNum in onCreate before initView reads them. Confirmed delete
 * or leave requests go to FamilyViewModel; when the matching LiveData fires, the page posts a
 * FamilyControllerEvent and closes. It also listens on EventBus between onCreate and onDestroy and
 * closes itself when a FamilyTransHostEvent arrives.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import mine.binding.FamilySetBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyControllerEvent
import com.valsafen.network.business.entity.mine.FamilyTransHostEvent
import dagger.hilt.android.AndroidEntryPoint
import app.nav.MineRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@Route(path = "/mine/FamilySetActivity")
class FamilySetActivity : Hilt_FamilySetActivity<FamilySetBinding>() {

    /**
     * Route argument; it stays 0 if the caller did not pass it. Every navigation, delete and leave
     * call reads it at click time.
     */
    @Autowired
    @JvmField
    var familyId = 0

    /**
     * Route argument selecting which rows updateRoleView shows: 1, 2 or 3; 0 or any other value
     * turns none on.
     */
    @Autowired
    @JvmField
    var userRole = 0

    /**
     * Route argument shown as the new-member badge count.
     */
    @Autowired
    @JvmField
    var familyApproveNum = 0

    private val viewModel by viewModels<FamilyViewModel>()

    private fun initView() {
        titleBar.setTitle("")

        viewBinding.editLayout.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyCreate(familyId)
        }

        viewBinding.newMemberLayout.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyNewMembers(familyId)
        }

        viewBinding.adminLayout.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyAdminsEdit(familyId)
        }

        viewBinding.transOwnerLayout.setSafeClickListenerIfNone {
            MineRouter.navigateToFamilyAdminsSet(FamilyAdminsSetActivity.TYPE_OWNER, familyId)
        }

        viewBinding.delLayout.setSafeClickListenerIfNone {
            val dialog = McDialog()
            dialog.setContent(getString(R.string.mine_family_del_desc))
            // Only the confirm button acts; the result arrives later through familyDelLiveData.
            dialog.setFirstButton(getString(com.valsafen.common.R.string.common_confirm)) { _ ->
                viewModel.delFamily(familyId)
            }
            dialog.setSecondButton(getString(com.valsafen.common.R.string.common_cancel), null)
            dialog.showNow(supportFragmentManager, "McDialog")
        }

        viewBinding.leaveLayout.setSafeClickListenerIfNone {
            val dialog = McDialog()
            dialog.setContent(getString(R.string.mine_family_leave_desc))
            dialog.setFirstButton(getString(com.valsafen.common.R.string.common_confirm)) { _ ->
                viewModel.quitFamily(familyId)
            }
            dialog.setSecondButton(getString(com.valsafen.common.R.string.common_cancel), null)
            dialog.showNow(supportFragmentManager, "McDialog")
        }

        // Uses the injected values, so it depends on ARouter.inject having run earlier in
        // onCreate.
        updateRoleView(userRole, familyApproveNum)
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { message ->
            showToast(message)
        }

        viewModel.familyQuitLiveData.observe(this) {
            onQuitSuccess()
        }

        viewModel.familyDelLiveData.observe(this) {
            onDeleteSuccess()
        }
    }

    private fun onQuitSuccess() {
        // Event code 1 marks a quit; onDeleteSuccess posts 2 for a delete.
        EventBus.getDefault().post(FamilyControllerEvent(1))
        finish()
    }

    private fun onDeleteSuccess() {
        EventBus.getDefault().post(FamilyControllerEvent(2))
        finish()
    }

    override fun generateViewBinding(): FamilySetBinding {
        return FamilySetBinding.inflate(layoutInflater)
    }

    /**
     * Only ever sets rows to VISIBLE, so rows outside the chosen role keep their existing
     * visibility. Role 1 gets edit, new members, admins, transfer owner and delete; role 2 gets
     * new members and leave; role 3 gets leave only.
     */
    fun updateRoleView(role: Int, count: Int) {
        when (role) {
            1 -> {
                viewBinding.editLayout.visibility = View.VISIBLE
                viewBinding.newMemberLayout.visibility = View.VISIBLE
                viewBinding.adminLayout.visibility = View.VISIBLE
                viewBinding.transOwnerLayout.visibility = View.VISIBLE
                viewBinding.delLayout.visibility = View.VISIBLE
            }
            2 -> {
                viewBinding.newMemberLayout.visibility = View.VISIBLE
                viewBinding.leaveLayout.visibility = View.VISIBLE
            }
            3 -> {
                viewBinding.leaveLayout.visibility = View.VISIBLE
            }
        }

        // Counts above 99 are capped as text, so 150 shows "99+" and 42 shows "42"; a count of 0
        // or below hides the badge.
        viewBinding.newMemberCountText.text = if (count > 99) "99+" else count.toString()
        viewBinding.newMemberCountText.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Registered before any UI setup and released in onDestroy, so the subscriber below only
        // fires while this activity exists.
        EventBus.getDefault().register(this)
        initView()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyTransHostEvent(event: FamilyTransHostEvent) {
        finish()
    }

    companion object
}
