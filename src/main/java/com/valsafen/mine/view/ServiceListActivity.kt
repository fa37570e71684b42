/*
 * Shows the list of service contacts from UserDetailsViewModel and opens a chat with the tapped
 * contact. initData attaches the injected ServiceProvider adapter, turns off refresh and
 * load-more, and registers the contact icon's click. It then observes the list, loading and error
 * data and requests the list once. A tap opens WhatsApp for type 1 or Telegram for type 2, with a
 * toast if no app can open it.
 */
package com.valsafen.mine.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.mine.adapter.ServiceProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.UserDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/mine/ServiceListActivity")
class ServiceListActivity : Hilt_ServiceListActivity() {

    private val viewModel: UserDetailsViewModel by viewModels()
    @Inject
    lateinit var adapter: ServiceProvider

    override fun refreshData() {

    }

    override fun loadData(page: Int) {

    }

    private fun initData() {
        // With refresh and load-more both off, the list comes only from the single getServiceList
        // call below.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
        viewBinding.recyclerView.adapter = adapter
        // Child clicks fire only for views registered here, so the contact icon must be added for
        // the listener to see it.
        adapter.addChildClickViewIds(R.id.mine_iv_service_contact)
        adapter.setOnItemChildClickListener { _, view: View, position ->
            val info = adapter.getItem(position)
            if (view.id == R.id.mine_iv_service_contact) {
                // Type 1 uses the whatsApp number and type 2 the telegram name; any other type
                // does nothing.
                if (info.type == 1) {
                    try {
                        val url = "https://api.whatsapp.com/send?phone=${info.whatsApp}"
                        val sendIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                        startActivity(sendIntent)
                    } catch (e: Exception) {
                        showToast("not found whatsapp")
                    }
                } else if (info.type == 2) {
                    val uri: Uri = Uri.parse("tg://resolve?domain=${info.telegram}")
                    val telegramIntent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(telegramIntent)
                    } catch (e: ActivityNotFoundException) {
                        showToast("not found telegram")
                    }
                }
            }
        }
        viewModel.serviceLiveData.observe(this) {
            // setList replaces the adapter's data with each emission.
            adapter.setList(it)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        viewModel.errorLiveData.observe(this) {
            showToast(it)
        }
        viewModel.getServiceList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle("Acme Team")
        initData()
    }
}
