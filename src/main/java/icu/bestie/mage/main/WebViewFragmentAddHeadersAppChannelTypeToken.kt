/*
 * Gson type token for String that addHeaders passes to getGlobal for APP_CHANNEL.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

final class WebViewFragmentAddHeadersAppChannelTypeToken : TypeToken<java.lang.String>() {
}
