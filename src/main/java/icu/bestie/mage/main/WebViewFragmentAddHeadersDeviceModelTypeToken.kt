/*
 * Gson type token for String that addHeaders uses to read DEVICE_MODEL.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersDeviceModelTypeToken : TypeToken<java.lang.String>() {
}
