package com.valsafen.liveroom.component

import android.view.View
import com.valsafen.common.widget.SvgaAnimLayout
import java.util.LinkedList

class PKComponent {

    private val giftLinkedList by lazy { LinkedList<PKGift>() }


    private inner class GiftAnimFinishListener : SvgaAnimLayout.FinishListener {

        /**
         * Finishing the PK waits until the gift animation ends and its view is hidden.
         */
        override fun onFinish() {
            pkSvgaGift.visibility = View.GONE

            requestFinishPk()
        }
    }
}
