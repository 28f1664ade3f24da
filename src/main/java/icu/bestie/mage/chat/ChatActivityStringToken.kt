/*
 * Captures the String type for Gson through a TypeToken subclass.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class ChatActivityStringToken : TypeToken<String>() {
}
