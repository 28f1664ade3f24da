/*
 * Gson type token for String that addHeaders uses to read DEVICE_OS_TYPE.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersDeviceOsTypeTypeToken : TypeToken<java.lang.String>() {
}
