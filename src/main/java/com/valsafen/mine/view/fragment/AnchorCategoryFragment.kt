/*
 * Collects the category step of an anchor certification. The user chooses agency (a union found by
 * ID search) or solo creator, enters a WhatsApp contact and, for solo, says whether they have fans
 * on another platform, giving the platform, fan count and homepage link. Click listeners and text
 * watchers write into private flags and then call updateSubmitButton, which enables the next-step
 * button only when the fields the chosen branch needs are filled. Union search and the prefill of
 * stored details go through the activity-scoped certification view model. The next-step click
 * packs the fields into an AnchorAuthInfo and passes it to updateCategoryUrl.
 */
package com.valsafen.mine.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import com.valsafen.network.business.entity.mine.AnchorAuthInfo
import com.valsafen.network.business.entity.mine.UnionSearchInfo
import com.valsafen.viewmodel.SystemViewModel
import app.mine.adapter.SettingItemAdapter
import app.mine.adapter.UnionSearchAdapter
import mine.binding.AnchorCategoryBinding
import app.model.ListEntry
import logging.TagLogger
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter

class AnchorCategoryFragment :
    Hilt_AnchorCategoryFragment() {

        //region Fields
        private val TAG = AnchorCategoryFragment::class.java.simpleName
        //endregion

        companion object {
            /**
             * Takes no arguments and puts nothing in a bundle; the form state comes from the
             * shared view model instead.
             */
            fun newInstance(): AnchorCategoryFragment = AnchorCategoryFragment()
        }

        /**
         * Assigned in onCreateView and read by every listener and observer, so touching it before
         * the view exists throws UninitializedPropertyAccessException.
         */
        private lateinit var viewBinding: AnchorCategoryBinding

    /**
     * These lazy adapters are fragment fields, so they outlive a recreated view; setupCategoryList
     * and setupUnionList attach them to the new recyclers.
     */
    val categoryAdapter: SettingItemAdapter by lazy { SettingItemAdapter() }
    val unionAdapter: UnionSearchAdapter by lazy { UnionSearchAdapter() }
    /**
     * Activity-scoped, so the category data passed to updateCategoryUrl and the loaded auth
     * details are shared with whatever else uses this view model in the same activity.
     */
    private val certificationViewModel: AnchorCertificationViewModel by activityViewModels()
    /**
     * Fragment-scoped, so its picture, loading and error streams belong to this fragment instance
     * only.
     */
    private val systemViewModel: SystemViewModel by viewModels()

    /**
     * One-based platform number, equal to the list position plus one; for example, YouTube at
     * position 1 gives 2, sent as "2" in the solo payload. The default of 1 matches TikTok being
     * preselected.
     */
    private var selectedCategory = 1 // 当前选中的社交平台
    /**
     * When true in solo mode, the fan count and homepage link become required before submit is
     * enabled.
     */
    private var hasSocialFans = false // 是否有社交平台粉丝
    private var isAgency = false // 是否是公会
    /**
     * Stays false until the user picks yes or no (or the prefill does), and a solo submission is
     * blocked until then.
     */
    private var isSocialMediaChosen = false // 是否选择了社交平台
    /**
     * Non-null only after a search result row is tapped; the delete icon clears it. The agency
     * submit path depends on it being set.
     */
    private var selectedUnion: UnionSearchInfo? = null // 选中的公会

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = AnchorCategoryBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered last because the prefill observer calls
        // categoryAdapter.getItem, which needs the items that setupCategoryList adds.
        setupClickListeners()
        setupCategoryList()
        setupUnionList()
        observeViewModels()
    }

    private fun setupClickListeners() {
        // 粉丝数量输入监听
        viewBinding.fansNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        // 主页链接输入监听
        viewBinding.homePageLinkEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        viewBinding.whatsAppEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        // 切换到公会认证
        viewBinding.categoryAgencyImage.setSafeClickListener {
            viewBinding.categoryAgencyImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
            viewBinding.categorySoloImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
            viewBinding.agencyContainer.visibility = View.VISIBLE
            viewBinding.soloContainer.visibility = View.GONE
            isAgency = true
            updateSubmitButton()
        }

        // 切换到创作者认证
        viewBinding.categorySoloImage.setSafeClickListener {
            viewBinding.categoryAgencyImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
            viewBinding.categorySoloImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
            viewBinding.agencyContainer.visibility = View.GONE
            viewBinding.soloContainer.visibility = View.VISIBLE
            isAgency = false
            updateSubmitButton()
        }

        // 选择有其他平台粉丝
        viewBinding.socialMediaYesImage.setSafeClickListener {
            viewBinding.socialMediaYesImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
            viewBinding.socialMediaNoImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
            viewBinding.socialMediaInfo.visibility = View.VISIBLE
            isSocialMediaChosen = true
            hasSocialFans = true
            updateSubmitButton()
        }

        // 选择没有其他平台粉丝
        viewBinding.socialMediaNoImage.setSafeClickListener {
            viewBinding.socialMediaYesImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
            viewBinding.socialMediaNoImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
            viewBinding.socialMediaInfo.visibility = View.GONE
            isSocialMediaChosen = true
            hasSocialFans = false
            updateSubmitButton()
        }

        // 下一步按钮 - 设置认证内容
        viewBinding.nextStepText.setSafeClickListener {
            // 设置认证内容
            val whatsApp = viewBinding.whatsAppEdit.text.toString().trim()
            val fansNum = viewBinding.fansNumberEdit.text.toString()
            val homePageLink = viewBinding.homePageLinkEdit.text.toString()
            if (isAgency) {
                // The non-null assertion relies on updateSubmitButton keeping the button disabled
                // in agency mode while selectedUnion is null. The agency payload carries only the
                // category, union id and WhatsApp.
                val unionId = selectedUnion!!.unionId
                certificationViewModel.updateCategoryUrl(
                    AnchorAuthInfo(
                        "Agency",
                        unionId,
                        whatsApp
                    )
                )
            } else {
                // The solo payload uses 0 as the union id and the platform number as a string; for
                // example, Ins gives "3".
                certificationViewModel.updateCategoryUrl(
                    AnchorAuthInfo(
                        "Solo",
                        0,
                        whatsApp,
                        hasSocialFans,
                        selectedCategory.toString(),
                        fansNum,
                        homePageLink
                    )
                )
            }
        }

        // One icon serves two roles. While the ID field is visible it starts a search. After a
        // union is picked, the field is hidden and the icon shows delete, so a tap clears the
        // selection and brings the search field back.
        viewBinding.agencyIdSearchImage.setSafeClickListener{
            if (viewBinding.agencyIdEdit.isVisible) {
                val query = viewBinding.agencyIdEdit.text.toString()
                if (query.isBlank()) {
                    ToastUtils.showShort(getString(R.string.mine_please_input_agency_id))
                    return@setSafeClickListener
                }
                // Results come back through the authSearchUnionLiveData observer in
                // observeViewModels.
                certificationViewModel.searchUnion(query)
            } else {
                selectedUnion = null
                viewBinding.agencyInfoSelect.isVisible = false
                viewBinding.agencyIdEdit.isVisible = true
                viewBinding.agencyIdSearchImage.setImageResource(R.drawable.mine_icon_agency_search)
                updateSubmitButton()
            }
        }
    }

    private fun setupCategoryList() {
        val recyclerView = viewBinding.mediaRecycler
        // A three-column grid, so the six fixed platforms fill two rows.
        val layoutManager = GridLayoutManager(mActivity, 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null

        recyclerView.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener(::onCategorySelected)

        // The order of these entries defines the mapping. Each id equals its position plus one,
        // and the name-to-index table in the prefill observer uses the same positions, so
        // reordering means changing both.
        val items = ArrayList<ListEntry>()
        items.add(ListEntry(1, R.drawable.mine_icon_anchor_category_tik, "TikTok", true))
        items.add(ListEntry(2, R.drawable.mine_icon_anchor_category_tube, "YouTube", false))
        items.add(ListEntry(3, R.drawable.mine_icon_anchor_category_ins, "Ins", false))
        items.add(ListEntry(4, R.drawable.mine_icon_anchor_category_fb, "Facebook", false))
        items.add(ListEntry(5, R.drawable.mine_icon_anchor_category_snap, "Snapchat", false))
        items.add(ListEntry(6, R.drawable.mine_icon_anchor_category_twitter, "Twitter", false))

        categoryAdapter.setList(items)
    }

    /**
     * Single selection: every entry is cleared, the tapped one is marked, and the whole list
     * redraws. The button state is not re-checked because the platform choice does not affect it.
     */
    private fun onCategorySelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        categoryAdapter.data.forEach { it.selected = false }
        categoryAdapter.data[position].selected = true
        selectedCategory = position + 1
        categoryAdapter.notifyDataSetChanged()
    }

    private fun onUnionSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Fills two cards from the picked row: the union's logo, name and ID, and the owner's
        // nickname, UID and avatar.
        val info = unionAdapter.getItem(position)
        selectedUnion = info
        viewBinding.agencyInfoSelect.isVisible = true
        viewBinding.agencyIdEdit.isVisible = false
        // The typed query is cleared so that, after deletion, the search field reappears empty.
        viewBinding.agencyIdEdit.setText("")
        viewBinding.agencySearchNameText.setText(info.unionName)

        val idTxtFmt = ("ID：" + info.unionId)
        viewBinding.agencySearchUidText.text = idTxtFmt

        // Both image loads are skipped unless isFragmentAlive() returns true; the text fields are
        // filled either way.
        if (isFragmentAlive()) {
            Glide
                .with(this)
                .load(info.logo)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(viewBinding.agencySearchAvatarImage)
        }

        viewBinding.userNameText
            .setText(info.nickName)

        viewBinding.userUidText.text = ("UID：" + info.uid)

        if (isFragmentAlive()) {
            Glide
                .with(this)
                .load(info.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(viewBinding.userAvatarImage)
        }
        // The icon turns into delete, the result list is hidden, and its backing data is emptied
        // before the button state is re-checked with the new selection.
        viewBinding.agencyIdSearchImage.setImageResource(R.drawable.mine_icon_agency_del)
        viewBinding.agencyRecycler.visibility = View.GONE
        unionAdapter.data.clear()
        updateSubmitButton()
    }

    private fun observeViewModels() {

        // 公会搜索结果
        certificationViewModel.authSearchUnionLiveData.observe(viewLifecycleOwner) { data ->
            unionAdapter.setList(data)
            // Results replace the adapter list. The list is shown only when it is non-empty and
            // agency mode is active; an empty result leaves its visibility unchanged.
            if (data!!.isEmpty().not() && isAgency) viewBinding.agencyRecycler.visibility = View.VISIBLE
        }

        // 文件上传结果 - 身份证
        systemViewModel.picture.observe(viewLifecycleOwner) { data ->
            certificationViewModel.updateIdentityUrl(data)
        }

        // 加载状态
        systemViewModel.loadingLiveData.observe(viewLifecycleOwner){ isLoading ->
            val activity = mActivity
            // Progress is shown or dismissed only when the host is a BaseActivity; with any other
            // host, loading changes are ignored.
            if (activity is BaseActivity) {
                if (isLoading!!) {
                    TagLogger.trace(TAG,"showProgress")
                    activity.showProgress()
                } else {
                    TagLogger.trace(TAG,"dismissProgress")
                    activity.dismissProgress()
                }
            }
        }

        // 错误消息
        systemViewModel.errorLiveData.observe(viewLifecycleOwner){ message ->
            val activity = mActivity
            showToast(activity, message!!)
        }

        // The prefill restores the same flags and visuals that the clicks would set. In the agency
        // branch it only writes the union id into the search field and never sets selectedUnion,
        // so submit stays disabled until the user searches and picks again.
        certificationViewModel.anchorAuthInfoLiveData.observe(viewLifecycleOwner, { data ->
            //填充控件数据
            val applyCategory = data.applyCategory
            if (applyCategory != null) {
                val isAgency = applyCategory == "Agency"
                if (isAgency) {
                    viewBinding.categoryAgencyImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
                    viewBinding.categorySoloImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
                    viewBinding.agencyContainer.visibility = View.VISIBLE
                    viewBinding.soloContainer.visibility = View.GONE

                    viewBinding.agencyIdEdit.setText(data.unionId.toString())
                    this.isAgency = true
                } else {
                    viewBinding.categoryAgencyImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
                    viewBinding.categorySoloImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
                    viewBinding.agencyContainer.visibility = View.GONE
                    viewBinding.soloContainer.visibility = View.VISIBLE
                    this.isAgency = false
                    // 是否有其它社交粉丝
                    if (data.haveFans == 1) {
                        viewBinding.socialMediaYesImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
                        viewBinding.socialMediaNoImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
                        viewBinding.socialMediaInfo.visibility = View.VISIBLE
                        this.isSocialMediaChosen = true
                        this.hasSocialFans = true
                        // 社交平台选择
                        val socialMedia = data.socialMedia
                        var index = 0
                        // An unknown or null platform name leaves the index at 0, so TikTok gets
                        // selected.
                        when (socialMedia) {
                            "TikTok" -> {
                                index = 0
                            }

                            "YouTube" -> {
                                index = 1
                            }

                            "Ins" -> {
                                index = 2
                            }

                            "Facebook" -> {
                                index = 3
                            }

                            "Snapchat" -> {
                                index = 4
                            }

                            "Twitter" -> {
                                index = 5
                            }
                        }
                        categoryAdapter.data.forEach { it.selected = false }
                        // getItem works here only because setupCategoryList filled the adapter
                        // before this observer was registered.
                        val entry = categoryAdapter.getItem(index)
                        entry.selected = true
                        selectedCategory = index + 1
                        categoryAdapter.notifyDataSetChanged()
                        // 粉丝数
                        viewBinding.fansNumberEdit.setText(data.fansNum)
                        // 主页链接
                        viewBinding.homePageLinkEdit.setText(data.homepageLink)

                    } else {
                        viewBinding.socialMediaYesImage.setImageResource(R.drawable.mine_icon_anchor_category_uncheck)
                        viewBinding.socialMediaNoImage.setImageResource(R.drawable.mine_icon_anchor_category_check)
                        viewBinding.socialMediaInfo.visibility = View.GONE
                        this.isSocialMediaChosen = true
                        this.hasSocialFans = false
                    }
                }
            }
            // whatsapp
            val whatsapp = data.whatsapp
            // A null WhatsApp value keeps whatever is already in the field.
            if (whatsapp != null) {
                viewBinding.whatsAppEdit.setText(whatsapp)
            }
            updateSubmitButton()
        })

        // Requests the stored certification details; the reply reaches the anchorAuthInfoLiveData
        // observer registered just above.
        certificationViewModel.getAnchorAuthDetailInfo()

    }


    fun setupUnionList() {
        val recyclerView = viewBinding.agencyRecycler
        val layoutManager = LinearLayoutManager(mActivity)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.adapter = unionAdapter
        // Tapping a search result goes to onUnionSelected, which turns the search row into the
        // selected-union card.
        unionAdapter.setOnItemClickListener(::onUnionSelected)
    }

    /**
     * 更新提交按钮状态：未输入不可点击，输入内容后可用
     */
    fun updateSubmitButton() {
        // An empty WhatsApp value disables the button in every mode. After that, agency mode needs
        // a picked union, solo mode with fans needs a non-blank fan count and link, and solo mode
        // without fans needs only a yes/no choice. For example, solo with yes chosen, WhatsApp
        // filled, fans "1200" and an empty link leaves the button disabled.
        val identifyStr = viewBinding.whatsAppEdit.text.toString().trim()
        if (identifyStr.isEmpty()) {
            // This branch sets the same disabled state that setSubmitEnabled(false) would set.
            viewBinding.nextStepText.setEnabled(false)
            viewBinding.nextStepText.background =
                ContextCompat.getDrawable(mActivity, R.drawable.mine_icon_anchor_btn_uncheck)
        } else {
            if (isAgency) {
                //输入内容且选择了公会时后可用
                setSubmitEnabled(selectedUnion != null)
            } else {
                //输入内容时后可用
                if (hasSocialFans) {
                    val fansCountText = viewBinding.fansNumberEdit.text.toString().trim()
                    val homepageUrlText = viewBinding.homePageLinkEdit.text.toString().trim()
                    setSubmitEnabled(!fansCountText.isEmpty() && !homepageUrlText.isEmpty())
                } else {
                    setSubmitEnabled(isSocialMediaChosen)
                }
            }
        }
    }


    /**
     * Keeps the enabled flag and the background drawable in step, so the button's look always
     * matches whether it can be tapped.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        val btn = viewBinding.nextStepText
        btn.setEnabled(enabled)
        btn.setBackground(
            ContextCompat.getDrawable(
                mActivity,
                if (enabled) R.drawable.mine_icon_anchor_btn_check  // 启用时背景
                else R.drawable.mine_icon_anchor_btn_uncheck  // 禁用时背景
            )
        )
    }
}
