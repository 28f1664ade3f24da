/*
 * Gson type token for String that addHeaders uses to read APP_PLATFORM.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersAppPlatformTypeToken : TypeToken<java.lang.String>() {
}
