// Stand-in for the app's backend server, which can't be had: the account side of the loopback
// backend (sign-in, profile, devices, feedback, uploads, exchange codes, tasks and check-in, shares,
// plans and Google Play order records, AI models).
package stub.backend

import okhttp3.MultipartReader
import okio.Buffer
import java.time.LocalDate
import java.time.OffsetDateTime

private val B get() = BackendStandIn

/**
 * Makes a fresh token (a UUID with its dashes removed) and maps it to the account in tokens, which
 * is where the request handler finds the caller from the Authorization or n2token header. Each
 * sign-in adds another token, and older tokens stay valid. The returned account JSON carries the
 * new token.
 */
private fun session(a: Account): Map<String, Any?> {
    val token = newUuid().replace("-", "")
    B.tokens[token] = a
    return a.json(token)
}

/**
 * Compares against the newest code mailed to that address, matching the address without regard to
 * case. Once a newer code is sent, an older one fails. Nothing marks a code as used, so the same
 * code passes again until a newer one is sent.
 */
private fun checkCode(email: String, code: String) {
    if (code.isEmpty() || B.lastCode(email) != code) throw Fail(4001, "Wrong verification code")
}

/**
 * Takes the next id and appends the account without checking for duplicates, so callers look the
 * e-mail up with user() first.
 */
private fun newAccount(email: String) = Account(B.id(), email).also { B.accounts += it }

/**
 * A chatTotal of -1 means unlimited messages (fulfil sets it for the top tier), so extra messages
 * are not added to it. Any reward type not listed here adds to the image allowance.
 */
private fun reward(a: Account, type: String, n: Int) {
    when (type) {
        "coin" -> a.coins += n
        "diamond" -> a.diamonds += n
        "ai_message" -> if (a.chatTotal != -1) a.chatTotal += n
        else -> a.imageTotal += n
    }
}

/** A task of getDailyTaskConfig: [count] tells how far the user got, [daily] tasks start again each day. */
private class Task(
    val uuid: String, val title: String, val daily: Boolean, val target: Int, val action: String?,
    val type: String, val rewards: List<Pair<String, Int>>, val count: (Account) -> Int,
)

/**
 * Two daily tasks and three one-time ones. taskJson reports only the first pair of each reward
 * list as the task's single reward_num and reward_type.
 */
private val TASKS = listOf(
    Task("daily-chat", "Send 5 messages", true, 5, "to_chat", "chat", listOf("coin" to 10, "ai_message" to 5)) { it.count("message") },
    Task("daily-share", "Share on X", true, 1, "to_share", "share", listOf("coin" to 20)) { it.count("share") },
    Task("special-profile", "Complete your profile", false, 1, "to_update_user", "update_user", listOf("diamond" to 5)) {
        // The profile task counts as done (1) only when avatar, birthday and gender are all
        // non-empty.
        if (it.avatar.isNotEmpty() && it.birthday.isNotEmpty() && it.gender.isNotEmpty()) 1 else 0
    },
    Task("special-code", "Enter an invitation code", false, 1, null, "enter_invitation_code", listOf("coin" to 50)) {
        if (it.enteredInviteCode != null) 1 else 0
    },
    Task("special-invite", "Invite a friend", false, 1, null, "invite_friends", listOf("diamond" to 10, "ai_message" to 20)) { it.invitedCount },
)

/**
 * Indexed by streak minus one. The streak tops out at 7, so the seventh day pays 50 coins and the
 * next consecutive day starts again at 10.
 */
private val CHECK_IN_REWARDS = listOf(10, 10, 20, 20, 30, 30, 50)

/**
 * A one-time task is claimed once it has any claim date. A daily task is claimed only if that date
 * is today, so one claimed yesterday reads false and can be claimed again.
 */
private fun claimed(a: Account, t: Task) = a.claimedTasks[t.uuid]?.let { !t.daily || it == LocalDate.now() } ?: false

/**
 * completed_count is the raw count and is not capped at the target. completed_status reports
 * whether the task was claimed, not whether the target was met.
 */
