package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

/**
 * Gives getGlobal the String type for the n2token ACCESS_TOKEN read.
 */
final class WebViewFragmentAddHeadersTypeToken5 : TypeToken<java.lang.String>() {
}
