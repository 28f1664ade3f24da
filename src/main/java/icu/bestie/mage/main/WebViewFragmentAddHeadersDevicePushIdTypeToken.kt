/*
 * Gson type token for String that addHeaders uses to read DEVICE_PUSH_ID.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersDevicePushIdTypeToken : TypeToken<java.lang.String>() {
}
