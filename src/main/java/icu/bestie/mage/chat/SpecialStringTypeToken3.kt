/*
 * Gson type token for String, passed where Gson needs a Type.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class SpecialStringTypeToken3 : TypeToken<String>()
