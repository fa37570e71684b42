/*
 * Shows a dismissable dialog that explains why a login was blocked, built entirely from fragment
 * arguments. onViewCreated reads blockType, uid, duration in seconds and reason, then picks a
 * title from blockType. It fills three rows, each a string-resource prefix followed by a styled
 * value built with SpanBuilder. Rows whose value is zero or empty are hidden, so a missing
 * argument just drops its row. The close icon dismisses with state loss allowed, so it also works
 * after state has been saved.
 */
package com.valsafen.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login.databinding.AccountBlockBinding
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.login.R

class AccountBlockDialog : BaseDialogFragment<AccountBlockBinding>() {

  private var blockType = 0
  private var uid = 0
  private var duration:Long = 0
  private var reason = ""

  override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): AccountBlockBinding {
    return AccountBlockBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Retrieve the blockType, uid, and reason from the arguments
    arguments?.let {
      blockType = it.getInt("blockType")
      uid = it.getInt("uid")
      duration = it.getLong("duration")
      reason = it.getString("reason") ?: ""
    }
    // Only 340 and 361 select the account and device titles; any other code, including 0 when the
    // argument is missing, falls through to the network title.
    viewBinding.titleLabel.text = when(blockType){
      340 -> context?.getString(R.string.login_account_is_blocked)
      361 -> context?.getString(R.string.login_device_is_blocked)
      else -> context?.getString(R.string.login_network_is_blocked)
    }

    viewBinding.uidLabel.text = SpanBuilder.of(getString(R.string.login_uid))
      .append(uid.toString()).applyStyle().create()
    // The text is still built when uid is 0, and the row is then hidden instead of skipped.
    if(uid == 0){
      viewBinding.uidLabel.visibility = View.GONE
    }

    viewBinding.durationLabel.text = SpanBuilder.of(getString(R.string.login_block_duration))
      .append(formatDuration(duration)).applyStyle().create()
    if(duration == 0L){
      viewBinding.durationLabel.visibility = View.GONE
    }

    viewBinding.reasonLabel.text = SpanBuilder.of(getString(R.string.login_block_reason))
      .append(reason).applyStyle().create()
    if(reason.isEmpty()){
      viewBinding.reasonLabel.visibility = View.GONE
    }

    viewBinding.closeIcon.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  /**
   * Splits a count of seconds into days, hours, minutes and seconds, and prints from the largest
   * nonzero unit down, keeping zero parts below it. For example, 90061 gives 1 day, then 3661 s
   * left for 1 hour, 1 minute and 1 second, so the result is "1D1H1min1s". 3605 gives "1H0min5s".
   */
  private fun formatDuration(seconds: Long): String {
    val days = seconds / (24 * 3600)
    val hours = (seconds % (24 * 3600)) / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60

    return when {
      days > 0 -> "$days" + "D" + "$hours" + "H" + "$minutes" + "min" + "${remainingSeconds}s"  // 格式为 "天、小时、分钟、秒"
      hours > 0 -> "$hours" + "H" + "$minutes" + "min" + "${remainingSeconds}s"  // 格式为 "小时、分钟、秒"
      minutes > 0 -> "$minutes" + "min" + "${remainingSeconds}s"  // 格式为 "分钟、秒"
      else -> "${remainingSeconds}s"  // 格式为 "秒"
    }
  }
}
