/*
 * Binds each login model row: the bean goes to the layout, the video view gets the bean's video
 * URI, and the cover image is set. Once the video is prepared, the view is stretched along one
 * axis so the video covers the whole view and the overflow is cropped.
 */
package icu.bestie.mage.main.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import icu.bestie.mage.R
import icu.bestie.mage.base.adapter.ItemView
import icu.bestie.mage.base.adapter.TemplateAdapter
import icu.bestie.mage.bean.LoginModelBean
import icu.bestie.mage.databinding.ItemLoginModelBinding
import icu.bestie.mage.utils.loadImage

@ItemView(R.layout.item_login_model)
class LoginModelAdapter(val context: Context) :
    TemplateAdapter<ItemLoginModelBinding, LoginModelBean>(context) {


    override fun dataBindingValues(binder: ItemLoginModelBinding,
        position: Int,
        itemData: LoginModelBean
    ): Unit = with(binder) {
        this.data = itemData
        videoView.setVideoURI(Uri.parse(itemData.videoUrl))
        imageModel.loadImage(itemData.coverImage)
        imageModel.setImageResource(itemData.coverDrawerImage)
        // Runs only once the player knows the video's size, which the aspect calculation needs.
        videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
            Log.e("dao", "mVideoView setOnPreparedListener")
            // 获取原始视频宽高
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            val videoProportion = videoWidth.toFloat() / videoHeight

            // 获取VideoView的宽高
            val vw = videoView.width
            val vh = videoView.height
            val viewProportion = vw.toFloat() / vh
            // Ratio of the video's aspect to the view's aspect; for example, a 1920x1080 video in
            // a 1080x1920 view gives 1.778 / 0.5625 ≈ 3.16.
            val scale = videoProportion / viewProportion
            // A ratio of at least 1 means the video is relatively wider, so the width is stretched
            // by that ratio. Otherwise the height is stretched by the inverse; for example, 0.5
            // gives scaleY 2.
            if (scale >= 1.0f) {
                // 原视频的宽比较宽，需要放大的是宽
                videoView.scaleX = scale
            } else {
                // 原视频的高比较高，需要放大的是高
                videoView.scaleY = (1 / scale)
            }

        })
    }
}
