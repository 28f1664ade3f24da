/*
 * Fetches one page of chat messages through the shared API service, suspending until the call
 * returns a response.
 */
package icu.bestie.mage.chat.model

import icu.bestie.mage.bean.ChatMessageBean
import icu.bestie.mage.bean.TIPage
import icu.bestie.mage.bean.TIResponse
import icu.bestie.mage.http.apiService.executeSuspend
import icu.bestie.mage.http.apiService.getApiService

class ChatRepository {
    suspend fun requestChatData(selectChatUuid: String?, start: Int): TIResponse<TIPage<ChatMessageBean>> {
        // The page size is fixed at 20, and a null chat uuid is sent as an empty string.
        return getApiService().getChatInfoList(start, 20, selectChatUuid ?: "", "").executeSuspend()
    }
}
