/*
 * Gson type token for String that addHeaders uses to read APP_VERSION_NAME.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersAppVersionNameTypeToken : TypeToken<java.lang.String>() {
}
