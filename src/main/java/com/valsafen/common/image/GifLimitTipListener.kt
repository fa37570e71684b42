/*
 * Shows a toast for one selector limit type and reports whether it handled the tip.
 */
package com.valsafen.common.image

import android.content.Context
import app.util.showToastRes
import com.valsafen.common.R
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener

class GifLimitTipListener : OnSelectLimitTipsListener {
    override fun onSelectLimitTips(
        context: Context?,
        media: LocalMedia?,
        selectorConfig: SelectorConfig?,
        limitType: Int
    ): Boolean {
        //仅处理该限制类型，提示GIF大小超限
        if (limitType == 13) {
            context?.let {
                it.showToastRes(R.string.pictureselect_max_gif_size_span_with_param)
            }
            // Returns true only for type 13. When the context is null, no toast is shown, but true
            // is still returned.
            return true
        }
        return false
    }
}
