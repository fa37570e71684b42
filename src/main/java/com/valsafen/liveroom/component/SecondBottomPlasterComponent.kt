/*
 * Drives the live room's second bottom strip: a bomb icon that can shake, a music entry, a
 * time-vote countdown, challenge-vote progress, and banners for activities and games. Views are
 * looked up and LiveData observers attached only when onHidden runs, which also registers the
 * component on the default EventBus; onVisible unregisters it. State arrives by two paths:
 * LiveData from LiveRoomViewModel and the fragment-scoped GameViewModel at bind time, and
 * main-thread EventBus messages afterwards. The bomb animation lives in one shared AnimatorSet and
 * the vote countdown in one CountDownTimer field, and both are replaced or cancelled as messages
 * come in.
 */
package com.valsafen.liveroom.component

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.valsafen.BaseApplication
import com.valsafen.BsGameBridge
import com.valsafen.ModuleGameLauncher
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.im.service.model.LiveRoomBoomMsgEvent
import com.valsafen.im.service.model.LiveRoomBoomStopEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RocketDialogFragment
import com.valsafen.liveroom.entity.ShowMusicFloatEvent
import com.valsafen.liveroom.entity.ShowMusicPanelEvent
import com.valsafen.liveroom.entity.VoteStartMessage
import com.valsafen.liveroom.entity.VoteUpdateMessage
import com.valsafen.liveroom.entity.event.SongStationUsedStatusEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.GameViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.game.BannerGame
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.track.TrackEventRecorder
import com.valsafen.webview.baishun.GameLauncher
import app.nav.GameRouter
import app.nav.LoginRouter
import app.user.UserSession
import app.liveroom.adapter.GameBannerAdapter
import app.liveroom.adapter.LiveActivityBannerAdapter
import com.lib.live.model.VoteRankMessage
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Takes the root view, the room view model and the owning fragment; the fragment supplies the room
 * id, role, host activity and the lifecycle that the observers and the game view model are tied
 * to.
 */
