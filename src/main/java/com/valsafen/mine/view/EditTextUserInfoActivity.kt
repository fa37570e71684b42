/*
 * Edits either the nickname or the signature, chosen by the "type" extra (default "name") and
 * filled in from the "content" extra. The input rules depend on the type. A name allows up to 16
 * characters with no tabs or line breaks, and a signature allows up to 250. Save sends the trimmed
 * text to UserInfoEditViewModel. When the update LiveData emits, the activity hides the keyboard,
 * returns the trimmed text and the type with RESULT_OK, and finishes. Errors show as a toast and
 * the screen stays open.
 */
package com.valsafen.mine.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.UserInfoEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.EditTextUserInfoBinding

@AndroidEntryPoint
class EditTextUserInfoActivity : Hilt_EditTextUserInfoActivity<EditTextUserInfoBinding>() {

    private val viewModel by viewModels<UserInfoEditViewModel>()
    /**
     * Both extras are read from the intent on every access. Any type other than "name" is handled
     * as a signature.
     */
    private val type: String
        get() = intent.getStringExtra("type") ?: "name"
    private val initialContent: String
        get() = intent.getStringExtra("content") ?: ""

    private fun bindClickListeners() {
        viewBinding.mineIvBack.setSafeClickListener {
            finish()
        }
        viewBinding.mineTvSave.setSafeClickListener {
            // The text is trimmed before it is sent, so "  Ann  " is saved as "Ann", while the
            // counter shows the untrimmed length.
            val newValue = viewBinding.mineEditInfo.text.toString().trim()
            // Only the field that matches the type is passed as a named argument.
            if (type == "name") {
                viewModel.updateUserInfo(nickName = newValue)
            } else {
                viewModel.updateUserInfo(slogan = newValue)
            }
        }
    }

    private fun observeUserInfo() {
        viewModel.userInfoLiveData.observe(this) {
            KeyboardUtils.hideSoftInput(this)
            setResult(RESULT_OK, Intent().apply {
                // The content is read from the field again here and trimmed the same way as on
                // save.
                putExtra("content", viewBinding.mineEditInfo.text.toString().trim())
                // The screen's type: a bare "type" here would be the intent's MIME type (null).
                putExtra("type", this@EditTextUserInfoActivity.type)
            })
            finish()
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
    }

    private fun initView() {
        hideTitleBar()
        viewBinding.mineTvTitle.text = if (type == "name") {
            getString(R.string.mine_user_info_name)
        } else {
            getString(R.string.mine_user_signature)
        }
        if (type == "name") {
            val regex = Regex("[\\t\\n\\r]")
            // The filters run in order: LengthFilter first caps the input at 16 characters, then
            // the lambda strips tabs, carriage returns and newlines from the rest, so pasting
            // "a\nb" inserts "ab".
            viewBinding.mineEditInfo.filters = arrayOf(
                InputFilter.LengthFilter(16),
                InputFilter { source, start, end, dest, dstart, dend ->
                    source.toString().replace(regex, "")
                }
            )
            viewBinding.mineEditInfo.hint = getString(R.string.mine_user_info_update_name_hint)
            // This label repeats the LengthFilter limit, so the two must be changed together.
            viewBinding.mineTextTotalNum.text = "16"
        } else {
            viewBinding.mineEditInfo.filters = arrayOf(InputFilter.LengthFilter(250))
            viewBinding.mineEditInfo.hint = getString(R.string.mine_user_signature_empty_hint)
            viewBinding.mineTextTotalNum.text = "250"
        }

        viewBinding.mineEditInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The whole field is measured after each edit, so the count reflects the text
                // after filtering.
                viewBinding.mineTextNum.text = viewBinding.mineEditInfo.text.toString().length.toString()
            }
        })
        // The watcher is already attached, so setText also fires it for the prefilled text.
        if (initialContent.isNotEmpty()) {
            viewBinding.mineEditInfo.setText(initialContent)
            viewBinding.mineTextNum.text = initialContent.length.toString()
        } else {
            viewBinding.mineTextNum.text = 0.toString()
        }
    }

    override fun generateViewBinding(): EditTextUserInfoBinding {
        return EditTextUserInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClickListeners()
        observeUserInfo()
    }

    /**
     * The layout has its own back button and title, so the base title bar stays hidden.
     */
    override fun hideTitleBar(): Boolean {
        return true
    }
}
