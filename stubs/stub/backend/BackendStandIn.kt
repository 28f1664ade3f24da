// Stand-in for the app's backend server, which can't be had: a small working replacement on
// loopback, built on OkHttp's MockWebServer. Tests and the start command call start() and point the
// app at it with AppGlobal.put(GlobalKeys.API_BASE_URL, url). It checks the timestamp and sign that
// RequestEncryptInterceptor adds (the go_data_handle stand-in's scheme), answers every endpoint
// that a job calls from the state it keeps (Model.kt; routes in AccountRoutes.kt, ChatRoutes.kt) as a
// TIResponse encoded in Base64 with `N2-Decode-Type: 1`, serves the files and audio it hands out,
// and the voice-chat WebSocket `/ws/<bot uuid>`.
package stub.backend

import go_data_handle.Go_data_handle
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder
import kotlin.math.abs

/** An answer with another code than 2000. */
class Fail(val code: Int, message: String) : Exception(message)

class Mail(val email: String, val code: String, val kind: String)

/** One API call as a route sees it: the signed/query/form parameters, the JSON body and the caller. */
class Req(val raw: RecordedRequest, val params: Map<String, String>, val json: JsonObject, val bytes: ByteArray) {
    var user: Account? = null
    val me: Account get() = user!!
    var message = "success"
    val extra = linkedMapOf<String, Any?>()

    /** The first of [keys] present in the parameters or the JSON body, as text; "" when none is. */
    fun s(vararg keys: String): String = keys.firstNotNullOfOrNull { k ->
        params[k] ?: json.get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    } ?: ""

    fun flag(vararg keys: String) = s(*keys).let { it == "true" || it == "1" }
}

internal class Route(val auth: Boolean, val handler: Req.() -> Any?)

object BackendStandIn {
    private var server: MockWebServer? = null
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    internal val routes = HashMap<String, Route>()
    private var nextId = 1
    internal fun id() = nextId++

    /** Base URL of the running stand-in, like "http://127.0.0.1:PORT". */
    @JvmStatic var baseUrl = ""
        private set
    @JvmStatic val accounts = mutableListOf<Account>()
    @JvmStatic val tokens = mutableMapOf<String, Account>()
    /** Every verification code sent, oldest first. */
    @JvmStatic val mailbox = mutableListOf<Mail>()
    /** "METHOD /path" of every request received. */
    @JvmStatic val calls = mutableListOf<String>()
    /** getSystemConfig's switches and values; tests may change them. */
    @JvmStatic val systemConfig = linkedMapOf<String, Any?>()
    @JvmStatic val exchangeCodes = mutableMapOf<String, Int>()
    @JvmStatic val orders = mutableListOf<Order>()
    @JvmStatic val feedback = mutableListOf<Map<String, String>>()
    @JvmStatic val reports = mutableListOf<Map<String, String>>()
    /** The wait queue: accounts whose replies wait, the next served first (ChatRoutes.kt); tests may put others in it. */
    @JvmStatic val queue = mutableListOf<Account>()
    /** Files it serves: path to (content type, bytes). */
    internal val files = mutableMapOf<String, Pair<String, ByteArray>>()
    private val failures = mutableListOf<Triple<String?, Int, String>>()

    init {
        accountRoutes()
        chatRoutes()
    }

    /** Starts a fresh stand-in on a loopback port and returns its base URL. */
    @JvmStatic
    fun start(): String {
        shutdown()
        return synchronized(this) { fresh() }
    }

