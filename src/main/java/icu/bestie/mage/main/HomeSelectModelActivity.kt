/*
 * Shows bot models fetched from getBotModelIntimacy and lets the user pick one. Picking a model
 * broadcasts its uuid under the "HOME_SELECT_MODEL" tag and closes the screen. The adapter and
 * loadData share one list instance, so loadData refills that list in place and notifies the
 * adapter.
 */
package icu.bestie.mage.main

import android.os.Bundle
import android.view.View
import com.drake.channel.sendEvent
import icu.bestie.mage.base.BaseActivity
import icu.bestie.mage.bean.BotModel
import icu.bestie.mage.databinding.ActivityHomeSelectModelBinding
import icu.bestie.mage.http.apiService.apiService
import icu.bestie.mage.http.apiService.enqueueWithCallback
import icu.bestie.mage.main.adapter.HomeSelectModelAdapter
import icu.bestie.mage.utils.inTypeFaceSong

class HomeSelectModelActivity : BaseActivity<ActivityHomeSelectModelBinding>() {
	private lateinit var adapter: HomeSelectModelAdapter
	
	override fun getViewBinding(): ActivityHomeSelectModelBinding {
		return ActivityHomeSelectModelBinding.inflate(layoutInflater)
	}
	
	override fun getImmersionTitleBarView(): View? {
		return binding.titleBar
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.leftImage.setOnClickListener {
			this.finish()
		}
		binding.tvTitle.inTypeFaceSong()
		
		// Any listener for "HOME_SELECT_MODEL" receives the chosen model's uuid before the screen
		// finishes.
		adapter = HomeSelectModelAdapter(this, {
			sendEvent(it.uuid, "HOME_SELECT_MODEL")
			finish()
		})
		
		// Passes the same list instance that loadData later refills.
		adapter.dataSource = list
		binding.recycleView.adapter = adapter
		loadData()
	}
	
	/**
	 * Initialized at construction, so it already exists when onCreate runs, even though it is
	 * declared below.
	 */
	private val list = ArrayList<BotModel>()
	
	private fun loadData() {
		apiService.getBotModelIntimacy().enqueueWithCallback {
			// An empty response leaves the current list as it is.
			if (it.data.isNotEmpty()) {
				list.clear()
				list.addAll(it.data)
				adapter.notifyDataSetChanged()
			}
		}
	}
	
	
}
