package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Random

fun scale2(x: BigDecimal): BigDecimal = x.setScale(2, RoundingMode.HALF_EVEN)
fun money(x: BigDecimal): String = scale2(x).toPlainString()
fun iso(t: Instant?): String? = t?.truncatedTo(ChronoUnit.SECONDS)?.toString()
fun dec(s: String): BigDecimal = scale2(BigDecimal(s))

/** The page [page] of [items] ([per] a page) and its meta, as the app's *Meta models read it. */
fun <T> paged(items: List<T>, page: Int, per: Int, extra: Map<String, Any?> = emptyMap(), row: (T) -> Any?): Map<String, Any?> {
    val last = maxOf(1, (items.size + per - 1) / per)
    val slice = items.drop((page - 1) * per).take(per)
    val from = if (slice.isEmpty()) null else (page - 1) * per + 1
    val meta = mapOf(
        "has_more" to (page < last), "current_page" to page, "last_page" to last, "per_page" to per,
        "from" to from, "to" to from?.let { it + slice.size - 1 }, "total" to items.size,
    ) + extra
    return mapOf("success" to true, "data" to slice.map(row), "meta" to meta)
}

class Device(val uuid: String, var name: String?, var model: String?, var appVersion: String?, val boundAt: Instant) {
    var lastSeenAt: Instant = boundAt
    var pushToken: String? = null
    var blocked: Map<String, Any?>? = null
    /** False once released: it stays in the list and no longer takes one of the account's places. */
    var active = true
}

class Account(
    val id: String, var name: String, var email: String, var phone: String?, val username: String,
    var password: String, val referralCode: String, val referrerId: String?, val joinedAt: Instant,
) {
    var avatarUrl: String? = null
    var lastLoginAt: Instant? = null
    val wallets = linkedMapOf("main" to scale2(BigDecimal.ZERO), "profit" to scale2(BigDecimal.ZERO), "referral" to scale2(BigDecimal.ZERO))
    val total: BigDecimal get() = wallets.values.fold(BigDecimal.ZERO, BigDecimal::add)
    /** A hold on withdrawals: reason, code, until (null = indefinite). */
    var freeze: Triple<String, String, Instant?>? = null
    var welcomeClaimedAt: Instant? = null
    val devices = mutableListOf<Device>()
}

class Session(val token: String, val accountId: String, val deviceUuid: String)

class Tx(
    val id: String, val accountId: String, val type: String, val label: String, val icon: String, val amount: BigDecimal,
    val credit: Boolean, val description: String, val createdAt: Instant,
)

/** Everything the backend knows, in memory. Each job area keeps its own records in its own class. */
class State(val random: Random = Random()) {
    /** The server's root URL (http://127.0.0.1:port/), set when it starts. */
    var root = "http://127.0.0.1/"
    /** Added to the clock, so a test can move time on (colony payouts, expiries, holds). */
    var clockOffset: Duration = Duration.ZERO
    fun now(): Instant = Instant.now().plus(clockOffset)
    /** While set, every API request is answered 503 MAINTENANCE_MODE with this message. */
    var maintenance: String? = null

    private var nextId = 1000
    fun id(): String = (nextId++).toString()

    val accounts = mutableListOf<Account>()
    val sessions = HashMap<String, Session>()
    val ledger = mutableListOf<Tx>()
    val files = HashMap<String, Part>()

    val pusher = Pusher(this)
    val auth = AuthArea(this)
    val profile = ProfileArea(this)
    val wallet = WalletArea(this)
    val deposits = DepositArea(this)
    val withdrawals = WithdrawalArea(this)
    val colonies = ColonyArea(this)
    val team = TeamArea(this)
    val promo = PromoArea(this)
    val scratch = ScratchArea(this)
    val community = CommunityArea(this)
    val support = SupportArea(this)
    val notifications = NotificationArea(this)

    fun routes(r: Router) {
        listOf(pusher, auth, profile, wallet, deposits, withdrawals, colonies, team, promo, scratch, community, support, notifications)
            .forEach { it.routes(r) }
    }

    /** Work that falls due with time, run before each request. */
    fun tick() {
        colonies.payDue()
        deposits.expire()
        community.advanceMusic()
    }

    fun account(id: String): Account = accounts.first { it.id == id }
    fun find(identifier: String): Account? = identifier.trim().lowercase().let { key ->
        accounts.firstOrNull { it.email.lowercase() == key || it.username.lowercase() == key || it.phone == key || it.id == key }
    }

