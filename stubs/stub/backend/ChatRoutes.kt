// Stand-in for the app's backend server, which can't be had: the companion side of the loopback
// backend (system and personality config, chats, messages and the companion's stand-in replies,
// calls and the voice-chat WebSocket, memories, diaries).
// The companion's reply follows plain rules on the words of the user's text (whole words, any case):
// - one of ROMANTIC_WORDS outside romance mode: the reply is marked not_safe (the blurred row), yet
//   stays in the normal history;
// - one of PICTURE_WORDS: the reply carries a picture (content_url), a PNG it draws and serves;
// - while the wait queue holds anyone, the reply waits (is_waiting) and the user joins the queue's
//   end; each getUserChatWaitStatus poll (the app polls every 5 s while a reply waits) serves the
//   queue's head, whose waiting replies are then answered.
package stub.backend

import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString.Companion.encodeUtf8
import java.time.LocalDate
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/** A call: REST voice (livechat), or an RTC voice or video room. */
class Room(val chat: Chat) {
    val uuid = newUuid()
    val startedAt = now()
    var lastTick = startedAt
    var active = true
}

internal val rooms = mutableMapOf<String, Room>()

private fun now() = System.currentTimeMillis() / 1000

private val RELATIONSHIPS = listOf(Triple("Friend", "friend", false), Triple("Best friend", "best_friend", false), Triple("Lover", "lover", true))

internal fun setDefaultCompanion(a: Account, botUuid: String) {
    val c = COMPANIONS.find { it.uuid == botUuid } ?: throw Fail(4001, "Unknown companion")
    a.modId = c.uuid
    if (a.chats.none { it.companion === c }) a.chats += Chat(BackendStandIn.id(), a, c)
}

/** A TIPage of [all] from offset [offset]; [nextStart] is what the screen sends for the next page. */
private fun page(all: List<Any?>, offset: Int, limit: Int, nextStart: Int) = linkedMapOf(
    "list" to all.drop(offset).take(limit), "totalNum" to all.size, "hasMore" to (offset + limit < all.size),
    "nextStart" to nextStart, "prevStart" to 0, "pageSize" to limit, "pageJumperEnable" to false, "adsLoc" to null,
    "nextRoute" to null, "extraData" to null, "status" to null, "label" to "",
)

private fun Req.chat(vararg keys: String) = me.chats.find { it.uuid == s(*keys) } ?: throw Fail(4001, "Unknown chat")

private fun Req.msg(uuid: String) = me.chats.flatMap { it.messages }.find { it.uuid == uuid } ?: throw Fail(4001, "Unknown message")

private fun Req.int(key: String) = s(key).toIntOrNull() ?: 0

private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

private fun audioBytes(b64: String) = try { Base64.getMimeDecoder().decode(b64) } catch (e: IllegalArgumentException) { ByteArray(0) }

/** The companion's stand-in reply: computed from what the user wrote and the chat's reply settings. */
private fun replyText(chat: Chat, said: String, image: Boolean): String {
    val t = said.trim()
    var r = "${chat.companion.name} heard you say \"$t\"."
    if (image) r += " Thanks for the picture!"
    if (chat.replyLongSentence == "on") r += " That is ${t.split(Regex("\\s+")).count { it.isNotEmpty() }} words and ${t.length} characters."
    if (chat.replyEmoji == "on") r += " 🙂"
    return r
}

val ROMANTIC_WORDS = setOf("love", "kiss", "darling", "romantic", "sexy", "cuddle")
val PICTURE_WORDS = setOf("picture", "photo", "selfie", "pic")

private fun says(text: String, words: Set<String>) = text.lowercase().split(Regex("[^\\p{L}]+")).any { it in words }

private fun heardText(c: Companion, seconds: Double) = "${c.name} heard %.1f seconds of your voice.".format(seconds)

private fun reply(chat: Chat, user: Message) = Message(chat, "AI", replyText(chat, user.content, user.fileUrl.isNotEmpty()),
    if (says(user.content, ROMANTIC_WORDS)) "not_safe" else user.messageType).apply {
    romance = user.romance
    mood = when { '?' in user.content -> "curious"; '!' in user.content -> "surprised"; else -> "happy" }
    monolog = "Thinking about \"${user.content.trim()}\""
    if (says(user.content, PICTURE_WORDS)) contentUrl = BackendStandIn.store("picture.png", "image/png", solidPng(user.content.trim().hashCode() and 0xFFFFFF))
}

