/*
 * Gson type token for Handler that saveBitmap uses to fetch the HANDLER global.
 */
package icu.bestie.mage.main

import android.os.Handler

import com.google.gson.reflect.TypeToken

final class WebViewFragmentSaveBitmapTypeToken : TypeToken<Handler>() {
}
