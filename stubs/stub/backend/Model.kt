// Stand-in for the app's backend server, which can't be had: the state the loopback backend keeps
// in memory (accounts, chats, messages, memories, diaries, orders), its seed data, the JSON that the
// app's beans describe, and the media it serves (silent MP3s, a 1x1 PNG, the companion's pictures).
package stub.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

internal fun newUuid() = UUID.randomUUID().toString()
internal fun isoNow(): String = OffsetDateTime.now().withNano(0).toString()
internal fun plainNow(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** A companion of the personality config; [uuid] is its bot model uuid. */
class Companion(val uuid: String, val name: String, val female: Boolean) {
    val personalityUuid = "p-$uuid"
    val topics = listOf("How was your day?", "What are you curious about lately?", "Tell me a story.")
}

val COMPANIONS = listOf(
    Companion("a84d58d0-049a-4e32-b323-670ea96b9e1e", "Angel Sadoo", true),
    Companion("f546a92e-1c67-4a8b-bb49-85a5d8f17ad3", "Devil Sadoo", true),
    Companion("d5a0c7b1-89e0-4eba-be83-8780a58aff8c", "Aura Sylvia", true),
    Companion("89883914-7764-423b-80db-39499d9c892a", "Scarlette", true),
    Companion("fa58353f-7e75-48ff-8199-7e04ebdfe9fb", "Sila", true),
    Companion("9a7458f8-a9c7-4b7b-a2b0-d83179156f9f", "Felix", false),
    Companion("8e1098a0-cb5e-43d5-9603-2b273f12d3d1", "Zayn", false),
    Companion("f1f7d213-6b23-493f-aeb6-b0cfa81125dd", "Dylan", false),
)

/** AI models of bestieAiModel/getList: a basic, an advanced and an ultra model per context. */
class AiModel(val id: Int, val context: String, val level: String) {
    val pro = level != "basic"
}

val AI_MODELS = listOf("free_8k", "pro_8k", "pro_16k", "pro_24k").flatMapIndexed { i, ctx ->
    listOf("basic", "advanced", "ultra").mapIndexed { j, level -> AiModel(i * 3 + j + 1, ctx, level) }
}

val MEMORY_TAGS = linkedMapOf(
    "personal" to "Personal", "preference" to "Preferences", "relationship" to "Relationships",
    "experience" to "Experiences", "goal" to "Goals",
)

/** Number of messages a non-member may send on an advanced model before code 40107. */
const val ADVANCED_TRIAL = 20

class Account(val id: Int, var email: String) {
    val uuid = newUuid()
    val username = "U${100000 + id}"
    var password: String? = null
    var nickname = email.substringBefore('@')
    var avatar = ""
    var gender = ""
    var birthday = ""
    var language = "en"
    var modId = ""
    /** "", "Standard", "Premium" or "Deluxe". */
    var memberType = ""
    var memberPeriod = ""
    var memberExpiresAt: OffsetDateTime? = null
    var isStaff = false
    var isOverdraft = false
    val inviteCode = "INV%04d".format(id)
    val createdAt: String = isoNow()
    val registeredOn: LocalDate = LocalDate.now()
    var enteredInviteCode: String? = null
    var enteredInviteAt = ""
    var invitedCount = 0
    var chatTotal = 50
    var chatUsed = 0
    var coins = 0
    var diamonds = 0
    var imageTotal = 3
    var imageUsed = 0
    /** Seconds of voice calls and of video calls left. */
    var voiceSeconds = 300
    var videoSeconds = 0
    var caseNsfw = "open"
    /** The age check of the privacy settings page (the maker's web page, opened in the browser); a new account hasn't opened it. */
    var ageCheckOpen = false
    var caseDailyGenerate = "open"
    var caseWeeklyLetter = "open"
    var agreeModelReduce = 0
    var advancedTrialUsed = 0
    var aiModelId = 2
    val devices = mutableListOf<Map<String, String>>()
    val usedExchangeCodes = mutableSetOf<String>()
    /** Task uuid to the day it was claimed (daily tasks count only on that day). */
    val claimedTasks = mutableMapOf<String, LocalDate>()
    /** Per-day counts of "message" and "share" actions, keyed "yyyy-MM-dd:kind". */
    val dayCounts = mutableMapOf<String, Int>()
    var checkInStreak = 0
    var lastCheckIn: LocalDate? = null
    val chats = mutableListOf<Chat>()
    val memories = mutableListOf<Memory>()
    val suggestedMemories = mutableListOf<Memory>()
    /** Memories the backend suggests forgetting (elements_delete of getNewMemory). */
    val suggestedForgets = mutableListOf<Memory>()
    val diaries = mutableListOf<Diary>()

    val isMember get() = memberType.isNotEmpty() && (memberExpiresAt?.isAfter(OffsetDateTime.now()) ?: false)
    /** Romance is offered once a romantic reply (a not_safe message) came, or the age check is open. */
    val triggeredNsfw get() = ageCheckOpen || chats.any { c -> c.messages.any { it.messageType == "not_safe" } }
    val aiModel get() = AI_MODELS.first { it.id == aiModelId }
    fun count(kind: String) = dayCounts["${LocalDate.now()}:$kind"] ?: 0
    fun bump(kind: String) { dayCounts["${LocalDate.now()}:$kind"] = count(kind) + 1 }

    fun json(token: String? = null) = linkedMapOf(
        "uuid" to uuid, "username" to username, "nickname" to nickname, "avatar" to avatar,
        "email" to email, "gender" to gender, "birthday" to birthday, "language" to language,
        "token" to token, "mod_id" to modId, "memberType" to memberType.takeIf { isMember },
        "member_expired_at" to memberExpiresAt?.withNano(0)?.toString(), "isMember" to isMember,
        "isStaff" to isStaff, "invite_code" to inviteCode,
        "account_balance" to linkedMapOf(
            "chat_total_cnt" to chatTotal, "chat_use_cnt" to chatUsed, "coin_cnt" to coins,
            "diamond_cnt" to diamonds, "ai_chat_image_total_cnt" to imageTotal,
            "ai_chat_image_use_cnt" to imageUsed,
        ),
        "register_days" to (ChronoUnit.DAYS.between(registeredOn, LocalDate.now()) + 1).toString(),
        "total_diary_cnt" to diaries.size.toString(), "total_memory_cnt" to memories.size.toString(),
        "isOpenAgeLimit" to ageCheckOpen, "isTriggerNsfw" to triggeredNsfw, "isLockedNsfw" to !isMember,
        "isClosedTriggerNsfw" to (caseNsfw == "closed"), "case_nsfw" to caseNsfw,
        "locked_internal_monolog" to if (isMember) "0" else "1", "is_overdraft" to isOverdraft,
        "agree_model_reduce" to agreeModelReduce,
        "is_over_try_use_advanced_model" to (advancedTrialUsed >= ADVANCED_TRIAL),
        "case_daily_generate" to caseDailyGenerate, "case_weekly_letter" to caseWeeklyLetter,
        "balance_chat_audio_live_license" to voiceSeconds,
        "balance_chat_realtime_live_license" to videoSeconds,
    )

    /** The TIResponse extra (ExtraBean) of every answer to this user. */
    fun extra() = linkedMapOf<String, Any?>(
        "me_input_invite_code" to enteredInviteCode?.let { linkedMapOf("created_at" to enteredInviteAt, "invite_code" to it) },
        "user_invite_code" to linkedMapOf("created_at" to createdAt, "invite_code" to inviteCode),
        "select_bestie_ai_model" to aiModelJson(aiModel),
        "balance_chat_audio_live_license" to voiceSeconds,
        "balance_chat_realtime_live_license" to videoSeconds,
    )
}

class Chat(val id: Int, val owner: Account, val companion: Companion) {
    val uuid = newUuid()
    val createdAt = isoNow()
    var updatedAt = createdAt
    var language = owner.language
    var relationship = "friend"
    var nsfwRelationship = ""
    var timbre = ""
    var replyEmoji = "off"
    var replyLongSentence = "off"
    /** Oldest first. */
    val messages = mutableListOf<Message>()

    fun json() = linkedMapOf(
        "chat_cnt" to messages.size, "created_at" to createdAt, "status" to "active", "topic_uuid" to "",
        "updated_at" to updatedAt, "user_id" to owner.id, "uuid" to uuid, "title" to companion.name,
        "conversation_id" to "c-$uuid", "prompt_uuid" to "", "personality_uuid" to companion.personalityUuid,
        "bot_model_uuid" to companion.uuid, "reply_model_emoji" to replyEmoji,
        "reply_model_long_sentence" to replyLongSentence, "gemini_timbre" to timbre, "language" to language,
        "bot_relationship" to relationship, "bot_nsfw_relationship" to nsfwRelationship,
        "bot_model" to botModelJson(companion),
        "personality" to linkedMapOf(
            "name" to companion.name, "uuid" to companion.personalityUuid, "cover" to image(companion.name),
            "status" to "active", "language" to language, "sort_weight" to COMPANIONS.indexOf(companion),
        ),
    )
}

class Message(val chat: Chat, val sender: String, var content: String, val messageType: String) {
    val uuid = newUuid()
    val createdAt = plainNow()
    var updatedAt = createdAt
    /** "", "audio_offline" or "audio_live". */
    var chatType = ""
    var fileUrl = ""
    var audioUrl = ""
    var audioSeconds = 0.0
    var liveSeconds = 0
    var mood = ""
    var monolog = ""
    var vote = ""
    var voteTag = ""
    /** The history it belongs to: the romance one (sent in romance mode) or the normal one. */
    var romance = messageType == "not_safe"
    /** The companion's picture, served by the stand-in. */
    var contentUrl = ""
    /** The user's message this reply waits to answer, while its sender is in the wait queue. */
    var waitingFor: Message? = null
    val isAI get() = sender == "AI"

    fun json() = linkedMapOf(
        "chat_uuid" to chat.uuid, "content" to content, "created_at" to createdAt, "sender" to sender,
        "status" to "success", "updated_at" to updatedAt, "user_id" to chat.owner.id, "uuid" to uuid,
        "n2platform" to "android", "message_type" to messageType, "internal_monolog" to monolog,
        "chat_type" to chatType, "content_url" to contentUrl, "current_mood" to mood,
        "audio_live_duration" to if (liveSeconds > 0) liveSeconds.toString() else "",
        "message_audio" to audioUrl.takeIf { it.isNotEmpty() }?.let {
            linkedMapOf("audio_duration" to audioSeconds.toString(), "audio_url" to it)
        },
        "is_overdraft" to if (chat.owner.isOverdraft) "1" else "0", "is_waiting" to (waitingFor != null),
        "file_url" to fileUrl, "bot_model_uuid" to chat.companion.uuid,
    )
}

class Memory(val id: Int, val owner: Account, var content: String, var tags: List<String>) {
    val uuid = newUuid()
    val createdAt = isoNow()
    var updatedAt = createdAt

    fun json(): Map<String, Any?> {
        val tagBeans = tags.map { tagJson(it) }
        return linkedMapOf(
            "category" to (tags.firstOrNull() ?: ""), "content" to content, "created_at" to createdAt,
            "id" to id, "language" to owner.language, "memory_at" to createdAt, "memory_belong" to "user",
            "personality_uuid" to "", "read_at" to null, "status" to "active", "tags" to tagBeans,
            "MemoryTags" to tagBeans, "updated_at" to updatedAt, "user_id" to owner.id, "uuid" to uuid,
            "user_uuid" to owner.uuid,
        )
    }

    /** The NewMemoryInfoBean shape: tags as one comma-joined string. */
    fun suggestionJson() = json().toMutableMap().apply { put("tags", tags.joinToString(",")) }
}

class Diary(val id: Int, val owner: Account, var content: String) {
    val uuid = newUuid()
    val day: LocalDate = LocalDate.now()
    val createdAt = isoNow()
    var updatedAt = createdAt

    fun json() = linkedMapOf(
        "id" to id, "content" to content, "created_at" to createdAt, "diary_at" to createdAt,
        "status" to "active", "updated_at" to updatedAt, "user_id" to owner.id, "uuid" to uuid,
        "diary_at_str" to day.toString(), "read_at" to "",
    )
}

/** A Google Play order record: paid once getOrderStatus/getCycleOrderStatus brings a purchase token. */
class Order(val owner: Account, val productId: String, val cycle: Boolean) {
    val outTradeNo = "GP" + newUuid().replace("-", "").take(20)
    var purchaseToken = ""
    val paid get() = purchaseToken.isNotEmpty()
}

fun tagJson(name: String) = linkedMapOf("name" to name, "show_name" to (MEMORY_TAGS[name] ?: name))

fun aiModelJson(m: AiModel) = linkedMapOf(
    "ai_model" to "${m.level}-${m.context}", "ai_type" to m.level, "context" to m.context,
    "created_at" to "2024-01-01T00:00:00Z", "is_pro_model" to if (m.pro) 1 else 0,
    "model_description" to "${m.level.replaceFirstChar { it.uppercase() }} model, ${m.context.substringAfter('_')} context",
    "model_level" to m.level, "power_consume" to if (m.pro) 2 else 1, "power_consume_discard" to if (m.pro) 3 else 1,
    "show_name" to "${m.level.replaceFirstChar { it.uppercase() }} ${m.context}", "updated_at" to "2024-01-01T00:00:00Z",
    "uuid" to "model-${m.id}", "id" to m.id,
)

fun botModelJson(c: Companion) = linkedMapOf(
    "bot_model_topic_config" to c.topics.mapIndexed { i, t ->
        linkedMapOf("bot_model_uuid" to c.uuid, "content" to t, "uuid" to "${c.uuid}-t$i")
    },
    "cover" to image(c.name), "desc" to "${c.name}, your companion", "chat_avatar" to image(c.name + "-avatar"),
    "explain" to "Chat with ${c.name}", "intro" to "Hi, I'm ${c.name}.", "login_boot_content" to "Hi, I'm ${c.name}. Say hello!",
    "model_preview" to image(c.name + "-preview"), "name" to c.name, "tip_content" to "${c.name} is waiting for you",
    "tip_cover" to image(c.name + "-tip"), "tip_cover_bg" to image(c.name + "-tip-bg"), "uuid" to c.uuid,
)

/** URL of an image the backend serves itself. */
internal fun image(name: String) = "${BackendStandIn.baseUrl}/img/${name.replace(' ', '_')}.png"

internal val PNG_1x1: ByteArray = java.util.Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
)

