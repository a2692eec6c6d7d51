package stubs.backend

import java.time.Duration
import java.time.Instant
import okhttp3.mockwebserver.MockResponse

/** Sign-up, sign-in, password reset and the devices an account is signed in on. */
class AuthArea(private val s: State) : Area {
    /** Mail the backend would have sent: (to, subject, body). A reset code is read from here. */
    val outbox = mutableListOf<Triple<String, String, String>>()
    private val resetCodes = HashMap<String, Pair<String, Instant>>()
    val maxDevices = 3

    fun register(name: String, email: String, phone: String?, username: String?, password: String, referralCode: String?): Account {
        if (name.isBlank()) invalid("name", "The name field is required.")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) invalid("email", "Enter a valid email address.")
        if (s.find(email) != null) invalid("email", "This email is already registered.")
        if (password.length < 8) invalid("password", "The password must be at least 8 characters.")
        val referrer = referralCode?.takeIf { it.isNotBlank() }?.let { code ->
            s.accounts.firstOrNull { it.referralCode.equals(code.trim(), true) } ?: invalid("referral_code", "This referral code does not exist.")
        }
        val id = s.id()
        val user = username?.takeIf { it.isNotBlank() } ?: (email.substringBefore('@').filter(Char::isLetterOrDigit) + id)
        if (s.find(user) != null) invalid("username", "This username is taken.")
        val a = Account(id, name.trim(), email.trim(), phone, user, password, "BN$id", referrer?.id, s.now())
        s.accounts += a
        referrer?.let { s.notifications.notify(it, "TEAM_MEMBER", "New team member", "${a.name} joined your team with your code.") }
        return a
    }

    fun login(identifier: String, password: String, device: Map<String, String?>): Pair<Session, Boolean> {
        val a = s.find(identifier)
        if (a == null || a.password != password) {
            fail(422, "INVALID_CREDENTIALS", "The identifier or password is incorrect.", mapOf("identifier" to listOf("The identifier or password is incorrect.")))
        }
        val uuid = device["device_uuid"] ?: invalid("device_uuid", "The device uuid field is required.")
        var d = a.devices.firstOrNull { it.uuid == uuid }
        d?.blocked?.let { fail(403, "DEVICE_BLOCKED", it["reason"].toString(), mapOf("until" to listOfNotNull(it["until"]?.toString()), "permanent" to listOf(it["permanent"].toString()))) }
        if (d == null || !d.active) {
            if (a.devices.count { it.active } >= maxDevices) {
                fail(403, "DEVICE_LIMIT", "This account is already signed in on $maxDevices devices. Release one from a signed-in device first.")
            }
            d = d ?: Device(uuid, device["device_name"], device["device_model"], device["app_version"], s.now()).also { a.devices += it }
            d.active = true
        }
        d.name = device["device_name"] ?: d.name
        d.appVersion = device["app_version"] ?: d.appVersion
        d.lastSeenAt = s.now()
        val first = a.lastLoginAt == null
        a.lastLoginAt = s.now()
        val token = List(40) { "0123456789abcdef"[s.random.nextInt(16)] }.joinToString("")
        return Session(token, a.id, uuid).also { s.sessions[token] = it } to first
    }

    /** Ends the sessions of [a], all of them or those on [deviceUuid], except [keep]. */
    fun endSessions(a: Account, deviceUuid: String? = null, keep: String? = null) {
        s.sessions.values.removeIf { it.accountId == a.id && it.token != keep && (deviceUuid == null || it.deviceUuid == deviceUuid) }
    }

    /** The server-side block the app shows as its blocked-device screen. */
    fun blockDevice(a: Account, uuid: String, reason: String, until: Instant?) {
        a.devices.first { it.uuid == uuid }.blocked = mapOf("reason" to reason, "until" to iso(until), "permanent" to (until == null))
    }

    private fun device(d: Device) = mapOf(
        "device_uuid" to d.uuid, "device_name" to d.name, "platform" to "android", "device_model" to d.model,
        "app_version" to d.appVersion, "is_active" to d.active,
        "bound_at" to iso(d.boundAt), "last_seen_at" to iso(d.lastSeenAt),
    )

    override fun routes(r: Router) {
        r.post("auth/register", auth = false) { c ->
            val a = register(c.required("name"), c.required("email"), c.field("phone"), c.field("username"), c.required("password"), c.field("referral_code"))
            ok(mapOf("user" to s.user(a)), "Account created.")
        }
        r.post("auth/login", auth = false) { c ->
            val (session, first) = login(c.required("identifier"), c.required("password"), c.fields.mapValues { it.value?.toString() })
            ok(mapOf("token" to session.token, "token_type" to "Bearer", "is_first_login" to first, "user" to s.user(s.account(session.accountId))), "Signed in.")
        }
        r.post("auth/forgot-password", auth = false) { c ->
            val a = s.find(c.required("email")) ?: invalid("email", "No account uses this email address.")
            val code = (100000 + s.random.nextInt(900000)).toString()
            resetCodes[a.email.lowercase()] = code to s.now().plus(Duration.ofMinutes(15))
            outbox += Triple(a.email, "Your password reset code", "Your BeeNoor reset code is $code. It expires in 15 minutes.")
            ok(null, "We have emailed you a reset code.")
        }
        r.post("auth/reset-password", auth = false) { c ->
            val email = c.required("email").lowercase()
            val (code, expires) = resetCodes[email] ?: fail(422, "RESET_CODE_INVALID", "This code is not valid.", mapOf("code" to listOf("This code is not valid.")))
            if (code != c.required("code")) fail(422, "RESET_CODE_INVALID", "This code is not valid.", mapOf("code" to listOf("This code is not valid.")))
            if (s.now().isAfter(expires)) fail(422, "RESET_CODE_EXPIRED", "This code has expired. Ask for a new one.", mapOf("code" to listOf("This code has expired.")))
            val password = c.required("password")
            if (password.length < 8) invalid("password", "The password must be at least 8 characters.")
            if (password != c.field("password_confirmation")) invalid("password_confirmation", "The passwords do not match.")
            val a = s.find(email)!!
            a.password = password
            resetCodes.remove(email)
            endSessions(a)
            ok(null, "Your password has been reset. Sign in with the new password.")
        }
        r.get("auth/devices") { c -> ok(mapOf("devices" to c.me.devices.map(::device))) }
        r.post("auth/devices/release") { c ->
            val uuid = c.required("device_uuid")
            val d = c.me.devices.firstOrNull { it.uuid == uuid && it.active } ?: fail(404, "DEVICE_NOT_FOUND", "This device is not bound to your account.")
            d.active = false
            endSessions(c.me, uuid)
            ok(null, "Device released.")
        }
        // The page a referral link opens: a sign-up form with the code filled in.
        r.get("/register", auth = false) { c ->
            val ref = c.query("ref").orEmpty().filter(Char::isLetterOrDigit)
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<html><body><h1>Join BeeNoor</h1><form method=post action=/register>" +
                    listOf("name", "email", "phone", "password").joinToString("") { "<p>$it <input name=$it></p>" } +
                    "<p>referral code <input name=referral_code value=\"$ref\"></p><button>Sign up</button></form></body></html>"
            )
        }
        r.post("/register", auth = false) { c ->
            val a = register(c.required("name"), c.required("email"), c.field("phone"), null, c.required("password"), c.field("referral_code"))
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>Welcome, ${a.name}. Sign in to the app as ${a.email}.</body></html>")
        }
        r.get("/admin/mail", auth = false) { ok(outbox.map { mapOf("to" to it.first, "subject" to it.second, "body" to it.third) }) }
    }
}
