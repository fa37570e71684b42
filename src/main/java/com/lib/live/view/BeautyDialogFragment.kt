/*
 * Shows a bottom dialog with four beauty items and one shared seek bar that edits whichever item
 * is selected. Each item keeps its own current value. Moving the seek bar writes the new value
 * into the selected item and sends all four values to LiveRoomManager2.setViewport. Values are
 * restored from PrefsHelper as JSON in onViewCreated, before the listeners are attached. The
 * window is laid out in onStart, and the values are written back on every onStop.
 */
package com.lib.live.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import live.binding.BeautyDialogBinding
import com.valsafen.common.utils.PrefsHelper
import com.lib.live.LiveRoomManager2
import com.lib.live.model.BeautyModel
import app.json.MCJsonUtil

class BeautyDialogFragment : DialogFragment(), View.OnClickListener {

    // 7 美白，8 红润，9 磨皮，10 锐化
    private var beautyType: Int = 7
    /**
     * Assigned in onCreateView. onStop and every handler read it, so none of them may run before
     * the view exists.
     */
    private lateinit var viewBinding:BeautyDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BeautyDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()

        setupWindow()
    }

    override fun onStop() {
        super.onStop()
        // Saves each item's mCurrentValue rather than the seek bar position, so items that are not
        // selected keep their last value too. They are stored as JSON under the same "beauty" key
        // that loadSettings reads.
        PrefsHelper.instance.putString("beauty", MCJsonUtil.toJson(BeautyModel(
            whiten = viewBinding.whiteItem.mCurrentValue,
            rosy = viewBinding.redItem.mCurrentValue,
            smooth = viewBinding.smoothItem.mCurrentValue,
            sharpen = viewBinding.sharpenItem.mCurrentValue,
        )
        ))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        viewBinding.whiteItem.updateType(7)
        viewBinding.redItem.updateType(8)
        viewBinding.smoothItem.updateType(9)
        viewBinding.sharpenItem.updateType(10)
        // Runs before the seek bar listener is attached below, so restoring the progress here
        // neither calls setViewport nor rewrites an item's value.
        loadSettings()
        // Whitening starts selected, which matches beautyType's initial value of 7.
        viewBinding.whiteItem.setItemSelected(true)
        viewBinding.whiteItem.setOnClickListener(this)
        viewBinding.redItem.setOnClickListener(this)
        viewBinding.smoothItem.setOnClickListener(this)
        viewBinding.sharpenItem.setOnClickListener(this)
        viewBinding.resetText.setOnClickListener(this)
        viewBinding.beautySeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            // fromUser is ignored, so progress set in code by selectItem also reaches setViewport.
            // Only the slot named by beautyType takes the new progress, and the other three come
            // from the items' stored values. For example, with smoothing selected and progress 30,
            // the call is (white, red, 30, sharpen).
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                when (beautyType) {
                    7 -> {
                        LiveRoomManager2.instance.setViewport(progress.toFloat(),
                            viewBinding.redItem.mCurrentValue,viewBinding.smoothItem.mCurrentValue,
                            viewBinding.sharpenItem.mCurrentValue
                        )
                        viewBinding.whiteItem.updateValueText(progress.toFloat())
                    }
                    8 -> {
                        LiveRoomManager2.instance.setViewport(viewBinding.whiteItem.mCurrentValue,
                            progress.toFloat(),viewBinding.smoothItem.mCurrentValue,
                            viewBinding.sharpenItem.mCurrentValue)

                        viewBinding.redItem.updateValueText(progress.toFloat())
                    }
                    9 -> {
                        LiveRoomManager2.instance.setViewport(viewBinding.whiteItem.mCurrentValue,
                            viewBinding.redItem.mCurrentValue,progress.toFloat(),
                            viewBinding.sharpenItem.mCurrentValue)
                        viewBinding.smoothItem.updateValueText(progress.toFloat())
                    }
                    10 -> {
                        LiveRoomManager2.instance.setViewport(viewBinding.whiteItem.mCurrentValue,
                            viewBinding.redItem.mCurrentValue,viewBinding.smoothItem.mCurrentValue,
                            progress.toFloat())
                        viewBinding.sharpenItem.updateValueText(progress.toFloat())
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
    }

    private fun clearSelection(){
        viewBinding.whiteItem.setItemSelected(false)
        viewBinding.redItem.setItemSelected(false)
        viewBinding.smoothItem.setItemSelected(false)
        viewBinding.sharpenItem.setItemSelected(false)
    }

    /**
     * Runs from onStart, once the dialog's window exists. It gives the window a transparent
     * background, pins it to the bottom at full width and content height, and turns off the
     * dimming behind it.
     */
    private fun setupWindow() {
        dialog?.let {
            it.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setDimAmount(0f)
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == viewBinding.whiteItem){
            selectItem(7,viewBinding.whiteItem)
        }else if (view == viewBinding.redItem){
            selectItem(8,viewBinding.redItem)
        }else if (view == viewBinding.smoothItem){
            selectItem(9,viewBinding.smoothItem)
        }else if (view == viewBinding.sharpenItem){
            selectItem(10,viewBinding.sharpenItem)
        }else if (view == viewBinding.resetText){
            // Resets every item to 50 and then selects whitening. setViewport is also called
            // directly with four 50s, because SeekBar only notifies its listener when the progress
            // actually changes.
            viewBinding.whiteItem.updateValueText(50f)
            viewBinding.redItem.updateValueText(50f)
            viewBinding.smoothItem.updateValueText(50f)
            viewBinding.sharpenItem.updateValueText(50f)
            selectItem(7,viewBinding.whiteItem)
            LiveRoomManager2.instance.setViewport(50f,50f,50f,50f)
        }
    }

    /**
     * Sets beautyType before moving the seek bar, so the listener fired by the progress change
     * writes into the newly selected item. In the other order it would overwrite the previous
     * item. The value is truncated: 37.8 becomes progress 37, which the listener then stores back
     * as 37f if the progress changed.
     */
    fun selectItem(type: Int, beautyItem: BeautyItemLayout){
        beautyType = type
        viewBinding.beautySeekBar.progress = beautyItem.mCurrentValue.toInt()
        clearSelection()
        beautyItem.setItemSelected(true)
    }

    /**
       读取记忆的美颜设置
     **/
    fun loadSettings() {
        val beautyParams = PrefsHelper.instance.getString("beauty", "")
        val beauty = MCJsonUtil.fromJson(beautyParams,BeautyModel::class.java)
        // When fromJson returns null, the seek bar and every item fall back to 50. The progress
        // follows whitening because initView selects that item right after this.
        viewBinding.beautySeekBar.progress = if (beauty != null) beauty.whiten.toInt() else 50
        viewBinding.whiteItem.updateValueText(beauty?.whiten ?: 50f)
        viewBinding.redItem.updateValueText(beauty?.rosy ?: 50f)
        viewBinding.smoothItem.updateValueText(beauty?.smooth ?: 50f)
        viewBinding.sharpenItem.updateValueText(beauty?.sharpen ?: 50f)
    }

    companion object

}