@SuppressLint("SetTextI18n")
class SecondBottomPlasterComponent(
    private  val contentView: View,
    private val liveRoomViewModel: LiveRoomViewModel,
    private  val fragment: LiveRoomFragment
) : BaseComponent() {

    //钻头view
    private lateinit var boomView: ImageView
    /**
     * Every lateinit view here is assigned in initViews or initGameBanner; onHidden registers the
     * subscribers and runs initViews in the same call.
     */
    private lateinit var musicLayout:LinearLayout
    private lateinit var musicPlayingIcon:ImageView
    private lateinit var voteTimeLayout:LinearLayout
    private lateinit var voteCountdownText:TextView
    private lateinit var voteChallengeLayout:LinearLayout
    private lateinit var voteChallengeProgress:ProgressBar
    private lateinit var voteChallengeText:TextView
    private lateinit var gameCarouselLayout:LinearLayout
    private lateinit var activityContainer:LinearLayout//活动容器
    private lateinit var activityCloseIcon:ImageView//活动关闭icon
    private lateinit var activityBanner:Banner<LiveActivity, LiveActivityBannerAdapter>//活动view
    private lateinit var activityIndicator: CircleIndicator//活动指示器
    /**
     * Null until the first non-empty activity list arrives; after that it is reused, so the Banner
     * chain in bindLiveData is configured once.
     */
    private var activityBannerAdapter:LiveActivityBannerAdapter?=null
    private lateinit var gameBanner:Banner<BannerGame, GameBannerAdapter>//游戏轮播容器
    private lateinit var gameBannerIndicator: CircleIndicator //游戏轮播指示器
    /**
     * Null until the first game list arrives; after that only its data is replaced.
     */
    private var gameBannerAdapter: GameBannerAdapter?=null
    /**
     * Only the most recently started timer is kept here; voteResultEvent cancels it and clears the
     * field.
     */
    private var voteCountdownTimer: CountDownTimer? = null
    /**
     * Single set shared by startBoomAnimation and stopBoomAnimation; each start cancels the old
     * set and replaces it.
     */
    private var animatorSet: AnimatorSet? = null //钻头动画
    /**
     * Created lazily on first access and scoped to the fragment, so other lookups of GameViewModel
     * through the same fragment get this instance.
     */
    val gameViewModel by fragment.viewModels<GameViewModel>()

    /**
     * Queues an event tagged with the current uid as text; when there is no user info, the safe
     * call yields null and toString turns it into the string "null".
     */
    private fun trackEvent(eventId: String, type: String) {
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            userInfo?.uid.toString(),
            eventId,
            type
        )
    }

    /**
     * Binds the views by id and sets click handlers; it must run before bindLiveData, whose
     * observers write to these views and to the game banner that initGameBanner sets up at the
     * end.
     */
    private fun initViews() {
        boomView = contentView.findViewById(R.id.live_iv_boom)
        // When UserSession.isLoggedIn() returns true, the login screen opens and the dialog is
        // skipped; otherwise the rocket dialog opens on the fragment's child manager with the room
        // id as a string.
        boomView.setSafeClickListenerIfNone{//钻头点击事件
            if(UserSession.isLoggedIn()){
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            RocketDialogFragment.newInstance(fragment.roomId.toString()).show(fragment.childFragmentManager, "RocketDialogFragment")
        }
        musicLayout = contentView.findViewById(R.id.live_ll_music)
        musicPlayingIcon = contentView.findViewById(R.id.room_iv_float_playing_icon)
        // Glide ties the GIF load to the host activity's lifecycle; it is loaded into the icon
        // once, here.
        Glide.with(fragment.hostActivity).asGif().load(R.drawable.room_icon_music_playing).into(
            musicPlayingIcon)
        voteTimeLayout = contentView.findViewById(R.id.live_ll_vote_time)

        voteCountdownText = contentView.findViewById(R.id.room_tv_vote_countdown)
        voteChallengeLayout = contentView.findViewById(R.id.live_ll_vote_challenge)
        voteChallengeProgress = contentView.findViewById(R.id.live_pb_vote_challenge_progress)
        voteChallengeText = contentView.findViewById(R.id.live_tv_vote_challenge)
        gameCarouselLayout = contentView.findViewById(R.id.game_ll_carousel_view)


        activityCloseIcon = contentView.findViewById(R.id.live_iv_activity_close)
        activityContainer=contentView.findViewById(R.id.live_ll_activities)
        activityBanner=contentView.findViewById(R.id.live_banner_activity)
        activityIndicator=contentView.findViewById(R.id.live_Indicator_activity)
        // Clearing the host's ready flag also affects the next bindLiveData, which requests room
        // activities only while isReadyForRoom is true.
        activityCloseIcon.setSafeClickListenerIfNone {
            fragment.hostActivity.setReadyForRoom(false)
            activityContainer.visibility = View.GONE
        }

        // Past the login check, the panel event is always posted; the entry itself is hidden first
        // for anchors and, in room type 2, for any role other than ROLE_NORMAL.
        // onShowMusicFloatEvent can show it again.
        musicLayout.setSafeClickListenerIfNone {
            if(UserSession.isLoggedIn()){
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            if(fragment.isAnchor()){
                musicLayout.visibility=View.GONE
            }
            if(fragment.roomType==2) {
                val role =fragment.userPropInfo?.role
                if(role!=ROLE_NORMAL){
                    musicLayout.visibility=View.GONE
                }
            }
            EventBus.getDefault().post(ShowMusicPanelEvent())
        }

        initGameBanner()
    }

    /**
     * Attaches all observers and then fires the requests that feed them; the observers use the
     * fragment as owner, except gameInfoLiveData, which uses the component itself.
     */
    private fun bindLiveData() {
        liveRoomViewModel.roomActivityLiveData.observe(fragment){list ->
            if(list.isEmpty()){
                activityContainer.visibility= View.GONE
                return@observe
            }
            activityContainer.visibility= View.VISIBLE
            // Later emissions only swap the data, so the listener and indicator styling below are
            // set once per component.
            if (activityBannerAdapter!=null){
                activityBannerAdapter?.setDatas(list)
                return@observe
            }
            activityBannerAdapter=LiveActivityBannerAdapter(list)
            // Indicator dots are 3 dp wide, high and apart; they are half-transparent white when
            // idle and solid white when selected.
            activityBanner.addBannerLifecycleObserver(fragment.hostActivity)
                .setAdapter(activityBannerAdapter)
                .setIndicator(activityIndicator,false)
                .setIndicatorNormalColor(Color.parseColor("#80ffffff"))
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorSpace(ContextUtils.dpToPxScreen(3f).toInt())
                .setIndicatorHeight(ContextUtils.dpToPxScreen(3f).toInt())
                .setIndicatorWidth(ContextUtils.dpToPxScreen(3f).toInt(),
                    ContextUtils.dpToPxScreen(3f).toInt())
                .setOnBannerListener { data, position ->
                    if(UserSession.isLoggedIn()){
                        LoginRouter.openLoginCancelable(true)
                    }else{
                        // The item is cast to LiveActivity; its activityUrl opens in a web view
                        // and the "activityCarousel" operation is recorded.
                        GameRouter.openWebView((data as LiveActivity).activityUrl)
                        trackEvent("Room_Operation", "activityCarousel")
                    }
                }
        }
        liveRoomViewModel.enterLiveData.observe(fragment){
            it.roomVoteInfo?.let{ roomVoteInfo ->
                when (roomVoteInfo.voteType) {
                    //时间打榜
                    2 -> {
                        // remainTime is taken as seconds and widened to Long by 1000L: 90 gives
                        // 90000 ms, which formats as 01:30. Zero shows nothing.
                        if (roomVoteInfo.remainTime!=0){
                            startVoteTimer(roomVoteInfo.remainTime * 1000L)
                            voteTimeLayout.visibility = View.VISIBLE
                        }
                    }
                    //挑战榜
                    3 -> {
                        voteChallengeLayout.visibility = View.VISIBLE
                        // The text shows the current top value over the target; progress is reset
                        // to 0 here and is recomputed only by voteUpdateEvent.
                        voteChallengeText.text = "${roomVoteInfo.topOneValue}/${roomVoteInfo.challengeTarget}"
                        voteChallengeProgress.progress = 0
                    }
                }
            }
            // Every enter emission resets the music entry's visibility from the room's flag.
            musicLayout.visibility = if (it.boolMusicPlayerEnable) View.VISIBLE else View.GONE
        }

        liveRoomViewModel.userPropLiveData.observe(fragment){
            // The icon follows bombType, and anything other than "one" or "two" falls to the third
            // drawable; a null status stops the shake and hides the icon.
            it.liveRoomBombStatus?.let {     bombStatus->
                val boomIcon: Int = if (bombStatus.bombType == "one") {
                    R.drawable.common_liveroom_boom1
                } else if (bombStatus.bombType == "two") {
                    R.drawable.common_liveroom_boom2
                } else {
                    R.drawable.common_liveroom_boom3
                }
                boomView.setImageResource(boomIcon)
                // A true jitter starts the shake; a false value does not stop an animation that is
                // already running.
                if (bombStatus.jitter) {
                    startBoomAnimation(boomView)
                }
                boomView.visibility = View.VISIBLE
            } ?: run {
                stopBoomAnimation()
                boomView.visibility = View.GONE
            }
        }

        gameViewModel.errorLiveData.observe(fragment){
            ContextUtils.showToast(fragment.hostActivity,it)
        }
        // Same pattern as the activity banner, but this banner follows the fragment's lifecycle
        // rather than the host activity's, and an empty list gets no special handling.
        gameViewModel.gameBannerLiveData.observe(fragment){
            if(gameBannerAdapter !=null){
                gameBannerAdapter?.setDatas(it.gameList)
            }else{
                gameBannerAdapter= GameBannerAdapter(it.gameList)
                gameBanner.addBannerLifecycleObserver(fragment)
                    .setAdapter(gameBannerAdapter)
                    .setIndicator(gameBannerIndicator,false)
                    .setIndicatorNormalColor(Color.parseColor("#80ffffff"))
                    .setIndicatorSelectedColor(Color.WHITE)
                    .setIndicatorSpace(ContextUtils.dpToPxScreen(3f).toInt())
                    .setIndicatorHeight(ContextUtils.dpToPxScreen(3f).toInt())
                    .setIndicatorWidth(ContextUtils.dpToPxScreen(3f).toInt(),
                        ContextUtils.dpToPxScreen(3f).toInt())
                    .setOnBannerListener { data, position ->
                        if(UserSession.isLoggedIn()){
                            LoginRouter.openLoginCancelable(true)
                        }else{
                            (data as BannerGame).let {
                                // Identifiers with the "bs_" or "yomi_" prefix launch directly,
                                // through the bridge when the module game is installed and the
                                // launcher otherwise; other games go through getGameInfo, whose
                                // answer arrives in gameInfoLiveData below.
                                if(it.gameIdentifier.startsWith("bs_") || it.gameIdentifier.startsWith("yomi_")){
                                    if(BaseApplication.isModuleGameInstalled()){
                                        BsGameBridge.invokeBsGame(it.gameIdentifier, "2")
                                    }else{
                                        GameLauncher.fetchGameInfo(it.gameIdentifier, "2")
                                    }
                                }else{
                                    gameViewModel.getGameInfo(it.gameIdentifier, "", fragment.roomId)
                                }
                            }
                        }
                    }
            }
        }
        // Opens a game container with the role passed as "host" for anchors and "normal"
        // otherwise; the module launcher is used when the module game is installed.
        gameViewModel.gameInfoLiveData.observe(this){
            if(BaseApplication.isModuleGameInstalled()){
                ModuleGameLauncher.launchModuleGameContainer(it, fragment.roomId, if(fragment.isAnchor()) "host" else "normal", 2)
            }else{
                GameRouter.openGameContainer(it, fragment.roomId, if(fragment.isAnchor()) "host" else "normal", 2)
            }
        }

        //已经准备好操作房间
        if(fragment.hostActivity.isReadyForRoom){//先判断状态准备好直间
            liveRoomViewModel.getRoomActivities()
        }
        // The game banner is requested on every bind, with the module-install flag passed along.
        gameViewModel.getGameBanner(fragment.roomId, BaseApplication.isModuleGameInstalled())
    }
    /**
     * Cancels the previous set first so two infinite sets never drive the same view, then runs
     * four infinitely repeating 600 ms animators together.
     */
    fun startBoomAnimation(view: ImageView) {
        animatorSet?.cancel()
        val translateXAnimator: ObjectAnimator
        // Right-to-left locales get a smaller sway that starts toward the opposite side, with
        // peaks of 3 and 2 instead of 4 and 2.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, 3f, -3f, 2f, -2f, 0f)
        } else {
            translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -4f, 4f, -2f, 2f,0f)
        }
        translateXAnimator.duration = 600
        // CycleInterpolator(1f) turns each 600 ms run's time fraction into one full sine wave, so
        // the keyframes are not passed at an even pace.
        translateXAnimator.interpolator = CycleInterpolator(1f)
        translateXAnimator.repeatCount = ObjectAnimator.INFINITE
        translateXAnimator.repeatMode = ObjectAnimator.RESTART

        val translateYAnimator: ObjectAnimator
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, 3f, -3f, 2f, -2f,0f)
        } else {
            translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -4f, 4f, -2f, 2f, 0f)
        }
        translateYAnimator.duration = 600
        translateYAnimator.interpolator = CycleInterpolator(1f)
        translateYAnimator.repeatCount = ObjectAnimator.INFINITE
        translateYAnimator.repeatMode = ObjectAnimator.RESTART

        // Scale has no right-to-left variant and no custom interpolator; each 600 ms run pulses
        // from 1 up to 1.1 and settles back to 1.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 0.95f, 1.05f, 1f)
        scaleXAnimator.duration = 600
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleXAnimator.repeatMode = ObjectAnimator.RESTART

        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 0.95f, 1.05f, 1f)
        scaleYAnimator.duration = 600
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatMode = ObjectAnimator.RESTART

        animatorSet = AnimatorSet()
        animatorSet?.playTogether(translateXAnimator, translateYAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet?.start()
    }
    /**
     * Cancelling a null or stopped set does nothing, so observers, events and onDestroy can all
     * call this freely.
     */
    fun stopBoomAnimation() {
        animatorSet?.cancel()
    }

    /*
    初始化游戏轮播
     */
    fun initGameBanner(){
        // Only looks up the views and starts the banner; the adapter and indicator styling are
        // attached in bindLiveData when data first arrives.
        gameBanner=contentView.findViewById(R.id.live_banner_game)
        gameBannerIndicator=contentView.findViewById(R.id.live_Indicator_game)
        gameBanner.start()
    }

    /**
     * Zero or negative durations are ignored; each other call builds a new one-second-tick timer
     * and stores it as the current one.
     */
    fun startVoteTimer(timeInMillis: Long){
        if(timeInMillis<=0) return;
        voteTimeLayout.visibility = View.VISIBLE
        val count = VoteCountdownTimer(timeInMillis,this)
        count.start()
        voteCountdownTimer = count
    }


    /**
     * The isRegistered check makes this harmless when the component is not registered.
     */
    override fun onVisible(source: LifecycleOwner) {
        if( EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onHidden(source: LifecycleOwner) {
        // Registration comes first, then the views and observers are set up; every subscriber
        // below reads the views that initViews assigns.
        EventBus.getDefault().register(this)
        initViews()
        bindLiveData()
    }

    /**
     * Stops the shared bomb animation before the base teardown.
     */
    override fun onDestroy(source: LifecycleOwner) {
        stopBoomAnimation()
        super.onDestroy(source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomBoomMsgEvent(msgEvent: LiveRoomBoomMsgEvent) {
        // Events are ignored unless active returns true.
        if(!active)return
        // Same icon choice as the bomb status observer. "threshold" starts the shake, and
        // "hasLaunched" with a non-empty nextType swaps to the next icon and stops it; the icon is
        // shown in every case.
        val boomIcon: Int = if (msgEvent.bombType == "one") {
            R.drawable.common_liveroom_boom1
        } else if (msgEvent.bombType == "two") {
            R.drawable.common_liveroom_boom2
        } else {
            R.drawable.common_liveroom_boom3
        }
        boomView.setImageResource(boomIcon)
        if (msgEvent.status == "threshold") {
            startBoomAnimation(boomView)
        }
        if(msgEvent.status == "hasLaunched"){
            if(!msgEvent.nextType.isNullOrEmpty()){
                val boomIconNext: Int = if (msgEvent.nextType == "one") {
                    R.drawable.common_liveroom_boom1
                } else if (msgEvent.nextType == "two") {
                    R.drawable.common_liveroom_boom2
                } else {
                    R.drawable.common_liveroom_boom3
                }
                boomView.setImageResource(boomIconNext)
                stopBoomAnimation()
            }
        }
        boomView.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomBoomStopEvent(boomStopEvent: LiveRoomBoomStopEvent) {
        // Only bombType "three" stops the shake, and this handler has no active check.
        if (boomStopEvent.bombType == "three") {
            stopBoomAnimation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMusicFloatEvent(event: ShowMusicFloatEvent) {
        if(!active) return
        musicLayout.visibility = View.VISIBLE
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongStationUsedStatusEvent(event: SongStationUsedStatusEvent) {
        if(!active)return
        // Anchors keep their current visibility; everyone else follows event.enable.
        if(fragment.isAnchor()){
           return
        }
        musicLayout.visibility = if(event.enable) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteResultEvent(resultMessage: VoteRankMessage) {
        if(!active) return
        voteTimeLayout.visibility = View.GONE
        voteChallengeLayout.visibility = View.GONE
        voteCountdownTimer?.cancel()
        voteCountdownTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteStartEvent(startMessage: VoteStartMessage) {
        if(!active) return
        // Vote types other than 2 and 3 are ignored.
        when (startMessage.voteType) {
            //时间打榜
            2 -> {
                // timeMinutes is in minutes, at 60000 ms each: 10 becomes 600000 ms and first
                // shows "10:00".
                startVoteTimer(startMessage.timeMinutes*60000L)
                voteTimeLayout.visibility = View.VISIBLE
            }
            //挑战榜
            3 -> {
                voteChallengeLayout.visibility = View.VISIBLE
                // A new challenge starts at 0 over challengeValue.
                voteChallengeText.text = "0/${startMessage.challengeValue}"
                voteChallengeProgress.progress = 0
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voteUpdateEvent(updateMessage: VoteUpdateMessage) {
        if(!active) return
        // Only challenge votes flagged boolTopOne update the bar.
        if (updateMessage.voteType == 3 && updateMessage.boolTopOne) {
            voteChallengeLayout.visibility = View.VISIBLE
            voteChallengeText.text = "${updateMessage.num}/${updateMessage.challengeTarget}"
            // Integer math multiplies before dividing so the percentage is not truncated to zero:
            // num 30 over target 120 gives 3000 / 120 = 25.
            voteChallengeProgress.progress = 100 * updateMessage.num / updateMessage.challengeTarget
        }
    }

    /**
     * Keeps the component so each one-second tick can write its countdown text.
     */
    class VoteCountdownTimer(timeInMillis:Long,private val self:SecondBottomPlasterComponent) : CountDownTimer(timeInMillis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // 125000 ms remaining gives 2 minutes and 5 seconds, shown as "02:05"; Locale.US keeps
            // the digits ASCII.
            val minutes = millisUntilFinished / 60000
            val seconds = (millisUntilFinished % 60000) / 1000
            self.voteCountdownText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }

        override fun onFinish() {
            // Finishing hides the time layout, but the timer stays in voteCountdownTimer until a
            // result event clears it.
            self.voteCountdownText.text = "00:00"
            self.voteTimeLayout.visibility = View.GONE // 隐藏投票时间布局
        }
    }
}
