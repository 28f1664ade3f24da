/*
 * Gson type token for String that addHeaders uses to read DEVICE_BRAND.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersDeviceBrandTypeToken : TypeToken<java.lang.String>() {
}
