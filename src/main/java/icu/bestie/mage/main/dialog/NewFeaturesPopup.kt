/*
 * Bottom popup announcing a new feature. It binds the inflated layout, loads the image at
 * data.meta_url with the screen width, shows the title and subtitle, and closes when the close
 * icon is tapped.
 */
package icu.bestie.mage.main.dialog

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import icu.bestie.mage.R
import icu.bestie.mage.bean.OpenPoBean
import icu.bestie.mage.databinding.NewFeaturesPopupBinding
import icu.bestie.mage.utils.loadImage

class NewFeaturesPopup(context: Context, val data: OpenPoBean) : BottomPopupView(context) {

    private var _binding: NewFeaturesPopupBinding? = null
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()

        _binding = NewFeaturesPopupBinding.bind(popupImplView)
        // The width passed is the full screen width in pixels.
        binding.imageNewFeatures.loadImage(data.meta_url, ScreenUtils.getScreenWidth())
        binding.tvTitle.text = data.title
        binding.tvInfo.text = data.sub_title
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.new_features_popup
    }
}
