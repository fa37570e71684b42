/*
 * Shows a confirmation for leaving an agency, with the agency name and a balance string.
 * newInstance puts both values into the arguments, and onCreate copies them into fields.
 * onViewCreated binds the buttons, then refreshViews writes the fields to the views. Only the
 * confirm button reports to the AgencyListener; cancel just closes the dialog.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.mine.R
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.LeaveAgencyDialogBinding

@AndroidEntryPoint
class LeaveAgencyDialog : Hilt_LeaveAgencyDialog<LeaveAgencyDialogBinding>() {

    private fun refreshViews() {
        // The name is inserted into a formatted string resource, while the balance is shown
        // exactly as passed, with no formatting.
        viewBinding.tvAgencyName.text = getString(R.string.mine_agency_name_info, agencyName)
        viewBinding.tvBalance.text = balance
    }

    companion object Factory {
        fun newInstance(agencyName: String, balance: String): LeaveAgencyDialog {
            return LeaveAgencyDialog().apply {
                arguments = Bundle().apply {
                    putString("name", agencyName)
                    putString("balance", balance)
                }
            }
        }
    }

    /**
     * The listener is not kept in the arguments, so the caller must set it on every new instance.
     * With none set, confirm only dismisses the dialog.
     */
    private var listener: AgencyListener? = null

    fun setListener(listener: AgencyListener) {
        this.listener = listener
    }

    var agencyName: String = ""
    var balance: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the fields already hold the argument values when
        // refreshViews uses them.
        arguments?.let { bundle ->
            agencyName = bundle.getString("name")!!
            balance = bundle.getString("balance")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvDialogCancel.setSafeClickListenerIfNone {
            dismissAllowingStateLoss()
        }
        viewBinding.tvDialogConfirm.setSafeClickListenerIfNone {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        refreshViews()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LeaveAgencyDialogBinding {
        return LeaveAgencyDialogBinding.inflate(inflater, container, false)
    }

    interface AgencyListener {
        fun onConfirm()
    }

}