    fun authenticate(session: Session?): Account {
        session ?: fail(401, "UNAUTHENTICATED", "Your session has ended. Please sign in again.")
        val account = account(session.accountId)
        val device = account.devices.firstOrNull { it.uuid == session.deviceUuid }
        device?.blocked?.let { fail(403, "DEVICE_BLOCKED", it["reason"].toString(), mapOf("until" to listOfNotNull(it["until"]?.toString()), "permanent" to listOf(it["permanent"].toString()))) }
        device?.lastSeenAt = now()
        return account
    }

    /** Moves [amount] into or out of one wallet and writes it in the ledger. */
    fun post(a: Account, wallet: String, amount: BigDecimal, credit: Boolean, type: String, label: String, icon: String, description: String): Tx {
        val value = scale2(amount)
        a.wallets[wallet] = a.wallets.getValue(wallet).let { if (credit) it + value else it - value }
        return Tx(id(), a.id, type, label, icon, value, credit, description, now()).also { ledger += it }
    }

    fun credit(a: Account, wallet: String, amount: BigDecimal, type: String, label: String, icon: String, description: String) =
        post(a, wallet, amount, true, type, label, icon, description)

    /** Takes [amount] from profit, then referral, then main; refused when the total is short. */
    fun debitTotal(a: Account, amount: BigDecimal, type: String, label: String, icon: String, description: String) {
        if (a.total < amount) fail(422, "INSUFFICIENT_BALANCE", "Your balance is too low for this amount.", mapOf("amount" to listOf("Your balance is too low for this amount.")))
        var left = scale2(amount)
        for (w in listOf("profit", "referral", "main")) {
            val take = left.min(a.wallets.getValue(w))
            a.wallets[w] = a.wallets.getValue(w) - take
            left -= take
        }
        ledger += Tx(id(), a.id, type, label, icon, scale2(amount), false, description, now())
    }

    fun user(a: Account): Map<String, Any?> = mapOf(
        "id" to a.id, "name" to a.name, "email" to a.email, "phone" to a.phone, "username" to a.username,
        "avatar_url" to a.avatarUrl, "status" to if (colonies.active(a).isEmpty()) "pending" else "active",
        "referral_code" to a.referralCode, "login_bonus_awarded" to (a.welcomeClaimedAt != null),
        "joined_at" to iso(a.joinedAt), "last_login_at" to iso(a.lastLoginAt),
    )

    fun wallets(a: Account): Map<String, Any?> = mapOf(
        "total" to money(a.total), "main" to money(a.wallets.getValue("main")), "profit" to money(a.wallets.getValue("profit")),
        "referral" to money(a.wallets.getValue("referral")), "currency" to "PKR", "currency_symbol" to "Rs.",
    )

    fun tx(t: Tx): Map<String, Any?> = mapOf(
        "id" to t.id, "transaction_id" to "TX-${t.id}", "type" to t.type, "type_label" to t.label, "icon" to t.icon,
        "amount" to money(t.amount), "is_credit" to t.credit, "currency" to "PKR", "status" to "completed",
        "description" to t.description, "created_at" to iso(t.createdAt),
    )

    /** Stores an upload and gives the URL it is served at. */
    fun store(part: Part): String {
        val key = id()
        files[key] = part
        return "${root}files/$key"
    }

    /** The demo data: two accounts in one team, money that moved through the same rules as requests. */
    fun seed() {
        val demo = auth.register("Demo User", "demo@beenoor.test", "03001234567", "demo", "demo1234", null)
        val member = auth.register("Ali Khan", "ali@beenoor.test", "03007654321", "ali", "member123", demo.referralCode)
        withdrawals.addAccount(demo, "jazzcash", "Demo User", "03001234567", true, now().minus(Duration.ofDays(2)))
        for ((a, amount) in listOf(demo to "20000", member to "10000")) {
            val d = deposits.create(a, "easypaisa", dec(amount), "seed-${a.id}")
            deposits.approve(d.id)
        }
        colonies.purchase(member, colonies.products.first { it.id == "classic" }, null, "seed-colony-${member.id}")
        colonies.purchase(demo, colonies.products.first { it.id == "starter" }, null, "seed-colony-${demo.id}")
        community.post(null, community.channels.first { it.slug == "announcements" }, "Welcome to the BeeNoor community! Colony payouts run every 24 hours.", null)
        community.post(member, community.channels.first { it.slug == "general" }, "Salam everyone! My first colony is active.", null)
        support.reply(demo, "Welcome to BeeNoor! Write to us here whenever you need help.", emptyList())
    }
}
