package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

/**
 * Gives getGlobal the String type for reading DEVICE_BRAND in addHeaders.
 */
final class WebViewFragmentAddHeadersTypeToken9 : TypeToken<java.lang.String>() {
}
