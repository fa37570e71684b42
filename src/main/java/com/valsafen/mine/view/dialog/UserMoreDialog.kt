/*
 * Shows an action menu for one target user, whose uid and current block ("black") state come from
 * the fragment arguments set in newInstance. The menu lets the user cancel, open a report dialog,
 * or toggle the block state through BlackViewModel. Blocking goes through a confirmation McDialog
 * first, while unblocking calls the view model at once. The view model's LiveData streams then
 * drive the outcome: success shows a toast, notifies the optional listener with the flipped state
 * and dismisses, errors show a toast, and loading drives the host activity's progress indicator.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.valsafen.base.view.BaseActivity
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.applyAbsoluteSize
import com.valsafen.common.utils.applyBoldStyle
import com.valsafen.common.utils.applyForegroundColor
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.BlackViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.mine.binding.UserMoreDialog2

@AndroidEntryPoint
class UserMoreDialog : Hilt_UserMoreDialog<UserMoreDialog2>() {

    /**
     * Scoped to this fragment, so the view model and its LiveData live only as long as the dialog.
     */
    private val blackViewModelLazy by viewModels<BlackViewModel>()
    private var userMoreClickListener: UserMoreClickListener? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserMoreDialog2 {
        return UserMoreDialog2.inflate(layoutInflater, container, false)
    }

    companion object {
        /**
         * The keys written here must match the ones read by getTargetUid and isBlack.
         */
        fun newInstance(targetUid: Int, black: Boolean): UserMoreDialog {
            val fragment = UserMoreDialog()
            val args = Bundle()
            args.putInt("targetUid", targetUid)
            args.putBoolean("black", black)
            fragment.arguments = args
            return fragment
        }
    }


    private fun getBlackViewModel() = blackViewModelLazy

    private fun getTargetUid(): Int {
        // Returns -1 when there are no arguments or the key is absent.
        return arguments?.getInt("targetUid", -1) ?: -1
    }

    private fun isBlack(): Boolean {
        return arguments?.getBoolean("black") ?: false
    }

    fun setUserMoreClickListener(userMoreClickListener: UserMoreClickListener) {
        // Only the first listener is kept, and any later call is ignored.
        if (this.userMoreClickListener == null) {
            this.userMoreClickListener = userMoreClickListener
        }
    }

    private fun bindClickListeners() {
        viewBinding.cancel.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.reportUser.setSafeClickListener {
            // Shown on the activity's fragment manager rather than the child one, so the report
            // dialog stays up after this dialog dismisses on the next line.
            ReportUserDialog.newInstance(getTargetUid())
                .show(mActivity.supportFragmentManager, "report")
            dismissAllowingStateLoss()
        }

        viewBinding.shieldUser.setSafeClickListener {
            // An already blocked user is unblocked without confirmation; the current state is
            // passed as the second argument in both branches.
            if (isBlack()) {
                getBlackViewModel().blackUser(getTargetUid(), isBlack())
            } else {
                val dialog = McDialog()
                dialog.setTitle(SpannableStringBuilder().apply {
                    append(mActivity.getString(R.string.mine_black_user_dialog_title))
                        .applyBoldStyle()
                })
                dialog.setContent(SpannableStringBuilder().apply {
                    append(mActivity.getString(R.string.mine_black_user_dialog_content))
                    applyBoldStyle()
                    applyAbsoluteSize(14f)
                })
                dialog.setSecondButton(SpannableStringBuilder().apply {
                    append(mActivity.getString(R.string.mine_cancel))
                    applyForegroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.mine_color_53A2FF
                        )
                    )
                    applyBoldStyle()
                })
                // Only the confirm button carries a callback, and the cancel button set above has
                // none.
                dialog.setFirstButton(SpannableStringBuilder()
                    .apply {
                        append(mActivity.getString(R.string.mine_confirm))
                            .applyBoldStyle()
                    }) {
                    getBlackViewModel()
                        .blackUser(getTargetUid(), isBlack())
                }
                // showNow on the child fragment manager nests the confirmation inside this dialog.
                dialog.showNow(childFragmentManager, "black")
            }
        }
    }

    private fun observeViewModel() {
        // Any emission counts as success, whatever its value. The flag sent to the listener is the
        // opposite of the argument, since the arguments are never updated: for example,
        // black=false makes onBlackChanged receive true.
        getBlackViewModel().blackLiveData.observe(this) {
            mActivity.showToast(
                mActivity.getString(R.string.mine_black_set_success)
            )
            // 改变黑名单的标识
            userMoreClickListener?.onBlackChanged(!isBlack())
            dismissAllowingStateLoss()
        }

        getBlackViewModel().errorLiveData.observe(this) {
            mActivity.showToast(it)
        }

        getBlackViewModel().loadingLiveData.observe(this) {
            // Loading state is ignored when the host is not a BaseActivity.
            if (mActivity is BaseActivity) {
                if (it) {
                    (mActivity as BaseActivity).showProgress()
                } else {
                    (mActivity as BaseActivity).dismissProgress()
                }
            }
        }
    }

    private fun initView() {
        viewBinding.shieldUser.text = if (isBlack()) {
            mActivity.getString(R.string.mine_cancel_shield_user)
        } else {
            mActivity.getString(R.string.mine_shield_user)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is set before the listeners are bound, and observation starts last, so no
        // result can arrive before the click handlers exist.
        initView()
        bindClickListeners()
        observeViewModel()
    }

    interface UserMoreClickListener {
        fun onBlackChanged(black: Boolean)
    }
}
