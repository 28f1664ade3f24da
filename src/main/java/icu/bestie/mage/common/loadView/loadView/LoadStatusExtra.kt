package icu.bestie.mage.common.loadView.loadView

/**
 * 额外信息
 */
data class LoadStatusExtra(
    var message:String? = "",
    var retryTaskKey: String? = null,
    var retryTask: (() -> Unit)? = null
) {
}