/** An 8x8 PNG of one colour, [rgb]: 8-bit RGB rows, each with filter byte 0, deflated. */
internal fun solidPng(rgb: Int): ByteArray {
    fun int(i: Int) = java.nio.ByteBuffer.allocate(4).putInt(i).array()
    fun chunk(type: String, data: ByteArray): ByteArray {
        val body = type.toByteArray() + data
        return int(data.size) + body + int(java.util.zip.CRC32().apply { update(body) }.value.toInt())
    }
    val row = byteArrayOf(0) + ByteArray(8 * 3) { (rgb shr (16 - 8 * (it % 3))).toByte() }
    val idat = java.io.ByteArrayOutputStream().also { out -> java.util.zip.DeflaterOutputStream(out).use { d -> repeat(8) { d.write(row) } } }
    return PNG_1x1.copyOf(8) + chunk("IHDR", int(8) + int(8) + byteArrayOf(8, 2, 0, 0, 0)) + chunk("IDAT", idat.toByteArray()) + chunk("IEND", ByteArray(0))
}

/** A valid MPEG-1 Layer III stream of silent mono frames (128 kbit/s, 44.1 kHz), about [seconds] long. */
internal fun silentMp3(seconds: Double): ByteArray {
    val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0xC4.toByte() }
    val frames = maxOf(4, (seconds * 44100 / 1152).toInt())
    return ByteArray(frame.size * frames) { frame[it % frame.size] }
}

/** Spoken length of a reply: about 15 characters a second, at least one second. */
internal fun speechSeconds(text: String) = maxOf(1.0, text.length / 15.0)

/** Length of a PCM WAV recording from its header's byte rate; 0 when it is no WAV. */
internal fun wavSeconds(bytes: ByteArray): Double {
    if (bytes.size < 44 || String(bytes, 0, 4) != "RIFF") return 0.0
    val rate = (0..3).sumOf { (bytes[28 + it].toInt() and 0xFF) shl (8 * it) }
    return if (rate > 0) (bytes.size - 44).toDouble() / rate else 0.0
}
