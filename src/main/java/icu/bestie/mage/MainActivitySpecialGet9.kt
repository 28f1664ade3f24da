/*
 * Gson TypeToken subclass that captures ChatListBean as the target type.
 */
package icu.bestie.mage

import com.google.gson.reflect.TypeToken

import icu.bestie.mage.bean.ChatListBean

class MainActivitySpecialGet9 : TypeToken<ChatListBean>()
