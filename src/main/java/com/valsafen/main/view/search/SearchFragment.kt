package com.valsafen.main.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.main.binding.SearchPageBinding
import com.valsafen.main.adapter.LiveRoomAdapter
import com.valsafen.main.view.EnterRoomHandler
import com.valsafen.main.viewmodel.SearchViewModel
import com.valsafen.network.business.entity.main.LiveRoom

/**
 * Search history (newest first, a tap searches it again, the bin clears it) and the recommended
 * rooms.
 */
class SearchFragment : Hilt_SearchFragment() {

    private lateinit var viewBinding: SearchPageBinding
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val roomAdapter = LiveRoomAdapter("search")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = SearchPageBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvSearchRecommendRoom.layoutManager = GridLayoutManager(mActivity, 2)
        viewBinding.rvSearchRecommendRoom.adapter = roomAdapter
        roomAdapter.setOnItemClickListener { _, _, position ->
            val rooms = ArrayList<LiveRoom>(roomAdapter.data)
            EnterRoomHandler(Pair(rooms, rooms[position]))
        }
        viewBinding.ivSearchDelete.setOnClickListener { searchViewModel.clearAllSearchKey(mActivity) }

        searchViewModel.keysLiveData.observe(viewLifecycleOwner) { keys ->
            viewBinding.flSearchHistory.removeAllViews()
            keys.forEach { key ->
                viewBinding.flSearchHistory.addView(TextView(mActivity).apply {
                    text = key.keyWord
                    setPadding(24, 8, 24, 8)
                    setOnClickListener { (mActivity as? SearchActivity)?.search(key.keyWord ?: "") }
                })
            }
            viewBinding.tvNoHistory.visibility = if (keys.isEmpty()) View.VISIBLE else View.GONE
        }
        searchViewModel.deleteKeysLiveData.observe(viewLifecycleOwner) { searchViewModel.getAllSearchKey(mActivity) }
        searchViewModel.roomLiveData.observe(viewLifecycleOwner) { rooms -> roomAdapter.setList(rooms.filterNotNull()) }

        searchViewModel.getRecommendRoom()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on return from the results page, which has added the keyword.
        searchViewModel.getAllSearchKey(mActivity)
    }
}
