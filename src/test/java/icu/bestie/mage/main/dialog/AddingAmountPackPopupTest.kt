package icu.bestie.mage.main.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import icu.bestie.mage.R
import icu.bestie.mage.chat.ChatSettingActivity
import icu.bestie.mage.main.PlansTest
import icu.bestie.mage.main.TIGooglePlayManager
import org.junit.Test
import stub.backend.BackendStandIn

class AddingAmountPackPopupTest : PlansTest() {

    @Test
    fun explore() {
        signInMember("Standard")
        launchMain()
        waitFor { TIGooglePlayManager.productAllList.isNotEmpty() }
        ARouter.getInstance().build("/mage/chatSetting").navigation()
        val setting = startRequested() as ChatSettingActivity
        waitFor { true }
        println("EXPLORE " + texts(setting.window.decorView))
        setting.findViewById<View>(R.id.video_time_layout).performClick()
        val popup = find<AddingAmountPackPopup>(setting)!!
        waitFor { popup.findViewById<RecyclerView>(R.id.recycle_view).childCount > 0 }
        println("EXPLORE " + texts(popup))
    }
}
