/*
 * Lets the user edit a fans club's name and join price in a dialog. After the view is created, it
 * sets click handlers, subscribes to the view model's error, detail and create results, then asks
 * for the group detail, which fills both inputs. Confirm sends the typed values to groupCreate
 * only when neither is empty. A successful create shows a toast and closes the dialog, and errors
 * appear as toasts.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import live.binding.LiveFansClubEditBinding
import com.blankj.utilcode.util.ToastUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.lib.live.FansClubViewModel
import com.lib.live.R
import app.user.AppConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.nav.GameRouter

@AndroidEntryPoint
class FansClubEditDialogFragment : Hilt_FansClubEditDialogFragment<LiveFansClubEditBinding>() {
    private val viewModel: FansClubViewModel by viewModels()
    private var clubId: Int = 0

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiveFansClubEditBinding {
        return LiveFansClubEditBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 when the key is absent, so a missing argument leaves clubId at
            // 0.
            clubId = it.getInt("clubId")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { error ->
            mActivity.showToast(error)
        }
        viewModel.groupDetailLiveData.observe(this) { groupInfo ->
            viewBinding.nameInput.setText(groupInfo.fansClubName)
            // The numeric price is shown as text, so a joinPrice of 100 appears as "100".
            viewBinding.priceInput.setText(groupInfo.joinPrice.toString())
        }
        viewModel.groupCreateLiveData.observe(this) { _ ->
            ToastUtils.showShort(getString(R.string.live_fans_club_edit_success))
            dismissAllowingStateLoss()
        }
        // The detail request comes after the observers are registered, and its result fills the
        // inputs through groupDetailLiveData.
        viewModel.groupDetail()
    }

    private fun initView() {
        viewBinding.backButton.setSafeClickListener { dismissAllowingStateLoss() }
        // Opens the fans club rules page when the app config is available
        viewBinding.moreButton.setSafeClickListener {
            AppConfigManager.getAppConfig()?.let {
                GameRouter.openWebView(it.h5Management.fansRuleUrl)
            }
        }
        viewBinding.cancelText.setSafeClickListener{ dismissAllowingStateLoss() }
        viewBinding.confirmText.setSafeClickListener{ var name =viewBinding.nameInput.text.toString()
        var price = viewBinding.priceInput.text.toString()
            // Only exactly empty strings are rejected, so a name of " " passes the check.
            if(name != ""&& price!=""){
                // The price goes to the view model as the raw typed string, not as a number.
                viewModel.groupCreate(name,price)
            }else{
                ToastUtils.showShort(getString(R.string.live_fans_club_complate_edit_info))
            }
        }
    }

    companion object
}
