/*
 * Gson type token for TIUser that addHeaders uses to read USER for n2uuid.
 */
package icu.bestie.mage.main

import com.google.gson.reflect.TypeToken

import icu.bestie.mage.bean.TIUser

final class WebViewFragmentAddHeadersUserTypeToken : TypeToken<TIUser>() {
}
