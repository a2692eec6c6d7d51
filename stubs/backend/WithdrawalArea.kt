/*
 * Keeps payout accounts and withdrawals in in-memory lists and serves them through the routes
 * registered in routes, using fixed channel, limit and fee values. addAccount checks the channel,
 * the number format and duplicates, allows at most maxAccounts per holder, and passes the default
 * flag through makeDefault, which clears it on the holder's other accounts. A payout account can
 * receive withdrawals only once the hours in the wallet's payout_account_changed warning have
 * passed since it was created. create checks for a frozen wallet, a reused idempotency key, the
 * per-request range and the total of non-rejected withdrawals on the current UTC day, then debits
 * the full amount and records a 5% fee that net_amount and the paid notice subtract. advance moves
 * a withdrawal from PENDING to APPROVED, and from PENDING or APPROVED to PAID or REJECTED, and
 * REJECTED credits the full amount back to the main balance.
 */
package stubs.backend

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID

class PayoutAccount(val id: String, val accountId: String, val channel: Map<String, Any?>, val name: String, val number: String, val createdAt: Instant) {
    var isDefault = false
}

class Withdrawal(val id: String, val accountId: String, val to: PayoutAccount, val amount: BigDecimal, val fee: BigDecimal, val key: String, val createdAt: Instant) {
    var status = "PENDING"
    var processedAt: Instant? = null
    var rejectionReason: String? = null
}

/** Payout accounts and withdrawals: limits, fee, holds, balance, and the admin steps that pay or refuse them. */
class WithdrawalArea(private val s: State) : Area {
    val channels = listOf(
        mapOf("code" to "jazzcash", "name" to "JazzCash", "method" to "wallet", "is_wallet" to true, "account_number_hint" to "03XXXXXXXXX"),
        mapOf("code" to "easypaisa", "name" to "Easypaisa", "method" to "wallet", "is_wallet" to true, "account_number_hint" to "03XXXXXXXXX"),
        mapOf("code" to "bank", "name" to "Bank account", "method" to "bank", "is_wallet" to false, "account_number_hint" to "IBAN, e.g. PK36MEZN0001020101234567"),
    )
    val accounts = mutableListOf<PayoutAccount>()
    val list = mutableListOf<Withdrawal>()
    val min = dec("500"); val max = dec("50000"); val dailyLimit = dec("100000"); val feePercent = 5.0
    val maxAccounts = 5

    private fun availableFrom(p: PayoutAccount): Instant =
        p.createdAt.plus(Duration.ofHours((s.wallet.securityWarnings.getValue("payout_account_changed")["hours"] as Int).toLong()))

    fun addAccount(a: Account, channelCode: String, name: String, number: String, isDefault: Boolean, createdAt: Instant = s.now()): PayoutAccount {
        val channel = channels.firstOrNull { it["code"] == channelCode } ?: invalid("channel", "Choose a payout channel.")
        if (name.isBlank()) invalid("account_name", "The account name field is required.")
        val digits = number.replace(" ", "")
        if (channel["is_wallet"] == true && !digits.matches(Regex("03[0-9]{9}"))) invalid("account_number", "Enter an 11-digit mobile wallet number starting with 03.")
        if (channel["is_wallet"] != true && !digits.matches(Regex("[A-Za-z0-9]{8,34}"))) invalid("account_number", "Enter a valid account number or IBAN.")
        val mine = accounts.filter { it.accountId == a.id }
        if (mine.any { it.channel == channel && it.number == digits }) invalid("account_number", "This account is already saved.")
        if (mine.size >= maxAccounts) fail(422, "PAYOUT_ACCOUNT_LIMIT", "You can save up to $maxAccounts payout accounts.")
        val p = PayoutAccount(UUID.randomUUID().toString(), a.id, channel, name.trim(), digits, createdAt)
        accounts += p
        if (isDefault || mine.isEmpty()) makeDefault(p)
        if (mine.isNotEmpty()) s.notifications.notify(a, "SECURITY_ALERT", "New payout account", "${channel["name"]} ${digits.takeLast(4)} was added to your payout accounts.")
        return p
    }

