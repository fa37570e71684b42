/*
 * Shows a fixed list of translation languages where the user can download a language model, pick a
 * downloaded one as the translation target, or delete one. The chosen target is kept in the
 * default prefs under "translate_target". The delete dialog and the exit check both read that key.
 * A tap on a row's status icon first asks TranslateModelManager whether the model is downloaded,
 * then either selects it or starts a download. The on-screen back button and system back both go
 * through checkTranslateTarget.
 */
package com.valsafen.liveroom.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.manager.TranslateModelManager
import com.valsafen.network.business.entity.game.TranslateModel
import app.liveroom.adapter.TranslateAdapter
import app.liveroom.binding.TranslateActivityBinding
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
@Route(path = "/liveroom/TranslateDownloadActivity")
class TranslateDownloadActivity :
    Hilt_TranslateDownloadActivity<TranslateActivityBinding>() {
    override fun generateViewBinding(): TranslateActivityBinding =
        TranslateActivityBinding.inflate(layoutInflater)

    override fun hideTitleBar(): Boolean = true

    fun initView() {
        val tips = getString(R.string.live_translate_desc)
        // The description must contain the three placeholders in the order question, uncheck,
        // check, and each indexOf gives where its placeholder starts.
        val question = tips.indexOf("[question]")
        val uncheck = tips.indexOf("[uncheck]")
        // The offsets 10, 9 and 7 added below are the lengths of "[question]", "[uncheck]" and
        // "[check]", so each text piece resumes right after its placeholder.
        val check = tips.indexOf("[check]")

        // 用图标替换说明文字中的占位符
        viewBinding.translateDesc.text = SpanBuilder.create(tips.substring(0, question))
            .appendImage(R.drawable.live_icon_translate_small_question)
            .append(tips.substring(question + 10, uncheck))
            .appendImage(R.drawable.live_icon_translate_small_uncheck)
            .append(tips.substring(uncheck + 9, check))
            .appendImage(R.drawable.live_icon_translate_small_check)
            .append(tips.substring(check + 7))
            .build()

        setupList()

        // Language codes paired with their names in their own script, shown in this order.
        val mList = arrayListOf(
            TranslateModel("ar", "اللغة العربية", false),
            TranslateModel("bn", "বাংলা", false),
            TranslateModel("en", "English", false),
            TranslateModel("es", "Español", false),
            TranslateModel("fr", "Français", false),
            TranslateModel("hi", "हिंदी", false),
            TranslateModel("th", "ภาษาไทย", false),
            TranslateModel("ur", "اردو", false),
            TranslateModel("vi", "Tiếng Việt", false),
            TranslateModel("ru", "Русский язык", false),
            TranslateModel("tr", "Türkçe", false),
            TranslateModel("pt", "português", false),
            TranslateModel("id", "Bahasa Indonesia", false)
        )
        adapter.setList(mList)
    }

    /**
     * Created on first use and shared by the list setup and the click handler, which reads rows
     * back through getItem.
     */
    val adapter: TranslateAdapter by lazy { TranslateAdapter() }
    private fun setupList() {

        viewBinding.backButton.setOnClickListener {
            checkTranslateTarget()
        }
        viewBinding.translateList.apply {
            setHasFixedSize(true)
            // With no item animator, the many notifyItemChanged calls redraw rows without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@TranslateDownloadActivity.adapter
        }
        // Only these two child views reach the child click listener below.
        adapter.addChildClickViewIds(R.id.live_img_remove, R.id.live_img_status)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getItem(position) as TranslateModel
            if (view.id == R.id.live_img_status) {
                // The answer arrives in a callback, where true means the model for this language
                // is already downloaded.
                TranslateModelManager.getInstance().checkModelDownloaded(bean.name) { result ->
                    if (result) {
                        val c = PrefsHelper.getDefault().getString("translate_target", "")
                        // Tapping the current target again changes nothing.
                        if (c != bean.name) {
                            // 模型已下载，设为翻译目标语言
                            PrefsHelper.getDefault().putString("translate_target", bean.name)
                            // 刷新旧目标和新目标所在的条目
                            for (i in 0 until this.adapter.data.size) {
                                val b = this.adapter.getItem(i) as TranslateModel
                                // Only the old and new target rows are redrawn, so with old target
                                // "en" and new "fr" exactly two rows change.
                                if (b.name == c || b.name == bean.name) {
                                    this.adapter.notifyItemChanged(i)
                                }
                            }
                        }
                    } else {
                        // The row's download flag marks a pending download, so further taps on
                        // that row start no second download until the callback clears it.
                        if (!bean.download) {
                            TranslateModelManager.getInstance().downloadModel(bean.name) { _ ->
                                bean.download = false
                                this.adapter.notifyItemChanged(position, "downloadSuccess")
                            }
                            bean.download = true
                            this.adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            if (view.id == R.id.live_img_remove) {
                val dialog = NewDoliDialog()
                dialog.setContent(ContextUtils.getAppString(R.string.live_del_translate_pkg))
                dialog.setFirstButton(
                    ContextUtils.getAppString(
                        R.string.live_cancel
                    )
                ) { dialog.dismissAllowingStateLoss() }
                dialog.setSecondButton(ContextUtils.getAppString(R.string.live_confirm)) {
                    // 删除的是当前目标语言时清空目标
                    val c = PrefsHelper.getDefault().getString("translate_target", "")
                    // With the target cleared, the next exit check warns that no target language
                    // is set.
                    if (bean.name == c) {
                        PrefsHelper.getDefault().putString("translate_target", "")
                    }
                    TranslateModelManager.getInstance().prepareModel(bean.name)
                    this.adapter.notifyItemChanged(position)
                    dialog.dismissAllowingStateLoss()
                }
                dialog.show(supportFragmentManager, "del translate")
            }
        }

    }

    /**
     * Reads the stored target. When it is empty, a dialog appears whose confirm button finishes
     * the activity and whose cancel button keeps the user here. Otherwise the activity finishes at
     * once.
     */
    fun checkTranslateTarget() {
        val c = PrefsHelper.getDefault().getString("translate_target", "")
        if (c!!.isEmpty()) {
            val dialog = NewDoliDialog()
            dialog.setContent(ContextUtils.getAppString(R.string.live_unset_translate_target))
            dialog.setFirstButton(
                ContextUtils.getAppString(
                    R.string.live_cancel
                )
            ) { dialog.dismissAllowingStateLoss() }
            dialog.setSecondButton(ContextUtils.getAppString(R.string.live_confirm)) {
                dialog.dismissAllowingStateLoss()
                finish()
            }
            dialog.show(supportFragmentManager, "del translate")
        } else {
            finish()
        }
    }

    /**
     * super is not called, so back never closes the screen directly, and leaving always passes
     * through the target check.
     */
    override fun onBackPressed() {
        checkTranslateTarget()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters from the default EventBus only when the activity is finishing, not on every
        // pause.
        if (isFinishing) {
            EventBus.getDefault().unregister(this)
        }
    }
}
