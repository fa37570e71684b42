/*
 * Shows ten basic beauty options in a horizontal list, with one seek bar that sets the strength of
 * the selected option. Strengths are kept in beautyValues, keyed by option type. initView loads
 * them from cached JSON, or from BeautyParams.defaultStrengths when there are none, and builds the
 * list items from them. onStop writes them back to the cache. Slider moves go through
 * SeekBarListener into the item, into beautyValues and into BeautyParams.applyBeauty with
 * beautyManager. A ResetBasicBeauty event returns every option to its default. Until
 * setBeautyManager is called, applyBeauty receives null.
 */
package com.lib.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live.room.adapter.BeautyTypeAdapter
import live.binding.BasicBeautyFragmentBinding
import com.valsafen.common.R
import com.valsafen.common.utils.PrefsHelper
import com.google.gson.reflect.TypeToken
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.model.BeautyTypeModel
import com.lib.live.model.ResetBasicBeauty
import app.beauty3.BeautyParams
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BasicBeautyFragment : Fragment() {
    lateinit var viewBinding: BasicBeautyFragmentBinding
    private var beautyManager: BeautyProcessor2? = null
    private lateinit var adapter: BeautyTypeAdapter
    /**
     * Index of the selected option in the adapter list. It starts at 0, matching the item created
     * as selected, and SeekBarListener reads it to decide which item a slider move changes.
     */
    private var selectedPosition = 0
    /**
     * Strength for each option type, stored as slider progress divided by 100. It is persisted
     * under LAST_BEAUTY_BASIC.
     */
    private var beautyValues = HashMap<Int, Float>()
    companion object {
        private const val LAST_BEAUTY_BASIC = "last_beauty_basic"
    }

    fun setBeautyManager(beautyManager: BeautyProcessor2?) {
        this.beautyManager = beautyManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        viewBinding = BasicBeautyFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // onStop unregisters, so coming back from a stopped state registers again here. The check
        // prevents a second register right after onCreateView, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // The current strengths are saved as JSON, and initView reads them back the next time the
        // view is created.
        PrefsHelper.getCache().putString(LAST_BEAUTY_BASIC, MCJsonUtil.toJson(beautyValues))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetEvent(event: ResetBasicBeauty) {
        refreshBeautyValues()
    }

    private fun initView() {
        val cache = PrefsHelper.getCache().getString(LAST_BEAUTY_BASIC, "")
        // If parsing throws, the result is null and beautyValues keeps its current contents.
        val mutableMap = try {
            MCJsonUtil.gson.fromJson<Map<Int, Float?>>(
                cache,
                object : TypeToken<Map<Int, Float?>>() {}.type
            )
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            null
        }
        if (mutableMap != null) beautyValues = mutableMap as HashMap<Int, Float>
        // 没有保存过的数值时使用默认美颜参数
        if (beautyValues.isEmpty()) beautyValues.putAll(BeautyParams.defaultStrengths)

        // createBeautyItems needs keys 1 to 10 in beautyValues, which the saved or default map has
        // to supply.
        val beautyTypes = createBeautyItems()

        setupRecyclerView(beautyTypes)

        // The slider starts at the first item's strength because selectedPosition starts at 0.
        setSeekProgress(beautyTypes[0].value)

        viewBinding.beautySeekBar.setOnSeekBarChangeListener(SeekBarListener(beautyTypes, this))
    }

    /**
     * Builds the ten options with types 1 to 10 and reads each strength from beautyValues. A
     * missing key makes the !! throw. Only the first item starts selected.
     */
    fun createBeautyItems(): List<BeautyTypeModel> {
        val list = mutableListOf<BeautyTypeModel>()
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_big_eyes,
                getString(R.string.common_beauty_big_eyes),
                1,
                beautyValues[1]!!,
                true
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_face,
                getString(R.string.common_beauty_face),
                2,
                beautyValues[2]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_nose,
                getString(R.string.common_beauty_nose),
                3,
                beautyValues[3]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_mouth,
                getString(R.string.common_beauty_mouth),
                4,
                beautyValues[4]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_shine_eyes,
                getString(R.string.common_beauty_shine_eyes),
                5,
                beautyValues[5]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_tooth,
                getString(R.string.common_beauty_tooth),
                6,
                beautyValues[6]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_white,
                getString(R.string.common_beauty_white),
                7,
                beautyValues[7]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_red,
                getString(R.string.common_beauty_red),
                8,
                beautyValues[8]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_smooth,
                getString(R.string.common_beauty_smooth),
                9,
                beautyValues[9]!!,
                false
            )
        )
        list.add(
            BeautyTypeModel(
                R.drawable.live_icon_beauty_sharpen,
                getString(R.string.common_beauty_sharpen),
                10,
                beautyValues[10]!!,
                false
            )
        )
        return list
    }

    fun setupRecyclerView(beautyTypes: List<BeautyTypeModel>) {
        viewBinding.beautyList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = BeautyTypeAdapter()
        viewBinding.beautyList.adapter = adapter
        adapter.setList(beautyTypes)

        // On a click the old row is deselected and the new one selected, and both are redrawn. For
        // example, going from 0 to 3 redraws rows 0 and 3. The slider is then moved to the new
        // item's value.
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.getItem(selectedPosition) as BeautyTypeModel?)!!.isSelected = false
            adapter.notifyItemChanged(selectedPosition)
            val nowBeauty = adapter.getItem(position) as BeautyTypeModel?
            nowBeauty!!.isSelected = true
            adapter.notifyItemChanged(position)
            selectedPosition = position
            // The listener ignores fromUser, so if this changes the progress, the new item's value
            // is rewritten and applied again, truncated to whole hundredths.
            setSeekProgress(nowBeauty.value)
        }
    }

    /**
     * Turns slider progress into a strength by dividing by 100, so 45 becomes 0.45. It writes that
     * value to the selected item and to beautyValues, passes it to the beauty processor, and
     * redraws the row.
     */
    class SeekBarListener(private val list: List<BeautyTypeModel>, private val fragment: BasicBeautyFragment) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val newProgress = progress / 100.0f
            // Reads the fragment's current selection at each call, so a click between moves makes
            // later moves change the newly selected item.
            val nowBeauty = list[fragment.selectedPosition]
                ?: return

            nowBeauty.value = newProgress
            fragment.beautyValues[nowBeauty.type] = newProgress
            BeautyParams.applyBeauty(fragment.beautyManager, nowBeauty.type, newProgress)
            fragment.adapter.notifyItemChanged(fragment.selectedPosition)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * A null strength leaves the slider as it is. Otherwise the strength times 100 is truncated to
     * a whole number, so 0.456 gives 45.
     */
    fun setSeekProgress(progress: Float?) {
        if (progress == null) {
            return
        }
        viewBinding.beautySeekBar.progress = (progress * 100).toInt()
    }

    /**
     * Handles the reset event by setting every adapter item back to its default strength.
     */
    private fun refreshBeautyValues() {
        val list = adapter.data
        // When there are no items yet, there is nothing to reset or to point the slider at.
        if (list.isEmpty()) return
        for (beauty in list) {
            // Each adapter item is reset to its default, stored in beautyValues and applied to
            // beautyManager.
            beauty.value = BeautyParams.defaultStrengths[beauty.type]!!
            beautyValues[beauty.type] = beauty.value
            BeautyParams.applyBeauty(beautyManager, beauty.type, beauty.value)
        }
        adapter.notifyDataSetChanged()
        // The slider is moved to the selected option's default. If that changes the progress, the
        // listener applies the value once more.
        setSeekProgress(BeautyParams.defaultStrengths[list[selectedPosition].type])
    }
}