    private fun fresh(): String {
        accounts.clear(); tokens.clear(); mailbox.clear(); calls.clear(); orders.clear(); feedback.clear()
        reports.clear(); files.clear(); failures.clear(); rooms.clear(); queue.clear(); nextId = 1
        exchangeCodes.clear(); exchangeCodes["WELCOME100"] = 100
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(BackendStandIn) { handle(request) }
        }
        s.start(InetAddress.getByName("127.0.0.1"), 0)
        server = s
        baseUrl = "http://127.0.0.1:${s.port}"
        systemConfig.clear()
        systemConfig += linkedMapOf(
            "open_live_voice_chat" to true, "open_video_chat" to true, "open_real_time_voice" to true,
            "system_nsfw_only_websites" to "",
            "gemini_timbre_opt" to listOf("Aoede" to "female", "Kore" to "female", "Puck" to "male", "Charon" to "male")
                .map { (name, sex) -> linkedMapOf("name" to name, "try_url" to "$baseUrl/audio/timbre-$name.mp3", "sex" to sex) },
        )
        println("[backend stand-in] listening on $baseUrl")
        return baseUrl
    }

    @JvmStatic
    fun shutdown() {
        server?.let { runCatching { it.shutdown() } }
        server = null
    }

    /** Adds a signed-in account; its requests authenticate with [token]. */
    @JvmStatic @JvmOverloads
    fun addUser(email: String, token: String = newUuid(), modId: String = COMPANIONS[0].uuid): Account = synchronized(this) {
        val a = Account(id(), email).also { accounts += it }
        tokens[token] = a
        if (modId.isNotEmpty()) setDefaultCompanion(a, modId)
        a
    }

    @JvmStatic
    fun user(email: String): Account? = accounts.find { it.email.equals(email, true) }

    /** The last verification code sent to [email]. */
    @JvmStatic
    fun lastCode(email: String): String? = mailbox.lastOrNull { it.email.equals(email, true) }?.code

    /** What sendEmailLoginCode does, for the captcha page that sends the login mail in the app. */
    @JvmStatic
    fun sendLoginCode(email: String): String = synchronized(this) { mail(email, "login") }

    /** Makes the next call (to a path ending with [path], or any call) answer [code]. */
    @JvmStatic @JvmOverloads
    fun failNext(code: Int, path: String? = null, message: String = "code $code") = synchronized(this) {
        failures += Triple(path, code, message)
    }

    internal fun mail(email: String, kind: String): String {
        val code = (100000..999999).random().toString()
        mailbox += Mail(email, code, kind)
        println("[backend stand-in] mail to $email: your $kind code is $code")
        return code
    }

    internal fun route(method: String, path: String, auth: Boolean = true, handler: Req.() -> Any?) {
        routes["$method $path"] = Route(auth, handler)
    }

    /** Stores [bytes] and returns the URL it serves them at. */
    internal fun store(name: String, type: String, bytes: ByteArray): String {
        val path = "/files/${newUuid().take(8)}-$name"
        files[path] = type to bytes
        return baseUrl + path
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        calls += "${request.method} $path"
        if (path.startsWith("/ws/") && request.getHeader("Upgrade").equals("websocket", true)) return voiceSocket(request)
        files[path]?.let { (type, bytes) -> return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes)) }
        if (path.startsWith("/img/")) return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG_1x1))
        if (path.startsWith("/audio/")) {
            val key = path.removePrefix("/audio/").removeSuffix(".mp3")
            val text = accounts.flatMap { it.chats }.flatMap { it.messages }.find { it.uuid == key }?.content ?: key
            return MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(silentMp3(speechSeconds(text))))
        }
        val route = routes["${request.method} ${path.removePrefix("/").removePrefix("goapi/n2o/friendchat/")}"]
            ?: return MockResponse().setResponseCode(404)
        val bytes = request.body.readByteArray()
        val type = request.getHeader("Content-Type").orEmpty()
        val params = linkedMapOf<String, String>()
        // RequestEncryptInterceptor signs query strings and form bodies, never JSON or multipart.
        var signed = false
        val req = try {
            for (name in url.queryParameterNames) { params[name] = url.queryParameter(name).orEmpty(); signed = true }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                signed = true
                String(bytes).split('&').filter { it.isNotEmpty() }.forEach {
                    params[decode(it.substringBefore('='))] = decode(it.substringAfter('=', ""))
                }
            }
            val json = if (type.contains("json") && bytes.isNotEmpty()) JsonParser.parseString(String(bytes)).asJsonObject else JsonObject()
            Req(request, params, json, bytes)
        } catch (e: Exception) {
            return reply(4001, "bad request: ${e.message}", null, null)
        }
        return try {
            if (signed) checkSign(params)
            failures.firstOrNull { it.first == null || path.endsWith(it.first!!) }?.let { failures.remove(it); throw Fail(it.second, it.third) }
            val auth = request.getHeader("Authorization")?.takeIf { it.isNotEmpty() } ?: request.getHeader("n2token").orEmpty()
            req.user = tokens[auth.removePrefix("Bearer ")]
            if (route.auth && req.user == null) throw Fail(4010, "Please sign in again")
            val data = route.handler(req)
            reply(2000, req.message, data, req)
        } catch (f: Fail) {
            reply(f.code, f.message.orEmpty(), null, req)
        }
    }

    private fun checkSign(params: MutableMap<String, String>) {
        val sign = params.remove("sign") ?: throw Fail(4003, "Missing signature")
        val ts = params["timestamp"]?.toLongOrNull() ?: throw Fail(4003, "Missing timestamp")
        if (abs(System.currentTimeMillis() / 1000 - ts) > 300) throw Fail(4003, "Request expired")
        if (Go_data_handle.getSValue(gson.toJson(params)) != sign) throw Fail(4003, "Bad signature")
    }

    private fun reply(code: Int, message: String, data: Any?, req: Req?): MockResponse {
        val extra = (req?.user?.extra() ?: linkedMapOf()).apply { req?.let { putAll(it.extra) } }
        val body = linkedMapOf("code" to code, "message" to message, "data" to (data.takeUnless { it is Unit } ?: emptyMap<String, Any>()), "extra" to extra)
        val text = gson.toJson(body)
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setHeader("N2-Decode-Type", "1")
            .setBody(Go_data_handle.encodeHttpRes(text))
    }

    internal fun json(data: Any?): String = gson.toJson(data)
}
