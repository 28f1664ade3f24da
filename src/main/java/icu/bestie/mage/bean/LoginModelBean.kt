package icu.bestie.mage.bean

/**
 * 用于登录页的 ViewPager 数据
 * @param videoUrl 视频地址
 * @param coverImage 视频封面图片
 * @param coverDrawerImage 视频播放控件背景的图片资源 ID
 * */
data class LoginModelBean(
    var videoUrl: String,
    var coverImage: String,
    var coverDrawerImage: Int,
    var isSelect: Boolean = false
)
