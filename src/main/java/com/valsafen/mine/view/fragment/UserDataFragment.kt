/*
 * Shows a user's profile statistics: the contribution rank, call statistics for anchors, the fans
 * club and gift gallery progress. onCreate passes the target uid to the activity-scoped
 * UserDetailsViewModel. onViewCreated wires the click handlers, registers LiveData observers and
 * then starts the fetches, and each observer writes its result into both the inline and the
 * horizontal card views. The only state the methods share is diamondRankUrl: the contribution-rank
 * observer fills it, and the diamond-rank click reads it. viewBinding must be inflated before any
 * of these run.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import mine.binding.FragmentUserDataBinding
import com.bumptech.glide.Glide
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FansClubViewModel
import com.valsafen.mine.viewmodel.UserDetailsViewModel
import com.lib.live.dialog.GiftDisplayDialog
import com.lib.live.viewmodel.GiftDisplayViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.image.CircleBorderTransform
import app.nav.GameRouter
import app.nav.MineRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.user.UserSession
import com.valsafen.base.R as BaseR
import com.valsafen.common.R as CommonR

/**
 * 用户数据Fragment
 * 展示用户的贡献榜、主播通话信息、粉丝团、礼物展示等数据
 */
@AndroidEntryPoint
class UserDataFragment: Hilt_UserDataFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the uid and targetUid reads it back.
         */
        private const val ARG_UID = "extra_uid"

        /**
         * Keeping the uid in fragment arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun newInstance(uid: Int): UserDataFragment {
            return UserDataFragment().apply {
                arguments = Bundle().apply { putInt(ARG_UID, uid) }
            }
        }
    }

    /**
     * Assigned in onCreateView, so reading it before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentUserDataBinding

    // 贡献榜网页链接
    private var diamondRankUrl: String? = null

    /**
     * Yields 0 when arguments or the key are absent, and the fans club click treats 0 as the
     * logged-in user.
     */
    private val targetUid: Int
        get() = arguments?.getInt(ARG_UID, 0) ?: 0

    // Activity 级 shareViewModel，实现多 Fragment 共享同一实例
    private val userDetailsViewModel: UserDetailsViewModel by activityViewModels()
    /**
     * Activity scope means the fans club data fetched here is the same instance that other
     * fragments of the activity see.
     */
    private val fansClubViewModel: FansClubViewModel by activityViewModels()
    // 礼物展示 ViewModel（Activity 级共享）
    private val giftDisplayViewModel: GiftDisplayViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the shared view model knows the uid before this fragment
        // requests data.
        userDetailsViewModel.setUserId(targetUid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the framework adds the returned
        // root itself.
        viewBinding = FragmentUserDataBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use viewBinding, which onCreateView has already set at this point.
        bindClickListeners()
        observeViewModels()
        // 拉取贡献榜数据
        userDetailsViewModel.getContributionRank(targetUid)
        // 拉取粉丝群数据
        fansClubViewModel.groupDetailFans(targetUid.toString())
        // 主播拉取礼物展示进度
        val info = UserSession.userInfo
        // The anchor check reads the logged-in session, not the viewed profile, and a null session
        // also hides the gift card.
        if (info != null && info.isAnchor) giftDisplayViewModel.getGiftGalleryEntrance(targetUid)
        else viewBinding.mineRlGiftDisplay.visibility = View.GONE
    }

    private fun observeViewModels() {
        // 用户信息
        userDetailsViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo.isAnchor) userDetailsViewModel.getCallData(userInfo.uid)
            // isAnchor here belongs to the profile user, and the call data fetched for that uid
            // drives the call-data observer below.
            viewBinding.mineTvBirthday.text = userInfo.birthday
        }

        // 通话数据
        userDetailsViewModel.callDataLiveData.observe(viewLifecycleOwner) { callData ->
            // 通话信息卡片
            viewBinding.mineRlCallInfo.visibility = View.VISIBLE
            // An answerRate of 85 is shown as "85%".
            viewBinding.mineTvAnswerRate.text = "${callData.answerRate.toString()}%"
            viewBinding.mineTvAnswerCount.text = callData.count.toString()
            viewBinding.mineLlHorizontalCards.visibility = View.VISIBLE
            // Call data switches the layout to the horizontal cards row, which hides the inline
            // gift and fans club cards.
            viewBinding.mineRlGiftDisplay.visibility = View.GONE
            // 隐藏粉丝团数据
            viewBinding.mineRlFansClubShort.visibility = View.GONE
            // 加载通话榜第一名头像
            val topOne = callData.topOne
            // Glide.with(this) is only called while the fragment is alive.
            if (topOne != null && isFragmentAlive) {
                Glide.with(this)
                    .load(topOne.avatar)
                    .placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.mineIvCallTopAvatar)
            }
        }

        // 粉丝群数据
        fansClubViewModel.groupDetailLiveData.observe(viewLifecycleOwner) { info ->
            val fansCount = context?.getString(
                R.string.mine_fans_club,
                info.fansList.size.toString()
            )
            // With 12 fans, mine_fans_club is formatted with "12". A null context leaves both text
            // views empty.
            viewBinding.mineTvFansClubCount.text = fansCount
            viewBinding.mineTvFansClubHorizontalCount.text = fansCount

            // 取前3个粉丝头像
            val avatars = info.fansList.map { it.avatar }
            // The list can be longer than three, but loadAvatars only reads indices 0 to 2.
            loadAvatars(
                avatars,
                viewBinding.fansClubShort1,
                viewBinding.fansClubShort2,
                viewBinding.fansClubShort3
            )
            loadAvatars(
                avatars,
                viewBinding.fansClubHorizontal1,
                viewBinding.fansClubHorizontal2,
                viewBinding.fansClubHorizontal3
            )
        }

        // 礼物展示进度
        giftDisplayViewModel.giftGalleryEntranceLiveData.observe(viewLifecycleOwner) { vo ->
            val text = "${vo.unlockedCount}/${vo.totalCount}"
            // With 3 unlocked out of 10, both progress views show "3/10".
            viewBinding.mineTvGiftDisplayProgress.text = text
            viewBinding.mineTvGiftDisplayProgressHorizontal.text = text
        }

        // 贡献榜数据
        userDetailsViewModel.contributeRankLiveData.observe(viewLifecycleOwner) { info ->
            diamondRankUrl = info.diamondRankUrl
            // 钻石数量
            viewBinding.mineTvDiamondRanksShortCount.text =
                context?.getString(R.string.mine_diamond_count, "${info.count}")

            val topList = info.topList
            // A null topList becomes an empty list, so all three slots show the default image.
            val avatarList = topList?.map { listBean -> listBean.avatar }.orEmpty()
            loadAvatars(
                avatarList,
                viewBinding.diamondRanksShort1,
                viewBinding.diamondRanksShort2,
                viewBinding.diamondRanksShort3
            )
        }
    }

    /**
     * 加载头像到三个ImageView，无头像时显示默认图
     */
    private fun loadAvatars(avatars: List<String?>, img1: ImageView, img2: ImageView, img3: ImageView) {
        // Skips every load when the fragment is no longer alive, so Glide is never bound to a dead
        // fragment.
        if (!isFragmentAlive) return
        listOf(img1, img2, img3).forEachIndexed { index, imageView ->
            val avatar = avatars.getOrNull(index)
            // A missing or empty avatar gets the default position image. With two avatars, the
            // third slot shows the default.
            if (avatar.isNullOrEmpty()) {
                Glide.with(this)
                    .load(R.drawable.mine_group_fans_position_default)
                    .transform(
                        CenterCrop(),
                        CircleBorderTransform(1f, Color.WHITE)
                    )
                    .into(imageView)
            } else {
                // The common placeholder stays visible while the remote avatar loads, with the
                // same circular white border.
                Glide.with(this)
                    .load(avatar)
                    .transform(
                        CenterCrop(),
                        CircleBorderTransform(1f, Color.WHITE)
                    )
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .into(imageView)
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 粉丝群跳转到粉丝列表页（内联+横向布局均可点击）
        listOf(viewBinding.mineRlFansClubShort, viewBinding.mineRlFansClubHorizontal).forEach { layout ->
            layout.setSafeClickListener {
                // A targetUid of 0 falls back to the uid of the logged-in session.
                val uid = if (targetUid == 0) UserSession.userInfo?.uid.toString() else targetUid.toString()
                MineRouter.navigateToFansGroupUserList(uid)
            }
        }

        // 礼物展示点击弹出礼物展示弹窗（内联+横向布局均可点击）
        listOf(viewBinding.mineRlGiftDisplay, viewBinding.mineRlGiftDisplayHorizontal).forEach { layout ->
            layout.setSafeClickListener {
                // Shown on childFragmentManager, so the dialog's lifecycle is tied to this
                // fragment.
                GiftDisplayDialog.newInstance(targetUid).show(childFragmentManager, "GiftDisplayDialog")
            }
        }

        // 点击钻石榜跳转webview
        viewBinding.mineRlDiamondRank.setSafeClickListener {
            // Clicks do nothing until the contribution-rank observer has stored a URL.
            val webViewUrl = diamondRankUrl ?: return@setSafeClickListener
            val isSelf = UserSession.userInfo?.uid == targetUid
            // With URL u, targetUid 42 and the viewer's own profile, the result is
            // u?targetID=42&isSelf=1&position=1.
            val url = "${webViewUrl}?targetID=${targetUid}&isSelf=${if (isSelf) 1 else 0}&position=1"
            GameRouter.openWebView(url)
        }
    }
}
