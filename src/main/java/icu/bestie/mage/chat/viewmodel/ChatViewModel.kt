package icu.bestie.mage.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.chat.model.ChatRepository
import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import kotlinx.coroutines.launch

class ChatViewModel : ViewModel() {

    /**
     * Observers receive the whole list on each new value.
     */
    val chatListData = MutableLiveData<List<ChatMessageBean>>()

    fun loadData(isRefresh: Boolean = true) {
        // A refresh loads the selected chat's first page; otherwise the next page follows the list.
        val loaded = if (isRefresh) emptyList() else chatListData.value.orEmpty()
        viewModelScope.launch {
            runCatching { ChatRepository().requestChatData(AppGlobal.get<String>(GlobalKeys.SELECT_CHAT_UUID), loaded.size) }
                .onSuccess { chatListData.value = loaded + it.data.list }
        }
    }

}
