/*
 * Holds the chat message list as MutableLiveData, so UI components can observe it and other code
 * can post new lists to it.
 */
package icu.bestie.mage.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import icu.bestie.mage.bean.ChatMessageBean

class ChatViewModel : ViewModel() {

    val chatListData = MutableLiveData<List<ChatMessageBean>>()

    private fun loadData(isRefresh: Boolean = true) {

    }

}