    private fun makeDefault(p: PayoutAccount) {
        accounts.filter { it.accountId == p.accountId }.forEach { it.isDefault = it === p }
    }

    fun payout(p: PayoutAccount): Map<String, Any?> = mapOf(
        "id" to p.id, "channel" to p.channel["code"], "channel_label" to p.channel["name"], "is_wallet" to p.channel["is_wallet"],
        "account_name" to p.name, "account_number" to p.number, "is_default" to p.isDefault,
        "is_available" to !availableFrom(p).isAfter(s.now()), "logo" to "${s.root}images/${p.channel["code"]}.png", "created_at" to iso(p.createdAt),
    )

    fun create(a: Account, payoutId: String, amount: BigDecimal, key: String): Withdrawal {
        s.wallet.freeze(a)?.let { fail(403, "WALLET_FROZEN", it["reason"].toString()) }
        if (list.any { it.accountId == a.id && it.key == key }) fail(409, "DUPLICATE_REQUEST", "This withdrawal request was already received.")
        val p = accounts.firstOrNull { it.id == payoutId && it.accountId == a.id } ?: invalid("payout_account_id", "Choose one of your payout accounts.")
        if (availableFrom(p).isAfter(s.now())) invalid("payout_account_id", "This payout account can receive withdrawals from ${iso(availableFrom(p))}.")
        if (amount < min || amount > max) invalid("amount", "The amount must be between Rs. ${money(min)} and Rs. ${money(max)}.")
        val today = s.now().atZone(ZoneOffset.UTC).toLocalDate()
        val used = list.filter { it.accountId == a.id && it.status != "REJECTED" && it.createdAt.atZone(ZoneOffset.UTC).toLocalDate() == today }
            .fold(BigDecimal.ZERO) { t, w -> t + w.amount }
        if (used + amount > dailyLimit) fail(422, "WITHDRAWAL_DAILY_LIMIT", "This would pass today's limit of Rs. ${money(dailyLimit)}.")
        s.debitTotal(a, amount, "withdrawal", "Withdrawal", "withdraw", "Withdrawal to ${p.channel["name"]} ${p.number.takeLast(4)}")
        val fee = scale2(amount * BigDecimal(feePercent) / BigDecimal(100))
        return Withdrawal(s.id(), a.id, p, scale2(amount), fee, key, s.now()).also { list += it }
    }

    fun get(id: String): Withdrawal = list.firstOrNull { it.id == id } ?: fail(404, "NOT_FOUND", "This withdrawal does not exist.")

    /** Admin steps: APPROVED, then PAID; REJECTED puts the amount back. */
    fun advance(id: String, status: String, reason: String? = null): Withdrawal {
        val w = get(id)
        val from = mapOf("APPROVED" to setOf("PENDING"), "PAID" to setOf("PENDING", "APPROVED"), "REJECTED" to setOf("PENDING", "APPROVED")).getValue(status)
        if (w.status !in from) fail(409, "WITHDRAWAL_NOT_PENDING", "This withdrawal is already ${w.status.lowercase()}.")
        w.status = status
        val a = s.account(w.accountId)
        when (status) {
            "APPROVED" -> s.notifications.notify(a, "WITHDRAWAL_APPROVED", "Withdrawal approved", "Your withdrawal of Rs. ${money(w.amount)} was approved.")
            "PAID" -> {
                w.processedAt = s.now()
                s.notifications.notify(a, "WITHDRAWAL_PAID", "Withdrawal paid", "Rs. ${money(w.amount - w.fee)} was sent to ${w.to.channel["name"]}.")
            }
            else -> {
                w.processedAt = s.now()
                w.rejectionReason = reason ?: "The payout details could not be verified."
                s.credit(a, "main", w.amount, "withdrawal_refund", "Withdrawal refund", "refund", "Refund of withdrawal ${w.id}")
                s.notifications.notify(a, "WITHDRAWAL_REJECTED", "Withdrawal refused", w.rejectionReason!!)
            }
        }
        return w
    }

