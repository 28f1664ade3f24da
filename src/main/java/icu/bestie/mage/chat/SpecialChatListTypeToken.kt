/*
 * Gson type token that carries ChatListBean for generic-aware JSON deserialization.
 */
package icu.bestie.mage.chat

import com.google.gson.reflect.TypeToken
import icu.bestie.mage.bean.ChatListBean

class SpecialChatListTypeToken : TypeToken<ChatListBean>()