/** Serves the wait queue's head: its waiting replies are answered. */
private fun serveNext() {
    val a = BackendStandIn.queue.removeFirstOrNull() ?: return
    a.chats.forEach { chat -> chat.messages.replaceAll { m -> m.waitingFor?.let { reply(chat, it) } ?: m } }
}

/** Counts a message against the balances: 40102/40106 when used up, 40107 when the advanced trial is over. */
private fun spend(a: Account, image: Boolean) {
    if (a.chatTotal != -1 && a.chatUsed >= a.chatTotal) throw Fail(if (a.isMember) 40106 else 40102, "You have used up your messages")
    val trial = !a.isMember && a.agreeModelReduce == 0 && a.aiModel.pro
    if (trial && a.advancedTrialUsed >= ADVANCED_TRIAL) throw Fail(40107, "Your advanced AI trial has ended")
    if (image && a.imageUsed >= a.imageTotal) throw Fail(40102, "You have used up your chat images")
    if (trial) a.advancedTrialUsed++
    if (image) a.imageUsed++
    a.chatUsed++
    a.bump("message")
}

/** What the backend learns from a text: today's diary grows, and the text is offered as a memory. */
private fun learn(chat: Chat, text: String) {
    val a = chat.owner
    val line = "Chatted with ${chat.companion.name}: \"${text.trim()}\""
    a.diaries.find { it.day == LocalDate.now() }?.let { it.content += "\n" + line; it.updatedAt = isoNow() }
        ?: a.diaries.add(Diary(BackendStandIn.id(), a, line))
    if (text.trim().length >= 8 && (a.memories + a.suggestedMemories).none { it.content == text.trim() }) {
        val l = text.lowercase()
        val tag = when { "like" in l || "love" in l -> "preference"; "want" in l || "plan" in l -> "goal"; "friend" in l || "family" in l -> "relationship"; else -> "personal" }
        a.suggestedMemories += Memory(BackendStandIn.id(), a, text.trim(), listOf(tag))
    }
}

private fun noTime(a: Account) = Fail(if (a.isMember) 40215 else 40216, "No call time left")

private fun Req.room(): Room = rooms[s("room_uuid")]?.takeIf { it.active && it.chat.owner === me } ?: throw Fail(4001, "The call has ended")

/** Charges the voice time since the last tick; ends the call when none is left. */
private fun Req.tick(room: Room) {
    val t = now()
    me.voiceSeconds = maxOf(0, me.voiceSeconds - (t - room.lastTick).toInt())
    room.lastTick = t
    extra["left_equity_unix"] = me.voiceSeconds.toString()
    if (me.voiceSeconds <= 0) { end(room); throw noTime(me) }
}

/** A finished call leaves an "audio_live" row with its length in the chat. */
private fun end(room: Room) {
    if (!room.active) return
    room.active = false
    room.chat.messages += Message(room.chat, "AI", "", "normal").apply { chatType = "audio_live"; liveSeconds = maxOf(1, (now() - room.startedAt).toInt()) }
}

private fun Req.startRoom(video: Boolean): Map<String, Any?> {
    val chat = chat("chat_uuid")
    val left = if (video) me.videoSeconds else me.voiceSeconds
    if (left <= 0) throw noTime(me)
    val room = Room(chat).also { rooms[it.uuid] = it }
    extra["left_equity_unix"] = left.toString()
    return linkedMapOf("channel_name" to "room-${room.uuid}", "channel" to "room-${room.uuid}", "token" to newUuid().replace("-", ""), "left_equity_unix" to left.toString())
}

