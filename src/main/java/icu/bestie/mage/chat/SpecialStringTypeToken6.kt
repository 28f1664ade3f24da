/*
 * Gson type token for String, for decoding stored JSON into strings.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class SpecialStringTypeToken6 : TypeToken<String>()
