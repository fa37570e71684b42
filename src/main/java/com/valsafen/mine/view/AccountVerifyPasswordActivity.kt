/*
 * Asks the user to re-enter their password and, once the view model reports a successful check,
 * opens a follow-up screen chosen by the routed `type`. ARouter fills `type` and `phone` in
 * onCreate before initView and the observers read them, so that injection has to come first. Each
 * edit of the field toggles the next button. The next button sends the text to
 * AccountViewModel.verifyPassword. The view model's LiveData then drives the progress dialog,
 * error toasts and navigation. When a follow-up screen returns RESULT_OK under a watched request
 * code, its result is passed on to this screen's caller and the screen closes.
 */
package com.valsafen.mine.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.text.TextUtilsCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.nav.MineRouter
import mine.binding.ActivityAccountVerifyPasswordBinding
import java.util.Locale

@Route(path = "/mine/AccountVerifyPassword")
@AndroidEntryPoint
class AccountVerifyPasswordActivity :
    Hilt_AccountVerifyPasswordActivity<ActivityAccountVerifyPasswordBinding>() {

    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes
     * along with its LiveData values.
     */
    private val viewModel: AccountViewModel by viewModels()

    /**
     * 当前操作类型（如修改密码、验证等）
     */
    @Autowired(name = "type")
    @JvmField
    var type = -1

    /**
     * 电话号码
     */
    @Autowired()
    @JvmField
    var phone: String = ""

    override fun generateViewBinding(): ActivityAccountVerifyPasswordBinding {
        return ActivityAccountVerifyPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, which picks the title from `type`. Without a `type` extra
        // it stays -1: no title is set here, and a successful check navigates nowhere.
        ARouter.getInstance().inject(this)
        initView()
        setupListeners() // 设置点击和输入监听
        observeViewModel() // 监听 VM 状态
    }

    /**
     * 后续页面成功返回时，把结果传回调用方并关闭当前页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the user stays on this screen and can try
        // again.
        if (resultCode != RESULT_OK) {
            return
        }
        // 518 and 521 are the request codes passed to the set-password and binding-phone screens
        // below. For example, when the set-password screen finishes with RESULT_OK, this activity
        // returns RESULT_OK with the same Intent and closes.
        if (requestCode == 515 || requestCode == 518 || requestCode == 521) {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * 观察 ViewModel 的 LiveData 并更新 UI
     */
    private fun observeViewModel() {
        // 监听加载状态
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }

        // 监听错误信息
        viewModel.errorLiveData.observe(this) { errorMsg ->
            showToast(errorMsg)
        }

        // 监听密码验证结果
        viewModel.verifyPasswordLiveData.observe(this) {
            // 验证成功后根据类型跳转或修改页面
            when (type) {
                // Any type other than 514, 517 or 520 makes a successful check do nothing. For
                // 514, no request code is passed from here.
                514 -> {
                    MineRouter.navigateToAccountUpdatePhone(this)
                }

                // The injected phone is forwarded, along with request code 518, which
                // onActivityResult watches for.
                517 -> {
                    MineRouter.navigateToAccountSetPassword(
                        this,
                        518,
                        phone
                    )
                }

                // Request code 521 lets onActivityResult relay the binding screen's successful
                // result.
                520 -> {
                    MineRouter.navigateToAccountBindingPhone(
                        this,
                        521
                    )
                }
            }
        }
    }

    /**
     * 配置页面视图，根据类型设置标题及布局
     */
    private fun initView() {
        // 根据不同的业务类型显示不同标题
        when (type) {
            514 -> {
                titleBar.setTitle(getString(R.string.mine_update_phone))
            }

            517 -> {
                titleBar.setTitle(getString(R.string.mine_update_password_1))
            }

            520 -> {
                titleBar.setTitle(getString(R.string.mine_binding_phone))
            }
        }

        // 根据语言设置密码输入框重力方向（适配RTL）
        val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        // Only LTR gives LEFT, and every other direction gives RIGHT. Absolute LEFT and RIGHT are
        // used, so the side is decided here from the default locale rather than by the view's own
        // layout direction.
        if (direction == View.LAYOUT_DIRECTION_LTR) {
            viewBinding.password.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            viewBinding.password.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
    }

    /**
     * 设置输入框和按钮的点击事件与输入监听
     */
    private fun setupListeners() {
        // 监听输入框变化，动态更新“下一步”按钮状态
        viewBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This runs on every edit, including a full clear, so the button follows whether the
            // field currently holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 设置显示密码按钮点击事件
        viewBinding.showPassword.setSafeClickListener {
            togglePasswordVisibility(viewBinding.showPassword, viewBinding.password)
        }

        // 设置“下一步”按钮点击事件
        viewBinding.nextStep.setSafeClickListener {
            KeyboardUtils.hideKeyboard(this) // 收起键盘
            val password = viewBinding.password.text.toString() // 获取输入密码
            viewModel.verifyPassword(password) // 验证密码
        }
    }

    /**
     * 切换密码显示/隐藏状态
     * @param imageView 显示按钮（状态图标）
     * @param editText 密码输入框
     */
    private fun togglePasswordVisibility(imageView: ImageView, editText: EditText) {
        // The icon's selected state is the only record of visibility, so the icon and the
        // transformation method are always switched together.
        if (imageView.isSelected) {
            // 隐藏密码
            imageView.isSelected = false
            imageView.setImageResource(R.drawable.mine_password_close)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            // 显示密码
            imageView.isSelected = true
            imageView.setImageResource(R.drawable.mine_password_open)
            // HideReturnsTransformationMethod shows the characters as typed instead of masking
            // them.
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // 保持光标在最后
        editText.setSelection(editText.text.length)
    }

    /**
     * 根据输入框内容启用/禁用“下一步”按钮
     */
    private fun updateNextButton() {
        val password = viewBinding.password.text.toString()
        // No trimming is done, so a single space counts as non-empty and enables the button.
        viewBinding.nextStep.isEnabled = password.isNotEmpty() // 非空才能点击
    }
}