internal fun chatRoutes() = with(BackendStandIn) {
    route("GET", "config/getSystemConfig", auth = false) { systemConfig }
    route("GET", "app/config/personalityConfig", auth = false) {
        COMPANIONS.map { c ->
            botModelJson(c) + linkedMapOf(
                "big_cover" to image(c.name + "-big"), "model_gif" to "",
                "personality" to linkedMapOf("bot_model_uuid" to c.uuid, "language" to (user?.language ?: "en"), "personality_uuid" to c.personalityUuid, "uuid" to c.personalityUuid),
                "relationship_options" to RELATIONSHIPS.map { (k, v, vip) -> linkedMapOf("is_vip_can" to vip, "key" to k, "value" to v) },
            )
        }
    }
    route("GET", "app/config/getBotModelIntimacy") {
        COMPANIONS.sortedByDescending { c -> me.chats.filter { it.companion === c }.sumOf { it.messages.size } }.map(::botModelJson)
    }
    route("GET", "config/getDoLikeConfig") {
        fun tags(vararg names: String) = names.map { linkedMapOf("name" to it, "uuid" to "tag-" + it.lowercase().replace(' ', '-')) }
        mapOf("satisfied" to tags("Funny", "Caring", "Helpful"), "unsatisfied" to tags("Off topic", "Repetitive", "Inappropriate"))
    }
    route("GET", "app/chat/chatList") { me.chats.map { it.json() }.let { page(it, 0, it.size, it.size) } }
    route("POST", "chat/addChat") {
        val c = COMPANIONS.find { it.uuid == s("bot_model_uuid") } ?: throw Fail(4001, "Pick a companion")
        Chat(id(), me, c).also { me.chats += it }.json()
    }
    route("POST", "chat/updateChat") {
        val chat = chat("uuid")
        json.keySet().forEach { k ->
            val v = s(k)
            when (k) {
                "language" -> chat.language = v
                "bot_relationship" -> chat.relationship = v
                "bot_nsfw_relationship" -> chat.nsfwRelationship = v
                "gemini_timbre" -> chat.timbre = v
                "reply_model_long_sentence" -> chat.replyLongSentence = v
                "reply_model_emoji" -> chat.replyEmoji = v
            }
        }
        chat.updatedAt = isoNow(); message = "Saved"; null
    }
    route("GET", "app/chat/getChatMessageListV2") {
        val nsfw = s("is_nsfw") == "not_safe"
        val all = chat("chat_uuid").messages.filter { it.romance == nsfw }.reversed().map { it.json() }
        val start = int("start")
        val limit = int("limit").takeIf { it > 0 } ?: 20
        page(all, start, limit, minOf(start + limit, all.size))
    }
    route("POST", "app/chat/sendMessageV3") {
        val chat = chat("chat_uuid", "bot_uuid")
        val text = s("content")
        val file = s("file_url", "imageUrl", "image_url")
        if (text.isBlank() && file.isEmpty()) throw Fail(4001, "Say something")
        spend(me, file.isNotEmpty())
        val mine = Message(chat, "USER", text, if (flag("is_nsfw", "isNsfw")) "not_safe" else "normal").apply { fileUrl = file }
        chat.messages += mine; chat.updatedAt = isoNow()
        chat.messages += if (queue.isEmpty()) reply(chat, mine) else Message(chat, "AI", "", mine.messageType).apply {
            waitingFor = mine
            if (me !in queue) queue += me
        }
        learn(chat, text); null
    }
    route("POST", "app/chat/sendOfflineMessage") {
        val chat = chat("chat_uuid", "bot_uuid", "uuid")
        val wav = audioBytes(s("content", "audio"))
        if (wav.isEmpty()) throw Fail(4001, "No recording")
        spend(me, false)
        val seconds = wavSeconds(wav)
        chat.messages += Message(chat, "USER", "", "normal").apply { chatType = "audio_offline"; audioUrl = store("voice.wav", "audio/wav", wav); audioSeconds = seconds }
        chat.messages += Message(chat, "AI", heardText(chat.companion, seconds), "normal").apply {
            chatType = "audio_offline"; audioUrl = "$baseUrl/audio/$uuid.mp3"; audioSeconds = speechSeconds(content)
        }
        chat.updatedAt = isoNow(); null
    }
    route("POST", "app/chat/updateChatMessageV3") {
        val mine = msg(s("message_uuid", "compose_chat_message_uuid", "composeChatMessageUuid"))
        if (mine.isAI) throw Fail(4001, "Only your own messages can be edited")
        if (s("content").isBlank()) throw Fail(4001, "Say something")
        mine.content = s("content"); mine.updatedAt = plainNow()
        val list = mine.chat.messages
        val answer = list.find { it.uuid == s("reply_message_uuid", "replyMessageUuid") } ?: list.getOrNull(list.indexOf(mine) + 1)?.takeIf { it.isAI }
        val fresh = reply(mine.chat, mine)
        if (answer != null) list[list.indexOf(answer)] = fresh else list.add(list.indexOf(mine) + 1, fresh)
        message = "Edited"; null
    }
    route("POST", "app/chat/regenerateMessageV3") {
        val list = chat("chat_uuid").messages
        val mine = list.find { it.uuid == s("message_uuid") && !it.isAI } ?: list.lastOrNull { !it.isAI && it.chatType.isEmpty() } ?: throw Fail(4001, "Nothing to regenerate")
        val next = list.getOrNull(list.indexOf(mine) + 1)
        if (next != null && next.isAI) list[list.indexOf(next)] = reply(mine.chat, mine) else list.add(list.indexOf(mine) + 1, reply(mine.chat, mine))
        null
    }
    route("DELETE", "chat/deleteChatMessage") { msg(s("uuid")).let { it.chat.messages.remove(it) }; message = "Deleted"; null }
    route("POST", "chat/clearScreenMessage") {
        val nsfw = s("message_type") == "not_safe"
        chat("chat_uuid").messages.removeAll { it.romance == nsfw }; message = "Cleared"; null
    }
    route("POST", "chat/doMessageVote") {
        msg(s("message_uuid")).apply { vote = s("value"); voteTag = s("tag_uuid") }; message = "Thanks for your feedback"; null
    }
    route("POST", "chat/pullChatMessageAudio") {
        val m = msg(s("uuid"))
        linkedMapOf("audio_duration" to speechSeconds(m.content).toString(), "audio_url" to "$baseUrl/audio/${m.uuid}.mp3")
    }
    route("GET", "chat/getUserChatWaitStatus") {
        serveNext()
        // The user's place in the queue (1 = served next), about one poll of five seconds a place.
        val place = queue.indexOf(me) + 1
        linkedMapOf("status" to if (place == 0) "active" else "inactive", "wait_count" to place.toString(), "wait_time" to (place * 5).toString())
    }
    route("POST", "livechat/restful/start") {
        val chat = chat("chat_uuid")
        if (me.voiceSeconds <= 0) throw noTime(me)
        val room = Room(chat).also { rooms[it.uuid] = it }
        extra["left_equity_unix"] = me.voiceSeconds.toString()
        linkedMapOf("room_uuid" to room.uuid, "res_speak_data" to "", "room_status" to "active", "ai_content" to "")
    }
    route("POST", "livechat/restful/speak") {
        val room = room().also { tick(it) }
        val text = heardText(room.chat.companion, wavSeconds(audioBytes(s("speak_data"))))
        linkedMapOf("room_uuid" to room.uuid, "res_speak_data" to b64(silentMp3(speechSeconds(text))), "room_status" to "active", "ai_content" to text)
    }
    route("POST", "livechat/restful/heartbeat") { tick(room()); null }
    route("POST", "livechat/restful/stop") { val room = room(); runCatching { tick(room) }; end(room); null }
    route("POST", "ws/realtime/startAudioRoom") { startRoom(video = false) }
    route("POST", "ws/realtime/startRoom") { startRoom(video = true) }

    route("GET", "memory/getCfgTagsV2") { MEMORY_TAGS.keys.map(::tagJson).let { page(it, 0, it.size, it.size) } }
    route("GET", "memory/memoryList") {
        val wanted = s("tags").split(',').filter { it.isNotEmpty() }
        val all = me.memories.filter { m -> wanted.isEmpty() || m.tags.any { it in wanted } }.reversed().map { it.json() }
        val limit = int("limit").takeIf { it > 0 } ?: 10
        page(all, int("start") * limit, limit, int("start") + 1)
    }
    route("POST", "memory/addMemory") {
        if (s("content").isBlank()) throw Fail(4001, "Write something to remember")
        me.memories += Memory(id(), me, s("content").trim(), s("tags").split(',').filter { it.isNotEmpty() }); message = "Saved"; null
    }
    route("POST", "memory/updateMemory") {
        val m = me.memories.find { it.id == int("id") } ?: throw Fail(4001, "Unknown memory")
        if (s("content").isBlank()) throw Fail(4001, "Write something to remember")
        m.content = s("content").trim(); m.tags = s("tags").split(',').filter { it.isNotEmpty() }; m.updatedAt = isoNow(); message = "Saved"; null
    }
    route("DELETE", "memory/deleteMemory") {
        if (!me.memories.removeAll { it.id == int("id") }) throw Fail(4001, "Unknown memory"); message = "Deleted"; null
    }
    route("GET", "memory/v2/getNewMemory") {
        linkedMapOf("elements_add" to me.suggestedMemories.map { it.suggestionJson() }, "elements_delete" to me.suggestedForgets.map { it.suggestionJson() })
    }
    route("POST", "memory/v2/saveNewMemory") {
        fun uuids(key: String) = json.getAsJsonArray(key)?.mapNotNull { it.asJsonObject.get("uuid")?.asString }.orEmpty()
        val add = uuids("add_data")
        val drop = uuids("delete_data")
        me.memories += me.suggestedMemories.filter { it.uuid in add }
        me.memories.removeAll { it.uuid in drop }
        me.suggestedMemories.clear(); me.suggestedForgets.clear(); message = "Saved"; null
    }
    route("GET", "diary/diaryList") {
        val limit = int("limit").takeIf { it > 0 } ?: 10
        page(me.diaries.reversed().map { it.json() }, int("start") * limit, limit, int("start") + 1)
    }
    route("POST", "diary/updateDiary") {
        val d = me.diaries.find { it.id == int("id") } ?: throw Fail(4001, "Unknown diary")
        if (s("content").isBlank()) throw Fail(4001, "Write something")
        d.content = s("content"); d.updatedAt = isoNow(); message = "Saved"; null
    }
    route("DELETE", "diary/deleteDiary") {
        if (!me.diaries.removeAll { it.id == int("id") }) throw Fail(4001, "Unknown diary"); message = "Deleted"; null
    }
}

