/*
 * Gson type token for String, used to read ACCESS_TOKEN for the n2token header.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersN2TokenTypeToken : TypeToken<java.lang.String>() {
}
