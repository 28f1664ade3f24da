/*
 * Gson type token describing String, for generic-aware Gson deserialization calls.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class SpecialStringTypeToken5 : TypeToken<String>()
