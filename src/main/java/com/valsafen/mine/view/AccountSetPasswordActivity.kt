/*
 * Collects a new password twice, checks it locally, then asks AccountViewModel either to set or
 * update the password or to bind a phone number, depending on `type` and the routed phone,
 * nationCode and smsCode. `onCreate` injects the routed fields first, so that `initView` can read
 * them when it picks the title and hints. Each keystroke recomputes the rule icons and whether the
 * confirm button is enabled. The confirm click checks the rules again before making a call, and
 * the success observers set the activity result and finish.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseViewBindingActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import mine.binding.AccountSetPasswordBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AccountViewModel
import com.valsafen.widget.MCTitlebar
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Locale

@Route(path = "/mine/AccountSetPassword")
@AndroidEntryPoint
class AccountSetPasswordActivity: Hilt_AccountSetPasswordActivity<AccountSetPasswordBinding>() {

    private val accountViewModel: AccountViewModel by viewModels()

    // 手机号
    @Autowired
    @JvmField
    var phone:String = ""

    // 区号
    @Autowired
    @JvmField
    var nationCode:String? = null

    // 验证码
    @Autowired
    @JvmField
    var smsCode:String? = null

    // 类型
    @Autowired
    @JvmField
    var type:Int = -1

    override fun generateViewBinding(): AccountSetPasswordBinding {
        return AccountSetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before `initView`, because `initView` reads `type` and `phone` to choose
        // the title. Without it, those fields would still hold their defaults.
        ARouter.getInstance().inject(this)
        initView()
        bindInputListeners()
        observeViewModel()
    }

    /**
     * Observers are tied to this activity's lifecycle. The two success observers each end the
     * screen, so only one request should be in flight at a time.
     */
    private fun observeViewModel() {
        // Handle loading state
        accountViewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }

        // Handle error state
        accountViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(this, error)
        }

        // Handle binding phone success
        accountViewModel.bindingPhoneLiveData.observe(this) { _ ->
            ContextUtils.showToastRes(this, R.string.mine_black_set_success)
            // The bind path returns the phone and nationCode it bound, so the caller can update
            // its display.
            val intent = Intent().apply {
                putExtra("phone", phone)
                putExtra("nationCode", nationCode)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Handle update password success
        accountViewModel.updatePasswordLiveData.observe(this) { _ ->
            ContextUtils.showToastRes(this, R.string.mine_black_set_success)
            // The password path returns RESULT_OK with no extras.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun bindInputListeners() {
        // Both fields trigger the same refresh, because the confirm button depends on the password
        // rules and also on the confirm field being non-empty.
        viewBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshPasswordState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.passwordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshPasswordState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.showPasswordIcon.setSafeClickListener {
            togglePasswordVisibility(viewBinding.showPasswordIcon, viewBinding.password)
        }
        viewBinding.showPasswordConfirmIcon.setSafeClickListener {
            togglePasswordVisibility(
                viewBinding.showPasswordConfirmIcon, viewBinding.passwordConfirm
            )
        }

        // The checks run in this order and stop at the first failure with a toast: mismatch, then
        // length under 8, then no A–Z letter. For example, "Abcdefgh" against "Abcdefgx" gives
        // only the mismatch toast. The mismatch check is needed here because
        // `refreshPasswordState` never compares the two fields.
        viewBinding.confirmText.setSafeClickListener {
            val password = viewBinding.password.text.toString()
            val passwordConfirm = viewBinding.passwordConfirm.text.toString()
            if (password != passwordConfirm) {
                ContextUtils.showToastRes(this, R.string.mine_password_not_the_same)
                return@setSafeClickListener
            }
            if (password.length < 8) {
                // 密码输入长度不匹配
                ContextUtils.showToastRes(this, R.string.mine_input_pwd_matches_length)
                return@setSafeClickListener
            }
            if (!containsUppercase(password)) {
                // 密码需要包含A-Z
                ContextUtils.showToastRes(this, R.string.mine_input_pwd_matches_a_to_z)
                return@setSafeClickListener
            }
            KeyboardUtils.hideKeyboard(this)
            // Any `type` other than 513 or 518 still hides the keyboard but sends no request.
            when (type) {
                513 -> {
                    // nationCode and smsCode default to null, and null is not equal to "". So the
                    // set-password branch is taken only when all three were passed as empty
                    // strings. Otherwise bindingPhone runs, with null values replaced by "".
                    if (phone == "" && nationCode == "" && smsCode == "") {
                        // 设置密码
                        accountViewModel.updatePassword(password)
                    } else {
                        // 绑定手机号
                        accountViewModel.bindingPhone(password, phone, nationCode ?: "", smsCode ?: "")
                    }
                }
                518 -> {
                    accountViewModel.updatePassword(password)
                }
            }
        }
    }

    /**
     * `matches` tests the whole string, and "." does not match line terminators, so a password
     * containing a newline returns false. Only ASCII A–Z counts: "abcdefgH" gives true, while
     * "abcdefgh" and "abcdefgÉ" give false.
     */
    fun containsUppercase(password: String): Boolean {
        val regex = Regex("^.*[A-Z].*$") // 正则表达式：任意字符开头后面有大写字母，任意字符结尾

        return regex.matches(password) // 使用正则匹配
    }

    private fun initView() {
        when (type) {
            513 -> {
                if (phone == "" && nationCode == "" && smsCode == "") {
                    titleBar.setTitle(getString(R.string.mine_set_password))
                } else {
                    titleBar.setTitle(getString(R.string.mine_binding_phone))
                }
                // Both 513 variants share the same hint text. Only the title tells set-password
                // and bind-phone apart.
                viewBinding.hintText.text = getString(R.string.mine_set_password)
                viewBinding.password.hint = getString(R.string.mine_input_password)
                viewBinding.passwordConfirm.hint = getString(R.string.mine_confirm_password)
            }
            518 -> {
                titleBar.setTitle(getString(R.string.mine_update_password_1))
                viewBinding.hintText.text = getString(R.string.mine_set_new_password)
                viewBinding.password.hint = getString(R.string.mine_input_new_password)
                viewBinding.passwordConfirm.hint = getString(R.string.mine_confirm_new_password)
            }
        }
        // Input text is aligned to the reading direction of the default locale: left in LTR
        // locales, right otherwise.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            viewBinding.password.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            viewBinding.passwordConfirm.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            viewBinding.password.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            viewBinding.passwordConfirm.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Sets one icon for the length rule and one for the uppercase rule. The button is enabled only
     * when the password has at least 8 characters, contains A–Z and the confirm field is
     * non-empty. For example, "Abcdefgh" with an empty confirm field shows both icons as met but
     * keeps the button disabled. Typing any single character into the confirm field then enables
     * it, and a mismatch is only caught on click.
     */
    private fun refreshPasswordState() {
        val password = viewBinding.password.text.toString()
        val passwordConfirm = viewBinding.passwordConfirm.text.toString()
        if (password.length < 8) {
            viewBinding.errorSizeIcon.setImageResource(R.drawable.mine_password_error)
            viewBinding.confirmText.setEnabled(false)
            // When the length rule fails, the uppercase icon is still updated, so both rule icons
            // always reflect the current text.
            if (!containsUppercase(password)) {
                viewBinding.errorAtoZIcon.setImageResource(R.drawable.mine_password_error)
                viewBinding.confirmText.setEnabled(false)
            } else {
                viewBinding.errorAtoZIcon.setImageResource(R.drawable.mine_password_confirm)
            }
        } else {
            viewBinding.errorSizeIcon.setImageResource(R.drawable.mine_password_confirm)
            if (!containsUppercase(password)) {
                viewBinding.errorAtoZIcon.setImageResource(R.drawable.mine_password_error)
                viewBinding.confirmText.setEnabled(false)
            } else {
                viewBinding.errorAtoZIcon.setImageResource(R.drawable.mine_password_confirm)
                if (password.length > 0 && passwordConfirm.length > 0) {
                    viewBinding.confirmText.setEnabled(true)
                } else {
                    viewBinding.confirmText.setEnabled(false)
                }
            }
        }
    }

    private fun togglePasswordVisibility(imageView: ImageView, editText: EditText) {
        // The icon's selected flag is the only record of whether the text is shown. Selected means
        // plain text with the open icon.
        imageView.isSelected = !imageView.isSelected
        if (imageView.isSelected) {
            imageView.setImageResource(R.drawable.mine_password_open)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(R.drawable.mine_password_close)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Resetting the selection keeps the cursor at the end of the text after the transformation
        // changes.
        editText.setSelection(editText.text.length)
    }
}
