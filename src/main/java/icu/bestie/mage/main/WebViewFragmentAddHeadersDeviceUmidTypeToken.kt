/*
 * Gson type token for String that addHeaders uses to read DEVICE_UMID.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersDeviceUmidTypeToken : TypeToken<java.lang.String>() {
}