private fun taskJson(a: Account, t: Task) = linkedMapOf(
    "action" to t.action, "completed_count" to t.count(a), "completed_status" to claimed(a, t),
    "cover" to image(t.uuid), "description" to t.title, "invite_code" to a.inviteCode,
    "reward_num" to t.rewards.first().second.toString(), "reward_type" to t.rewards.first().first,
    "rewards" to t.rewards.map { (type, n) -> linkedMapOf("reward_num" to n, "reward_type" to type) },
    "task_target_count" to t.target, "task_type" to t.type, "title" to t.title, "uuid" to t.uuid,
)

/**
 * The order sets the tier index that every price and allowance list below is indexed by, and
 * planJson treats a lower index as a downgrade.
 */
private val PLANS = listOf("standard", "premium", "deluxe")

/**
 * Returns the first plan name contained in the text, or -1 if none is. For example,
 * "hey-bestie-premium-yearly-new" gives 1.
 */
private fun tierOf(productId: String) = PLANS.indexOfFirst { productId.contains(it) }

/** What a paid order gives: a plan (and its allowances) or minutes of video calls. */
private fun fulfil(o: Order) {
    val a = o.owner
    val tier = tierOf(o.productId)
    if (o.cycle && tier >= 0) {
        val yearly = o.productId.contains("yearly")
        // Renewing the plan the member already has extends from the current expiry. Any other plan
        // starts from now. For example, a premium member expiring in ten days who buys premium
        // monthly gets an expiry one month after that date.
        val from = a.memberExpiresAt?.takeIf { a.isMember && a.memberType.lowercase() == PLANS[tier] } ?: OffsetDateTime.now()
        a.memberType = PLANS[tier].replaceFirstChar { it.uppercase() }
        a.memberPeriod = if (yearly) "yearly" else "monthly"
        a.memberExpiresAt = if (yearly) from.plusYears(1) else from.plusMonths(1)
        // The message allowance is replaced, not added to; voice seconds and images accumulate.
        a.chatTotal = listOf(1000, 3000, -1)[tier]
        a.voiceSeconds += listOf(600, 1800, 3600)[tier]
        a.imageTotal += listOf(50, 100, 200)[tier]
    } else {
        // One-off orders, and cycle orders whose product names no plan, add minutes read from
        // "_N_minute". For example, "..._pack_60_minute" adds 3600 seconds, and a product with no
        // match adds nothing.
        a.videoSeconds += (Regex("_(\\d+)_minute").find(o.productId)?.groupValues?.get(1)?.toInt() ?: 0) * 60
    }
}

private fun planJson(a: Account, tier: Int, yearly: Boolean): Map<String, Any?> {
    // current is -1 for non-members and for a memberType that names no plan, which makes canBuy
    // empty and the button read "Subscribe".
    val current = if (a.isMember) tierOf(a.memberType.lowercase()) else -1
    val canBuy = when {
        current < 0 -> ""
        // Only the same tier with the same billing period counts as current. The same tier with
        // the other period falls through to "is_up".
        tier == current && (a.memberPeriod == "yearly") == yearly -> "is_current"
        tier < current -> "is_down"
        else -> "is_up"
    }
    val monthly = listOf(9.99, 19.99, 39.99)[tier]
    // Yearly costs eight months. For standard, that is 9.99 × 8 = 79.92, saving 9.99 × 4 = 39.96
    // of the 119.88 for twelve months, which is the 33% shown.
    val price = if (yearly) monthly * 8 else monthly
    return linkedMapOf(
        "btn_text" to (mapOf("is_current" to "Current plan", "is_down" to "Downgrade", "is_up" to "Upgrade")[canBuy] ?: "Subscribe"),
        "canClick" to (canBuy != "is_current"), "currency" to "$",
        "description" to listOf(
            listOf("1000 messages", "10 minutes of voice calls", "50 chat images"),
            listOf("3000 messages", "30 minutes of voice calls", "100 chat images", "Romance mode"),
            listOf("Unlimited messages", "60 minutes of voice calls", "200 chat images", "Romance mode", "Video calls"),
        )[tier],
        "env" to "production", "isAutoRenewal" to true, "is_can_buy" to canBuy, "price" to "%.2f".format(price),
        "productId" to "hey-bestie-${PLANS[tier]}-${if (yearly) "yearly" else "monthly"}-new",
        "sub_title" to if (yearly) "Billed yearly" else "Billed monthly",
        "save_money" to if (yearly) "%.2f".format(monthly * 4) else null, "save_rate" to if (yearly) "33%" else null,
        "title" to PLANS[tier].replaceFirstChar { it.uppercase() }, "unit" to if (yearly) "year" else "month", "googleVip" to null,
    )
}

