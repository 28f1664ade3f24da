/*
 * Gson type token for String, used to read ACCESS_TOKEN for the Authorization header.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersAuthorizationTypeToken : TypeToken<java.lang.String>() {
}
