/*
 * Shows a searchable list of countries loaded through SystemViewModel and acts on the one the user
 * taps. Data flows from fetchCountryList into the countryList LiveData, which fills the countries
 * cache and the adapter; the search box then filters that cache. A tap either returns the country
 * as an activity result or opens a router screen, chosen by the "extraType" extra. onCreate must
 * run initView and initData before observeViewModel, because the observers write to mAdapter.
 */
package com.valsafen.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.login.R
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.viewmodel.SystemViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.login.databinding.SelectCountryBinding
import app.nav.CallRouter
import app.nav.MainRouter
import login.CountryAdapter

@Route(path = "/login/SelectCountryActivity")
class SelectCountryActivity : Hilt_SelectCountryActivity<SelectCountryBinding>() {

    private lateinit var mAdapter: CountryAdapter

    private val viewModel: com.valsafen.viewmodel.SystemViewModel by viewModels()

    // 0 returns the picked country to the caller, any other value hands it to a router
    private var sourceType = 0;

    /**
     * Holds the full unfiltered list so that each search filters everything the view model
     * delivered. It stays empty until the first countryList emission, so a search typed before
     * then shows nothing.
     */
    private var countries: List<CountryInfo> = emptyList()
    override fun generateViewBinding(): SelectCountryBinding {
        return SelectCountryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initData assigns the lateinit mAdapter that the observers use, so it has to run before
        // observeViewModel.
        initView()
        initData()
        observeViewModel()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.login_country_and_area))
        sourceType = intent.getIntExtra("extraType", 0)
    }

    private fun initData() {
        mAdapter = CountryAdapter()
        viewBinding.loginRvCountryList.run {
            layoutManager = LinearLayoutManager(this@SelectCountryActivity)
            adapter = mAdapter
        }
        viewBinding.loginEdtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box restores the full list and scrolls back to the top.
                if (s.isNullOrBlank()) {
                    updateAdapterList(countries)
                    viewBinding.loginRvCountryList.scrollToPosition(0)
                } else {
                    // A name matches on a case-insensitive prefix, so "ch" matches a name such as
                    // "China". The sid matches on a substring, so typing "86" matches sid 86 and
                    // also sid 186.
                    val filterList = countries.filter { item ->
                        item.names?.startsWith(s, true) == true ||
                                item.sid.toString().contains(s)

                    }
                    updateAdapterList(filterList)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mAdapter.setOnItemClickListener(::onItemClick)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = mAdapter.getItem(position) as CountryInfo
        // A country without a sid is ignored, so the tap gives no result and no navigation.
        val sid = item.sid ?: return
        if (sourceType == 0) {
            val intent = Intent()
            // The caller reads the picked country back under the key "country".
            intent.putExtra("country", item)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (sourceType == 1) {
            MainRouter.openCountryHost(item.names!!, sid)
        }else{
            CallRouter.openPartyCountryHost(item.names!!, sid)
        }
    }

    private fun observeViewModel() {
        // The progress indicator follows the view model's loading flag.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        viewModel.countryList.observe(this) {
            countries = it
            updateAdapterList(it)
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        // The fetch starts only after all observers are registered, so its list, loading state and
        // errors reach this screen.
        viewModel.fetchCountryList()
    }

    private fun updateAdapterList(list: List<CountryInfo>) {
        // setList replaces the whole adapter content, so each filter starts from a fresh list.
        mAdapter.setList(list)
    }
}
