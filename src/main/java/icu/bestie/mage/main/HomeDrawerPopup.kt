/*
 * Builds a side drawer that shows the logged-in user's profile, counters and plan above a fixed
 * menu of seven entries. Taps go either to the caller's itemClick callback or to routes opened
 * through ARouter. onCreate registers two channel tag receivers, binds the layout, fills the
 * adapter, wires the click listeners and then fills the header through updateUserInfo.
 * updateUserInfo runs again on every "user_info_updated_event" tag. Each HomeDrawerBean's isSelect
 * flag holds the highlight, which is reset by position: index 0 on "to_chat" and index 3 in
 * gotoMember.
 */
package icu.bestie.mage.main

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveTag
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import icu.bestie.mage.R
import icu.bestie.mage.bean.HomeDrawerBean
import icu.bestie.mage.common.TIUserManager
import icu.bestie.mage.databinding.HomeDrawerPopupBinding
import icu.bestie.mage.main.adapter.HomeDrawerAdapter
import icu.bestie.mage.utils.getStringGeneral
import icu.bestie.mage.utils.inTypeNumberBold
import icu.bestie.mage.utils.loadImage
import icu.bestie.mage.utils.setVisible

class HomeDrawerPopup(context: Context, val itemClick: (Int) -> Unit) : DrawerPopupView(context) {
	private var _binding: HomeDrawerPopupBinding? = null
	/**
	 * Throws if read while _binding is null, that is, before onCreate binds it or after onDestroy
	 * clears it.
	 */
	private val binding get() = _binding!!
	
	
	private var isDestroy = false
	
	lateinit var adapter: HomeDrawerAdapter
	override fun onCreate() {
		super.onCreate()
		// Refreshes the header whenever that tag arrives, so profile edits made elsewhere show
		// without rebuilding the popup.
		receiveTag("user_info_updated_event") {
			updateUserInfo()
		}
		receiveTag("to_chat") {
			// Highlights only the first entry (chat) and clears every other entry.
			adapter.dataSource.forEachIndexed { index, it ->
				it.isSelect = index == 0
			}
			adapter.notifyDataSetChanged()
		}
		_binding = HomeDrawerPopupBinding.bind(popupImplView)
		
		// Forwards the Int the adapter reports to itemClick and then closes the drawer.
		adapter = HomeDrawerAdapter(context) {
			itemClick.invoke(it)
			dismiss()
		}
		
		// List order matters: positions 0 and 3 are hard-coded in the "to_chat" receiver and in
		// gotoMember.
		val list = ArrayList<HomeDrawerBean>()
		// Chat is the only entry selected at first.
		list.add(HomeDrawerBean(R.drawable.icon_chat, getStringGeneral(R.string.str_chat), isSelect = true))
		list.add(HomeDrawerBean(R.drawable.icon_award, getStringGeneral(R.string.str_reward)))
		list.add(HomeDrawerBean(R.drawable.icon_journal, getStringGeneral(R.string.str_diary)))
		list.add(HomeDrawerBean(R.drawable.icon_pricing, getStringGeneral(R.string.str_pricing)))
		list.add(HomeDrawerBean(R.drawable.icon_memory, getStringGeneral(R.string.str_memory)))
		list.add(HomeDrawerBean(R.drawable.icon_horoscope, getStringGeneral(R.string.str_horoscope)))
		list.add(HomeDrawerBean(R.drawable.icon_tarot_reading, getStringGeneral(R.string.str_tarot_reading)))
		
		
		
		adapter.dataSource = list
		binding.recycleView.adapter = adapter
		
		binding.btnSetting.setOnClickListener {
			ARouter.getInstance().build("/mage/setting").navigation()
		}
		
		binding.imageAvatar.setOnClickListener {
			ARouter.getInstance().build("/mage/personalData").navigation()
		}
		
		binding.tvUsername.setOnClickListener {
			ARouter.getInstance().build("/mage/personalData").navigation()
		}
		binding.tvEmail.setOnClickListener {
			ARouter.getInstance().build("/mage/personalData").navigation()
		}
		
		updateUserInfo()
		
		binding.btnMember.setOnClickListener {
			gotoMember()
		}
		
		binding.tvPlan.setOnClickListener {
			gotoMember()
		}
		
		binding.tvDayNum.inTypeNumberBold()
		binding.tvDiaryNum.inTypeNumberBold()
		binding.tvMemoryNum.inTypeNumberBold()
	}
	
	/**
	 * Index 3 is the pricing entry in the list built in onCreate. The method highlights it,
	 * reports 3 to the caller and closes the drawer.
	 */
	private fun gotoMember(){
		adapter.dataSource.forEachIndexed { index, it ->
			it.isSelect = index == 3
		}
		adapter.notifyDataSetChanged()
		itemClick.invoke(3)
		dismiss()
	}
	
	private fun updateUserInfo() {
		val loginUser = TIUserManager.getLoginUser()
		// With no logged-in user, the views keep whatever they last showed.
		if (loginUser != null) {
			binding.tvDayNum.text = loginUser.register_days
			binding.tvDiaryNum.text = loginUser.total_diary_cnt
			binding.tvMemoryNum.text = loginUser.total_memory_cnt
			
			try {
				// Skips the avatar load once onDestroy has run. Load errors are caught so they
				// cannot break the rest of the refresh.
				if (!isDestroy) {
					binding.imageAvatar.loadImage(loginUser.avatar, context)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			
			binding.tvUsername.text = loginUser.nickname
			binding.btnMember.isPositive = loginUser.isMember
			
			// Matching is case-sensitive. Any other value, including null, shows the free plan.
			binding.tvPlan.text = when (loginUser.memberType) {
				"Premium" -> getStringGeneral(R.string.str_premium_plan)
				"Standard" -> getStringGeneral(R.string.str_standard_plan)
				"Deluxe" -> getStringGeneral(R.string.str_deluxe_plan)
				else -> getStringGeneral(R.string.str_free_plan)
			}
			
			// Hides the email view when the email is null or empty; the text is still assigned
			// either way.
			binding.tvEmail.setVisible(!loginUser.email.isNullOrEmpty())
			binding.tvEmail.text = loginUser.email
			
			Log.e("dao", " it.account_balance?.chat_use_cnt=>${loginUser.account_balance?.chat_use_cnt}")
		}
	}
	
	override fun getImplLayoutId(): Int {
		return R.layout.home_drawer_popup
	}
	
	/**
	 * Max width and popup width both use 80% of the app width, for example 1080 px gives 864.
	 */
	override fun getMaxWidth(): Int {
		return (XPopupUtils.getAppWidth(context) * 0.8).toInt()
	}
	
	override fun getPopupWidth(): Int {
		return (XPopupUtils.getAppWidth(context) * 0.8).toInt()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		isDestroy = true
		_binding = null
	}
	
}
