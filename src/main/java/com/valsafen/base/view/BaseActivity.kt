/*
 * Base screen that wraps each subclass's content view in a shared layout with a title bar, draws
 * under the system bars, and hides the soft keyboard when the user taps outside a focused
 * EditText. onCreate runs setup in a fixed order: route injection, inflating BaseActivityBinding,
 * placing getContent() into its content frame, then inset handling. It keeps a single progress
 * dialog reference, shown and dismissed through showProgress and dismissProgress, which the dialog
 * fragment bases reach by casting their host to this class. The base context is wrapped by
 * LocaleManager before anything else runs.
 */
package com.valsafen.base.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import app.base.binding.BaseActivityBinding
import com.valsafen.base.R
import com.valsafen.common.widget.MCProgressDialog
import com.valsafen.widget.MCTitlebar
import locale.LocaleManager
import app.nav.LoginRouter
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseActivity : FragmentActivity() {
    private lateinit var viewBinding: BaseActivityBinding
    /**
     * Created lazily on first use and bound to the main looper, so posted work runs on the UI
     * thread whichever thread posts it.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var mProgressDialog: MCProgressDialog? = null
    /**
     * Assigned in initViews during onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var titleBar: MCTitlebar

    abstract fun getContent(): View
    open fun hideTitleBar(): Boolean = false
    open fun shouldHide(): Boolean = true

    private fun initViews() {
        titleBar = viewBinding.baseTitlebar
        // getContent() is called once, here, and the view it returns is added to the base content
        // frame.
        viewBinding.baseFlContent.addView(getContent())
        // 如果需要隐藏 titleBar
        if (hideTitleBar()) {
            viewBinding.baseTitlebar.visibility = View.GONE
        }
    }

    fun applyEdgeToEdge() {
        // 1. 内容延伸到状态栏
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 2. 状态栏文字颜色
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false

        // 3. 给 root view 设置 padding
        val rootView = findViewById<View>(R.id.rootView)
        // Requires the layout set in onCreate to contain a view with id rootView. Only the left,
        // right and bottom system bar insets become padding, so rootView's top draws under the
        // status bar; returning the insets unchanged lets children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // 把状态栏 + 导航栏的 padding 加在 root view 上
            view.setPadding(
                systemBars.left,  // 左
                0,                // 顶部 → 不加
                systemBars.right, // 右
                systemBars.bottom // 底部
            )
            insets
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The binding must exist before initViews reads it, and setContentView must run before
        // applyEdgeToEdge so findViewById can find rootView.
        viewBinding = BaseActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initViews()
        applyEdgeToEdge()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Acts only on ACTION_DOWN when the focused view is an EditText and the touch falls
            // outside it; subclasses can veto hiding by overriding shouldHide.
            if (isOutsideEditText(v, ev)) {
                if (shouldHide()) {
                    if (v != null) {
                        val token = v.windowToken
                        if (token != null) {
                            val inputMethodManager =
                                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(
                                token,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    }
                }
            }
        }
        // Always forwarded to super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }


    fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Location and touch are both in window coordinates. Example: an EditText at (100,
            // 200) sized 300x80 spans x 100 to 400 and y 200 to 280, so a touch at (50, 250)
            // returns true. Edges count as outside, and a null or non-EditText focus returns
            // false.
            return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
        }
        return false
    }



    fun getTitleBarInfo(): View {
        return viewBinding.baseTitlebar
    }


    fun enterLoginActivity() {
        LoginRouter.openLoginCancelable(true)
    }


    fun showProgress() {
        if (mProgressDialog != null) {
            // The previous dialog is dismissed only when it is both resumed and added; otherwise
            // the field is simply replaced by the new dialog.
            if (mProgressDialog!!.isResumed) {
                if (mProgressDialog!!.isAdded) {
                    mProgressDialog?.dismissAllowingStateLoss()
                    mProgressDialog = null
                }
            }
        }
        // Any exception from showNow, such as one raised after the fragment manager has saved
        // state, is swallowed and no dialog appears, though mProgressDialog still holds the new
        // instance.
        try {
            mProgressDialog = MCProgressDialog()
            mProgressDialog!!.showNow(this.supportFragmentManager, "progressDialog")
        } catch (e: Exception) {
        }
    }

    fun dismissProgress() {
        if (mProgressDialog == null) return
        // A dialog that is not yet added is left in place and keeps its reference.
        if (mProgressDialog!!.isAdded) {
            mProgressDialog?.dismissAllowingStateLoss()
            mProgressDialog = null
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unwrapped.
        super.attachBaseContext(newBase?.let {
            LocaleManager.wrapContext(it)
        })
    }

}
