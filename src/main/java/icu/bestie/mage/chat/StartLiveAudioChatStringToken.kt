/*
 * Gson type token for String, used when decoding JSON-stored string values.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken

class StartLiveAudioChatStringToken : TypeToken<String>()
