/*
 * Shows a dialog with a close icon that lists rule strings as text rows in a vertical
 * RecyclerView. createInstance stores the strings in the fragment arguments, onCreate reads them
 * back, and onViewCreated builds the adapter, gives it the list and wires the close icon.
 */
package com.valsafen.liveroom.dialog

import app.liveroom.adapter.TextAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import live.binding.WishRulesDialogBinding
import com.valsafen.base.view.BaseDialogFragment

class WishRulesDialogFragment: BaseDialogFragment<WishRulesDialogBinding>() {

    companion object {
        /**
         * dismissAllowingStateLoss closes the dialog without throwing, even after the host has
         * saved its state.
         */
        private fun onCloseClicked(wishRules: WishRulesDialogFragment, view: View) {
            wishRules.dismissAllowingStateLoss()
        }

        fun createInstance(list: List<String>): WishRulesDialogFragment {
            return WishRulesDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // The list is cast to ArrayList, so passing any other List implementation
                    // throws ClassCastException.
                    this.putStringArrayList("list_rules", list as ArrayList<String>)
                }
            }
        }
    }
    private var rules: ArrayList<String>? = null
    private lateinit var mWishRuleAdapter: TextAdapter2

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): WishRulesDialogBinding {
        return WishRulesDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The rules are read from the arguments, which are restored with the fragment, so the
            // list survives recreation. rules stays null when no arguments were set.
            rules = it.getStringArrayList("list_rules")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWishRuleAdapter = TextAdapter2()
        viewBinding.rulesList.layoutManager = LinearLayoutManager(context)
        viewBinding.rulesList.adapter = mWishRuleAdapter
        // rules is handed to the adapter as is, including when it is null.
        mWishRuleAdapter.setList(rules)
        viewBinding.closeIcon.setOnClickListener {
            onCloseClicked(this, it)
        }
    }
}
