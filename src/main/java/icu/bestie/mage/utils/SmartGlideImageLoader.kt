/*
 * Ignores the position, and Glide.with(imageView) ties each load to the lifecycle of the view's
 * host.
 */
package icu.bestie.mage.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Loads the image of XPopup's image viewer with Glide.
 */
class SmartGlideImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }
}