    fun item(w: Withdrawal): Map<String, Any?> = mapOf(
        "id" to w.id, "reference_code" to "WD-${w.id}", "amount" to money(w.amount), "fee" to money(w.fee), "net_amount" to money(w.amount - w.fee),
        "method" to w.to.channel["method"], "method_label" to w.to.channel["name"], "account_name" to w.to.name, "account_number" to w.to.number,
        "bank_name" to if (w.to.channel["is_wallet"] == true) null else w.to.channel["name"], "channel" to w.to.channel["code"],
        "channel_label" to w.to.channel["name"], "status" to w.status, "status_label" to w.status.lowercase().replaceFirstChar(Char::uppercase),
        "rejection_reason" to w.rejectionReason, "can_cancel" to false, "admin_note" to null,
        "created_at" to iso(w.createdAt), "processed_at" to iso(w.processedAt),
    )

    private fun ownAccount(c: Call) = accounts.firstOrNull { it.id == c.path("uuid") && it.accountId == c.me.id }
        ?: fail(404, "NOT_FOUND", "This payout account does not exist.")

    override fun routes(r: Router) {
        r.get("withdrawals/methods") { c ->
            ok(mapOf(
                "withdrawals_enabled" to true, "freeze" to s.wallet.freeze(c.me), "colony_block" to null, "currency_symbol" to "Rs.",
                "min_amount" to money(min), "max_amount" to money(max), "daily_limit" to money(dailyLimit), "fee_type" to "percentage",
                "fee_value" to feePercent, "available" to money(c.me.total), "channels" to channels.map { it + ("logo" to "${s.root}images/${it["code"]}.png") },
                "payout_accounts" to accounts.filter { it.accountId == c.me.id }.map(::payout),
            ))
        }
        r.post("withdrawals") { c ->
            val w = create(c.me, c.required("payout_account_id", "payout account"), c.amount(), c.required("idempotency_key", "idempotency key"))
            mapOf("success" to true, "message" to "Withdrawal requested.", "data" to mapOf("withdrawal" to item(w)))
        }
        r.get("withdrawals") { c -> paged(list.filter { it.accountId == c.me.id }.reversed(), c.page(), 15, row = ::item) }
        r.get("withdrawals/{id}") { c ->
            val w = get(c.path("id")).takeIf { it.accountId == c.me.id } ?: fail(404, "NOT_FOUND", "This withdrawal does not exist.")
            mapOf("success" to true, "message" to "", "data" to item(w))
        }
        r.get("user/payout-accounts") { c -> ok(mapOf("accounts" to accounts.filter { it.accountId == c.me.id }.map(::payout), "max_accounts" to maxAccounts)) }
        r.post("user/payout-accounts") { c ->
            val p = addAccount(c.me, c.required("channel"), c.required("account_name"), c.required("account_number"), c.field("is_default") == "true")
            ok(mapOf("account" to payout(p)), "Payout account saved.")
        }
        r.post("user/payout-accounts/{uuid}/default") { c -> ownAccount(c).also(::makeDefault).let { ok(mapOf("account" to payout(it)), "Default account set.") } }
        r.delete("user/payout-accounts/{uuid}") { c ->
            val p = ownAccount(c)
            accounts -= p
            if (p.isDefault) accounts.firstOrNull { it.accountId == p.accountId }?.let(::makeDefault)
            mapOf("success" to true, "message" to "Payout account deleted.")
        }
        for ((action, status) in listOf("approve" to "APPROVED", "pay" to "PAID", "reject" to "REJECTED")) {
            r.post("/admin/withdrawals/{id}/$action", auth = false) { c -> ok(item(advance(c.path("id"), status, c.field("reason")))) }
        }
    }
}
