/*
 * Names the loading indicator styles a caller can pick when showing the loader.
 */
package icu.bestie.mage.common.loader

/**
 * Indicators that Loader.showLoading(context, type) can show; each name is the indicator class
 * that AVLoadingIndicatorView.setIndicator resolves.
 */
enum class LoaderStyles {
    BallSpinFadeLoaderIndicator
}