private fun orderStatus(r: Req): Map<String, Any?> {
    // The order must match order_id and belong to the caller itself; otherwise the call fails with
    // 4001. Both status routes share this, so either can poll either kind of order.
    val o = B.orders.find { it.outTradeNo == r.s("order_id") && it.owner === r.me } ?: throw Fail(4001, "Unknown order")
    val token = r.s("purchase_token")
    // Fulfilment runs only while the order reads unpaid and the call brings a purchase_token.
    if (!o.paid && token.isNotEmpty()) { o.purchaseToken = token; fulfil(o) }
    return linkedMapOf("pay_status" to if (o.paid) 1 else 0, "message" to if (o.paid) "paid" else "unpaid")
}

/**
 * Each route is keyed by "METHOD path" relative to the API root. The handler's value becomes data,
 * and null is sent as an empty object. Calls inside with() resolve against BackendStandIn's shared
 * state.
 */
internal fun accountRoutes() = with(BackendStandIn) {
    route("POST", "oauth/sendRegisterCode", auth = false) {
        val email = s("email").trim()
        if (email.isEmpty()) throw Fail(4001, "Enter your e-mail")
        if (user(email) != null) throw Fail(40204, "This e-mail is already registered")
        mail(email, "register"); message = "Code sent"; null
    }
    // Sends a code without checking that the address has an account, because e-mail sign-in
    // creates one.
    route("POST", "oauth/sendEmailLoginCode", auth = false) {
        if (s("email").isBlank()) throw Fail(4001, "Enter your e-mail")
        mail(s("email").trim(), "login"); message = "Code sent"; null
    }
    route("POST", "oauth/login", auth = false) {
        val email = s("email", "id").trim()
        if (email.isEmpty()) throw Fail(4001, "Enter your e-mail")
        val code = s("verify_code", "code")
        val a = when (s("type")) {
            "email" -> { checkCode(email, code); user(email) ?: newAccount(email) }
            "google" -> {
                // Only the presence of an ID token is checked; the token's content is not
                // verified.
                if (s("idToken", "id_token").isEmpty()) throw Fail(4001, "Google sign-in failed")
                user(email) ?: newAccount(email).apply {
                    nickname = s("displayName", "display_name").ifEmpty { nickname }
                    // A profile picture is kept only when it points at this backend.
                    avatar = s("profilePictureUri", "profile_picture_uri").takeIf { it.startsWith(baseUrl) }.orEmpty()
                }
            }
            "password" -> if (code.isNotEmpty()) {
                checkCode(email, code)
                if (user(email) != null) throw Fail(40204, "This e-mail is already registered")
                if (s("password").isEmpty()) throw Fail(4001, "Enter a password")
                newAccount(email).apply { password = s("password") }
            } else {
                // Accounts made by e-mail or Google have no password and can never pass here.
                user(email)?.takeIf { it.password != null && it.password == s("password") } ?: throw Fail(4001, "Wrong e-mail or password")
            }
            else -> throw Fail(4001, "Unknown sign-in type")
        }
        message = "Signed in"
        session(a)
    }
    route("GET", "user/getInfo") { me.json() }
    route("POST", "user/updateUser") {
        val a = me
        // Only keys of the JSON body are walked, though s() would prefer a same-named parameter.
        // Unknown keys are ignored.
        json.keySet().forEach { k ->
            val v = s(k)
            when (k) {
                "nickname" -> { if (v.isBlank()) throw Fail(4001, "Enter a nickname"); a.nickname = v }
                "avatar" -> a.avatar = v
                "gender" -> a.gender = v
                "birthday" -> a.birthday = v
                "language" -> a.language = v
                "email" -> a.email = v
                "case_daily_generate" -> a.caseDailyGenerate = v
                "case_weekly_letter" -> a.caseWeeklyLetter = v
                "case_nsfw" -> a.caseNsfw = v
                "agree_model_reduce" -> a.agreeModelReduce = v.toIntOrNull() ?: a.agreeModelReduce
                "mod_id" -> if (v.isNotEmpty()) setDefaultCompanion(a, v)
            }
        }
        message = "Saved"; null
    }
    route("POST", "app/user/reqClear") {
        // Dropping every token of the account makes later calls with them fail with 4010.
        accounts.remove(me); tokens.values.removeAll { it === me }; message = "Account deleted"; null
    }
    // The signature was already removed from params during checking, so the stored device record
    // holds the signed fields without sign or timestamp.
    route("POST", "device/checkin") { me.devices += params.filterKeys { it != "timestamp" }; null }
    // Needs no valid session: with an unknown token it still answers, removing no device and
    // deleting nothing.
    route("POST", "device/checkout", auth = false) {
        val token = (raw.getHeader("Authorization") ?: raw.getHeader("n2token")).orEmpty().removePrefix("Bearer ")
        user?.devices?.removeAll { it["device_id"] == params["device_id"] }
        tokens.remove(token); null
    }
    route("POST", "feedback/doFeedback") {
        if (s("content").isBlank()) throw Fail(4001, "Enter your feedback")
        feedback += mapOf("user" to me.uuid, "email" to s("email"), "nickname" to s("nickname"), "content" to s("content"))
        message = "Thanks for your feedback"; null
    }
    route("POST", "userAction/doReport") {
        // The caller's uuid is added last, so it replaces any "user" key in the body.
        reports += json.keySet().associateWith { s(it) } + ("user" to me.uuid); null
    }
    route("POST", "upload/img") {
        val boundary = raw.getHeader("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val reader = MultipartReader(Buffer().write(bytes), boundary)
        var url = ""
        // Every part with a filename is stored, but only the last one's URL is returned.
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            if (disposition.contains("filename=")) {
                // Quotes, spaces and any directory part are cut from the filename; an empty name
                // becomes "upload".
                val name = disposition.substringAfter("filename=").trim('"', ' ').substringAfterLast('/').ifEmpty { "upload" }
                url = store(name, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
            }
        }
        if (url.isEmpty()) throw Fail(4001, "No file")
        message = "Uploaded"
        mapOf("url" to url)
    }
    route("POST", "user/actExchangeCode") {
        val code = s("code").trim()
        // Another account's invite code (matched without regard to case) is tried first. Your own
        // code never matches here and falls through to the exchange codes.
        val inviter = accounts.find { it.inviteCode.equals(code, true) && it !== me }
        when {
            inviter != null -> {
                if (me.enteredInviteCode != null) throw Fail(4001, "You already entered an invitation code")
                me.enteredInviteCode = inviter.inviteCode; me.enteredInviteAt = isoNow(); inviter.invitedCount++
            }
            // Exchange codes are stored in upper case; each can be redeemed once per account, such
            // as the WELCOME100 code seeded at start.
            exchangeCodes.containsKey(code.uppercase()) -> {
                if (!me.usedExchangeCodes.add(code.uppercase())) throw Fail(4001, "This code was already used")
                me.coins += exchangeCodes.getValue(code.uppercase())
            }
            else -> throw Fail(4001, "Invalid code")
        }
        message = "Code redeemed"; null
    }
    route("GET", "app/task/getDailyTaskConfig") {
        mapOf("daily" to TASKS.filter { it.daily }.map { taskJson(me, it) }, "special" to TASKS.filter { !it.daily }.map { taskJson(me, it) })
    }
    route("GET", "task/getContinuousCheckInConfig") {
        val last = me.lastCheckIn
        // A streak whose last check-in is older than yesterday is shown as 0, because the next
        // check-in restarts it. For example, a streak of 3 last checked in yesterday marks the
        // first three days.
        val streak = if (last != null && !last.isBefore(LocalDate.now().minusDays(1))) me.checkInStreak else 0
        mapOf(
            "reward_config" to CHECK_IN_REWARDS.mapIndexed { i, n ->
                mapOf("do_check_in" to (i < streak), "rewards" to listOf(mapOf("reward_num" to n, "reward_type" to "coin")))
            },
            "sign_in_today" to (last == LocalDate.now()), "task_uuid" to "check-in",
        )
    }
    route("POST", "task/doTask") {
        val a = me
        val uuid = s("uuid")
        if (uuid == "check-in") {
            val today = LocalDate.now()
            if (a.lastCheckIn == today) throw Fail(4001, "Already checked in today")
            // A check-in on the day after the last one raises the streak up to 7; any gap, or a
            // streak already at 7, resets it to 1.
            a.checkInStreak = if (a.lastCheckIn == today.minusDays(1) && a.checkInStreak < 7) a.checkInStreak + 1 else 1
            a.lastCheckIn = today
            reward(a, "coin", CHECK_IN_REWARDS[a.checkInStreak - 1])
        } else {
            val t = TASKS.find { it.uuid == uuid } ?: throw Fail(4001, "Unknown task")
            if (claimed(a, t)) throw Fail(4001, "Already claimed")
            // All of the task's rewards are paid, not only the first one shown.
            if (t.count(a) < t.target) throw Fail(4001, "Task not finished yet")
            a.claimedTasks[t.uuid] = LocalDate.now()
            t.rewards.forEach { (type, n) -> reward(a, type, n) }
        }
        message = "Claimed"; null
    }
    route("POST", "share/doShare") { me.bump("share"); null }
    route("GET", "sysActiveNotice/getOpenPop") {
        mapOf("uuid" to "notice-voice-calls", "meta_url" to image("notice"), "title" to "Voice calls", "sub_title" to "Call your companion from the chat screen")
    }
    route("GET", "googlepay/getVipConfig") {
        mapOf("monthly" to (0..2).map { planJson(me, it, false) }, "annually" to (0..2).map { planJson(me, it, true) })
    }
    route("GET", "stripepay/getRealLiveFuelBagConfig") {
        listOf(20, 60, 120).map { m ->
            planJson(me, 0, false).toMutableMap().apply {
                // The "_N_minute" ending is what fulfil reads to add N × 60 seconds.
                put("productId", "hey_bestie_video_adding_amount_pack_${m}_minute"); put("title", "$m minutes of video calls")
                put("sub_title", "Adds $m minutes to your video call time"); put("isAutoRenewal", false); put("price", "%.2f".format(m / 10.0))
                put("unit", "pack"); put("btn_text", "Buy"); put("is_can_buy", ""); put("canClick", true)
            }
        }
    }
    // A one-off order never grants a plan, even for a plan product id, because fulfil gives plans
    // only to cycle orders.
    route("POST", "googlepay/makeOrder") { Order(me, s("product_id"), false).also { orders += it }.let { mapOf("out_trade_no" to it.outTradeNo) } }
    route("POST", "googlepay/makeCycleOrder") { Order(me, s("product_id"), true).also { orders += it }.let { mapOf("out_trade_no" to it.outTradeNo) } }
    route("POST", "googlepay/getOrderStatus") { orderStatus(this) }
    route("POST", "googlepay/getCycleOrderStatus") { orderStatus(this) }
    route("GET", "bestieAiModel/getList") {
        // Models are grouped by context, with three tier lists each; a model at any other level
        // appears in none of them.
        AI_MODELS.groupBy { it.context }.mapValues { (_, ms) ->
            mapOf("ultra" to ms.filter { it.level == "ultra" }.map(::aiModelJson), "advanced" to ms.filter { it.level == "advanced" }.map(::aiModelJson),
                "basic" to ms.filter { it.level == "basic" }.map(::aiModelJson))
        }
    }
    route("POST", "bestieAiModel/useModel") {
        val m = AI_MODELS.find { it.id.toString() == s("model_id") } ?: throw Fail(4001, "Pick a model")
        // Choosing a pro model clears agreeModelReduce; choosing any other model sets it.
        me.aiModelId = m.id; me.agreeModelReduce = if (m.pro) 0 else 1
        message = "Model changed"; null
    }
    route("POST", "chat/agreeModelReduce") {
        me.agreeModelReduce = 1
        // Picks the first non-pro model that shares the current model's context.
        me.aiModelId = AI_MODELS.first { it.context == me.aiModel.context && !it.pro }.id
        message = "Switched to the basic model"; null
    }
}
