/*
 * Shows the result of a finished call, looked up by an id passed in through routing. onCreate
 * injects the route arguments first, so callId is set before observeData asks the view model for
 * that call. Observers on the view model's call data, error and loading streams fill the avatar,
 * flag, labels, duration and fee views, show error toasts and toggle the progress indicator. The
 * confirm button closes the activity.
 */
package com.ixsafen.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.ixsafen.call.R
import com.ixsafen.call.viewmodel.CallViewModel
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import callresult.CallResultBinding
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/call/CallResultActivity")
class CallResultActivity :
    Hilt_CallResultActivity<CallResultBinding>() {
    /**
     * Stays at its default 0 until ARouter's inject in onCreate writes the "oid" extra into it.
     */
    @JvmField
    @Autowired(name = "oid")
    var callId = 0

    private val viewModel: CallViewModel by viewModels()

    private fun initView() {
        titleBar.setTitle(getString(R.string.call_data))
        viewBinding.confirmText.setOnClickListener(this::onCloseClick)
    }

    private fun observeData() {
        viewModel.callDataLiveData.observe(this) { it ->
            // Without a head frame the nickname is pushed down
            val params = viewBinding.nameText.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params take pixels, so 22 is a raw pixel margin, not dp.
            params.topMargin =
                if (it.headFrameUrl.isNullOrEmpty()) {
                    22
                } else {
                    0
                }
            viewBinding.nameText.layoutParams = params

            // Glide refuses to start a load for a destroyed activity, so image loads run only
            // while this one is alive.
            if (isActivityAlive()) {
                Glide
                    .with(this)
                    .load(it.avatar)
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.avatarImage)
                Glide.with(this).load(it.nationalFlag).into(viewBinding.countryImage)
                Glide.with(this).load(it.officialLabel).into(viewBinding.hostImage)
            }

            viewBinding.hostImage.visibility =
                if (it.officialLabel.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            viewBinding.nameText.text = it.nickName
            viewBinding.headWearView.setHeadWear(it.headFrameUrl)
            viewBinding.labelView.setLabels(it.labelList.toMutableList())
            viewBinding.durationText.text = "${it.duration}s"
            // Type 1 shows income under the fee label, and any other type shows consume under the
            // diamonds label.
            viewBinding.feeLabelText.setText(getString(if (it.type == 1) R.string.call_fee else R.string.call_diamonds))
            viewBinding.feeText.text = if (it.type == 1) it.income else it.consume
        }
        viewModel.errorLiveData.observe(this) {
            showToast(it!!)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it!!) showProgress() else dismissProgress()
        }
        // Runs on every onCreate, so a recreated activity fetches the data again.
        viewModel.getCallData(callId)
    }

    override fun generateViewBinding(): CallResultBinding =
        CallResultBinding.inflate(LayoutInflater.from(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before observeData, because getCallData reads callId.
        ARouter.getInstance().inject(this)
        initView()
        observeData()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

}
