package com.valsafen.base.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valsafen.common.widget.MCProgressDialog

abstract class BaseFragment : Fragment() {

    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var mProgressDialog: MCProgressDialog? = null
    lateinit var mActivity: FragmentActivity

    fun dismissProgress2() {
        if (mProgressDialog == null) return
        if (mProgressDialog!!.isAdded) {
            mProgressDialog?.dismissAllowingStateLoss()
            mProgressDialog = null
        }
    }

    /**
     * The dialog is hosted on childFragmentManager, so it follows this fragment's lifecycle. The
     * previous dialog is dismissed only if it is added. Unlike showProgress in BaseActivity,
     * exceptions from showNow propagate.
     */
    fun showProgress2() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isAdded) {
                mProgressDialog?.dismissAllowingStateLoss()
                mProgressDialog = null
            }
        }
        mProgressDialog = MCProgressDialog()
        mProgressDialog!!.showNow(childFragmentManager, "fragment_progressDialog")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }
}
