/*
 * Gson type token for String that addHeaders uses to read APP_CLIENT.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersAppClientTypeToken : TypeToken<java.lang.String>() {
}
