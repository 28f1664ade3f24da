/*
 * Gson type token for String, used to decode JSON-encoded string values.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class SpecialStringTypeToken4 : TypeToken<String>()
