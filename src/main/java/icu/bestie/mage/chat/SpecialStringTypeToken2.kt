/*
 * Gson type token describing String, for deserializing JSON text into strings.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class SpecialStringTypeToken2 : TypeToken<String>()