private val heartbeats = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-stand-in-heartbeat").apply { isDaemon = true } }

/** The voice-chat socket `/ws/<bot uuid>?token=...` that VoiceChatActivity opens. */
internal fun voiceSocket(r: RecordedRequest): MockResponse {
    val url = r.requestUrl!!
    val a = BackendStandIn.tokens[url.queryParameter("token").orEmpty().removePrefix("Bearer ")] ?: return MockResponse().setResponseCode(401)
    val c = COMPANIONS.find { it.uuid == url.pathSegments.last() } ?: return MockResponse().setResponseCode(404)
    return MockResponse().withWebSocketUpgrade(VoiceSocket(a, c))
}

/** Answers each recorded utterance with a binary frame of JSON: `audio` (base64 MP3 + text), then `end_audio`. */
private class VoiceSocket(val a: Account, val c: Companion) : WebSocketListener() {
    var room: Room? = null
    var beat: ScheduledFuture<*>? = null

    fun send(ws: WebSocket, vararg pairs: Pair<String, Any?>) = ws.send(BackendStandIn.json(linkedMapOf(*pairs)).encodeUtf8())

    override fun onOpen(webSocket: WebSocket, response: Response) {
        beat = heartbeats.scheduleAtFixedRate({ send(webSocket, "event" to "heartbeat") }, 10, 10, TimeUnit.SECONDS)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        synchronized(BackendStandIn) { onEvent(webSocket, text) }
    }

    private fun onEvent(webSocket: WebSocket, text: String) {
        val o = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        when (o.get("event")?.asString) {
            "init" -> {
                val chat = a.chats.find { it.uuid == o.get("chat_uuid")?.asString } ?: a.chats.find { it.companion === c } ?: return
                room = Room(chat)
            }
            "heartbeat" -> send(webSocket, "event" to "heartbeat")
            "audio" -> {
                if (a.voiceSeconds <= 0) { send(webSocket, "event" to "audio_live_insufficient_balance"); return }
                val seconds = wavSeconds(audioBytes(o.get("audio_base64")?.asString.orEmpty()))
                a.voiceSeconds = maxOf(0, a.voiceSeconds - maxOf(1, ceil(seconds).toInt()))
                val reply = heardText(c, seconds)
                send(webSocket, "event" to "audio", "audio" to b64(silentMp3(speechSeconds(reply))), "text" to reply)
                send(webSocket, "event" to "end_audio")
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        finish()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = finish()

    fun finish() {
        synchronized(BackendStandIn) {
            beat?.cancel(false)
            room?.let { end(it) }
            room = null
        }
    }
}
