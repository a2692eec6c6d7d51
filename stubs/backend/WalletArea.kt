package stubs.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.security.MessageDigest
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse

/** Wallets and holds, the ledger, the dashboard, the welcome gift, app config, the APK release and the bootstrap document. */
class WalletArea(private val s: State) : Area {
    val theme = linkedMapOf(
        "primary_color" to "#F5A623", "secondary_color" to "#2D6CDF", "accent_color" to "#1E9E5A",
        "background_color" to "#FFFDF7", "text_color" to "#1C1B1A",
    )
    val imageSlots = listOf("deposit", "history", "wallet", "invite", "team", "scratch", "promo", "my_colony", "colonies")
    val securityWarnings = linkedMapOf(
        "password_changed" to mapOf("hours" to 24, "label" to "Password changed", "warning" to "Withdrawals are on hold for 24 hours after a password change."),
        "payout_account_changed" to mapOf("hours" to 24, "label" to "New payout account", "warning" to "A new payout account can receive withdrawals after 24 hours."),
    )
    val communityButtons = mutableListOf(
        mapOf("key" to "whatsapp_channel", "label" to "WhatsApp channel", "caption" to "News and updates", "url" to "https://whatsapp.com/channel/beenoor", "icon" to null),
        mapOf("key" to "telegram_channel", "label" to "Telegram channel", "caption" to "Announcements", "url" to "https://t.me/beenoor_channel", "icon" to null),
        mapOf("key" to "telegram_admin", "label" to "Talk to an admin", "caption" to "Questions about your account", "url" to "https://t.me/beenoor_admin", "icon" to null),
    )
    val popup = linkedMapOf<String, Any?>("enabled" to true, "title" to "Join our community", "body" to "Follow our channels for news, tips and payout updates.", "cooldown_minutes" to 5)
    /** The release offered to every install; builds newer than the app's own (8) show the update banner. */
    val apk = linkedMapOf<String, Any?>(
        "version" to "1.1.0", "build_number" to 9, "size" to "18 KB", "mandatory_update" to false,
        "release_notes" to "Faster dashboard and a new scratch card history.",
    )
    val apkBytes = ByteArray(18 * 1024) { (it % 251).toByte() }
    /** What the bootstrap document names as the API; null names this server. */
    var bootstrapApi: String? = null
    val welcomeAmount = dec("100")
    private val welcomeDevices = HashMap<String, String>()

    /** The account's hold on withdrawals while it lasts. */
    fun freeze(a: Account): Map<String, Any?>? {
        val (reason, code, until) = a.freeze ?: return null
        if (until != null && !until.isAfter(s.now())) return null.also { a.freeze = null }
        return mapOf("reason" to reason, "code" to code, "until" to iso(until), "indefinite" to (until == null))
    }

    fun config(): Map<String, Any?> = mapOf(
        "app_name" to "BeeNoor", "logo" to "${s.root}images/logo.png", "theme" to theme,
        "support_url" to "${s.root}support", "support_email" to "support@beenoor.test", "support_phone" to "+923001112233",
        "dashboard_images" to imageSlots.associateWith { mapOf("url" to "${s.root}images/$it.png", "focal_point" to "center") },
        "registration_enabled" to true, "security_warnings" to securityWarnings,
        "community" to mapOf("buttons_enabled" to communityButtons.isNotEmpty(), "buttons" to communityButtons, "popup" to popup),
        "apk" to apk + mapOf(
            "url" to "${s.root}downloads/beenoor-${apk["build_number"]}.apk",
            "checksum_sha256" to MessageDigest.getInstance("SHA-256").digest(apkBytes).joinToString("") { "%02x".format(it) },
        ),
    )

    private fun welcome(a: Account, device: String?): Map<String, Any?> = mapOf(
        "claimable" to (a.welcomeClaimedAt == null && welcomeDevices[device].let { it == null || it == a.id }),
        "amount" to money(welcomeAmount), "blocked_by_device" to welcomeDevices[device].let { it != null && it != a.id },
    )

    private fun dashboard(a: Account, device: String?): Map<String, Any?> {
        val direct = s.accounts.filter { it.referrerId == a.id }
        val commissions = s.team.commissions.filter { it.accountId == a.id }.fold(BigDecimal.ZERO) { t, c -> t + c.amount }
        return mapOf(
            "user" to s.user(a), "wallets" to s.wallets(a), "colony" to s.colonies.summary(a),
            "referral" to mapOf(
                "code" to a.referralCode, "link" to s.team.link(a), "total_invites" to direct.size,
                "successful_invites" to direct.count { s.colonies.active(it).isNotEmpty() },
                "pending_invites" to direct.count { s.colonies.active(it).isEmpty() }, "total_earnings" to money(commissions),
            ),
            "bonus_status" to mapOf("login_bonus_awarded" to (a.welcomeClaimedAt != null), "login_bonus_amount" to money(welcomeAmount), "referral_bonus_amount" to money(commissions)),
            "welcome_bonus" to welcome(a, device),
            "notifications_count" to s.notifications.list.count { it.accountId == a.id && !it.read },
            "recent_transactions" to s.ledger.filter { it.accountId == a.id }.takeLast(5).reversed().map(s::tx),
        )
    }

    private fun png(rgb: Int): ByteArray {
        val img = BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 48) img.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    override fun routes(r: Router) {
        r.get("app/config", auth = false) { ok(config()) }
        r.get("dashboard") { c -> ok(dashboard(c.me, c.session?.deviceUuid)) }
        r.post("dashboard/welcome-bonus") { c ->
            val a = c.me
            val device = c.session?.deviceUuid ?: ""
            if (a.welcomeClaimedAt != null) fail(409, "WELCOME_BONUS_CLAIMED", "You have already claimed your welcome gift.")
            if (welcomeDevices[device].let { it != null && it != a.id }) fail(403, "WELCOME_BONUS_DEVICE", "The welcome gift was already claimed on this device.")
            a.welcomeClaimedAt = s.now()
            welcomeDevices[device] = a.id
            s.credit(a, "referral", welcomeAmount, "welcome_bonus", "Welcome gift", "gift", "Welcome gift")
            s.notifications.notify(a, "LOGIN_BONUS", "Welcome gift", "Rs. ${money(welcomeAmount)} was added to your wallet.")
            mapOf("success" to true, "message" to "Rs. ${money(welcomeAmount)} added to your wallet.", "data" to mapOf("claimed" to true, "amount" to money(welcomeAmount)))
        }
        r.get("transactions") { c -> paged(s.ledger.filter { it.accountId == c.me.id }.reversed(), c.page(), 20, row = s::tx) }
        r.get("/bootstrap.json", auth = false) { mapOf("api" to (bootstrapApi ?: s.root.trimEnd('/'))) }
        r.get("/images/{name}", auth = false) { c ->
            val rgb = Integer.parseInt(theme.getValue("primary_color").removePrefix("#"), 16) xor (c.path("name").hashCode() and 0x3f3f3f)
            MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(png(rgb)))
        }
        r.get("/downloads/{name}", auth = false) {
            MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(okio.Buffer().write(apkBytes))
        }
        r.get("/files/{id}", auth = false) { c ->
            val f = s.files[c.path("id")] ?: fail(404, "NOT_FOUND", "No such file.")
            MockResponse().setHeader("Content-Type", f.contentType ?: "application/octet-stream").setBody(okio.Buffer().write(f.bytes))
        }
    }
}
