/*
 * Shows the result of one red packet: the sender's avatar and name, the amount paid, a count line
 * and a list of per-recipient records. initView first fills the header from the signed-in user's
 * session, then sets up the list and starts observing RedPacketViewModel. observeData attaches the
 * observers before it asks for the detail. Each detail that arrives overwrites the header and
 * replaces the adapter's list, and each error is shown as a toast.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.RedPkgRecordAdapter
import app.liveroom.binding.LiveRedPacketResultBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.RedPacketViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class RedPacketGetResultActivity : Hilt_RedPacketGetResultActivity<LiveRedPacketResultBinding>() {

    /**
     * initView fills this from the "extra_id" intent extra, defaulting to 0, and observeData then
     * passes it to the detail request.
     */
    @JvmField
    var redPacketId = 0

    private val viewModel: RedPacketViewModel by viewModels()
    val adapter by lazy {
        RedPkgRecordAdapter()
    }

    override fun generateViewBinding(): LiveRedPacketResultBinding =
        LiveRedPacketResultBinding.inflate(layoutInflater)

    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setStatusBarLightMode(this, true)
        redPacketId = intent.getIntExtra("extra_id",0)
        viewBinding.backButton.setSafeClickListenerIfNone {
            finish()
        }
        // Glide.with on a destroyed activity throws, so the avatar is loaded only while the
        // activity is alive; the detail observer uses the same guard.
        if (ContextUtils.isActivityAlive(this)) {
            Glide.with(this).load(UserSession.userInfo?.avatar).circleCrop().into(viewBinding.avatar)
        }
        viewBinding.nickname.text =
            getString(
                R.string.live_red_pkg_record_put_package_info,
                UserSession.userInfo?.userName ?: ""
            )
        setupRecyclerView()

        observeData()
    }

    private fun setupRecyclerView() {
        adapter.setViewMode(-1)
        viewBinding.recordList.apply {
            setHasFixedSize(true)
            // Without an item animator, replacing rows through setList redraws them with no change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@RedPacketGetResultActivity.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun observeData() {
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        viewModel.redPkgDetailLiveData.observe(this) {
            val mysteryId = it.mysteryManSimpleInfo?.mysteryId;
            // A mystery-man profile hides the real sender. Its avatar wins when it is non-null,
            // and a non-null mysteryId turns the name into "X" plus the id, so mysteryId 27 shows
            // "X27".
            val avatarUrl = it.mysteryManSimpleInfo?.avatarUrl?: it.avatar;
            val nickName = if (mysteryId!=null) "X${mysteryId}" else it.nickName
            if (ContextUtils.isActivityAlive(this)) {
                Glide.with(this).load(avatarUrl).circleCrop().placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar).into(viewBinding.avatar)
            }
            viewBinding.nickname.text = getString(R.string.live_sb_send_red_packet, nickName)
            viewBinding.diamond.text = it.pay
            // The format gets airDropNum, numDetail and airDropNum again, in that order, so the
            // resource's placeholders must follow that order.
            viewBinding.count.text = getString(R.string.live_red_packet_all_count,it.airDropNum,it.numDetail,it.airDropNum)
            adapter.setList(it.redPacketDetails)
        }
        viewModel.redPkgDetail(redPacketId)
    }

    override fun hideTitleBar() = true
}
