/*
 * Gson type token for reading a JSON value as a String.
 */
package icu.bestie.mage.chat.adapter

import com.google.gson.reflect.TypeToken

class ChatAdapterStringTypeToken:TypeToken<String>(){
}
