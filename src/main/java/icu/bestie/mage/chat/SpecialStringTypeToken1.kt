/*
 * Gson type token for String, used when decoding stored JSON values.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class SpecialStringTypeToken1 : TypeToken<String>()
