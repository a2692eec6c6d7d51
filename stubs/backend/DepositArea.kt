/*
 * Holds deposits in memory. Creating one checks the method's min and max and rejects an
 * idempotency key the same account has already used. Automatic methods expire after 30 minutes and
 * others after 24 hours. Automatic deposits start as AWAITING_GATEWAY and are paid on the local
 * checkout page. Manual ones start as PENDING and move to UNDER_REVIEW once proof is sent. Approve
 * and reject act only on the three pending statuses. Approve also credits the main wallet, sends a
 * notification and calls the scratch area's earn.
 */
package stubs.backend

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import okhttp3.mockwebserver.MockResponse

class Deposit(
    val id: String, val accountId: String, val amount: BigDecimal, val method: Map<String, Any?>, val key: String,
    val createdAt: Instant, val expiresAt: Instant,
) {
    var status = if (method["is_automatic"] == true) "AWAITING_GATEWAY" else "PENDING"
    var adminNote: String? = null
    var paymentReference: String? = null
    var proofUrl: String? = null
}

/** Deposit methods, deposits with their idempotency keys, payment proof, the checkout page and approval. */
class DepositArea(private val s: State) : Area {
    val methods = listOf(
        mapOf("code" to "jazzcash", "name" to "JazzCash", "is_automatic" to true, "is_bank" to false, "min_amount" to "500.00", "max_amount" to "100000.00",
            "instructions" to "You will be taken to the JazzCash checkout page to pay."),
        mapOf("code" to "easypaisa", "name" to "Easypaisa", "is_automatic" to false, "is_bank" to false, "min_amount" to "500.00", "max_amount" to "50000.00",
            "account_name" to "BeeNoor Payments", "account_number" to "03451234567",
            "instructions" to "Send the amount to this Easypaisa account, then upload a screenshot of the payment."),
        mapOf("code" to "bank", "name" to "Bank transfer", "is_automatic" to false, "is_bank" to true, "min_amount" to "1000.00", "max_amount" to "500000.00",
            "account_name" to "BeeNoor Payments", "account_number" to "0102010123456", "bank_name" to "Meezan Bank", "branch_code" to "0102",
            "iban" to "PK36MEZN0001020101234567", "instructions" to "Transfer the amount to this account, then upload the receipt."),
    )
    val list = mutableListOf<Deposit>()
    val pending = setOf("PENDING", "AWAITING_GATEWAY", "UNDER_REVIEW")

    fun create(a: Account, methodCode: String, amount: BigDecimal, key: String): Deposit {
        val method = methods.firstOrNull { it["code"] == methodCode } ?: invalid("method", "Choose a deposit method.")
        val min = dec(method["min_amount"].toString())
        val max = dec(method["max_amount"].toString())
        if (amount < min || amount > max) invalid("amount", "The amount must be between Rs. ${money(min)} and Rs. ${money(max)}.")
        if (list.any { it.accountId == a.id && it.key == key }) fail(409, "DUPLICATE_REQUEST", "This deposit request was already received.")
        val ttl = if (method["is_automatic"] == true) Duration.ofMinutes(30) else Duration.ofHours(24)
        return Deposit(s.id(), a.id, scale2(amount), method, key, s.now(), s.now().plus(ttl)).also { list += it }
    }

    fun get(id: String): Deposit = list.firstOrNull { it.id == id } ?: fail(404, "NOT_FOUND", "This deposit does not exist.")

    /** Credits the deposit to the main wallet; what an admin (or the gateway) does. */
    fun approve(id: String): Deposit {
        val d = get(id)
        if (d.status !in pending) fail(409, "DEPOSIT_NOT_PENDING", "This deposit is already ${d.status.lowercase()}.")
        d.status = "COMPLETED"
        val a = s.account(d.accountId)
        s.credit(a, "main", d.amount, "deposit", "Deposit", "deposit", "Deposit via ${d.method["name"]}")
        s.notifications.notify(a, "DEPOSIT_APPROVED", "Deposit approved", "Rs. ${money(d.amount)} was added to your wallet.", mapOf("url" to "beenoor://deposit_history"))
        s.scratch.earn(a, "deposit", null)
        return d
    }

    fun reject(id: String, note: String): Deposit {
        val d = get(id)
        if (d.status !in pending) fail(409, "DEPOSIT_NOT_PENDING", "This deposit is already ${d.status.lowercase()}.")
        d.status = "REJECTED"
        d.adminNote = note
        s.notifications.notify(s.account(d.accountId), "DEPOSIT_REJECTED", "Deposit not completed", note)
        return d
    }

    fun expire() {
        list.filter { it.status in setOf("PENDING", "AWAITING_GATEWAY") && !it.expiresAt.isAfter(s.now()) }.forEach { it.status = "EXPIRED" }
    }

    fun item(d: Deposit): Map<String, Any?> = mapOf(
        "id" to d.id, "reference_code" to "DEP-${d.id}", "amount" to money(d.amount), "method" to d.method["code"],
        "method_label" to d.method["name"], "account_name" to d.method["account_name"], "account_number" to d.method["account_number"],
        "bank_name" to d.method["bank_name"], "status" to d.status, "status_label" to d.status.lowercase().replace('_', ' ').replaceFirstChar(Char::uppercase),
        "payment_reference" to d.paymentReference, "admin_note" to d.adminNote, "expires_at" to iso(d.expiresAt), "created_at" to iso(d.createdAt),
        "payment_url" to if (d.status == "AWAITING_GATEWAY") "${s.root}checkout/${d.id}" else null, "is_automatic" to (d.method["is_automatic"] == true),
    )

    private fun own(c: Call): Deposit = get(c.path("id")).takeIf { it.accountId == c.me.id } ?: fail(404, "NOT_FOUND", "This deposit does not exist.")

    private fun html(body: String) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")

    override fun routes(r: Router) {
        r.get("deposits/methods") { ok(mapOf("deposits_enabled" to true, "currency" to "PKR", "currency_symbol" to "Rs.", "methods" to methods.map { it + ("logo" to "${s.root}images/${it["code"]}.png") })) }
        r.post("deposits") { c ->
            val d = create(c.me, c.required("method"), c.amount(), c.required("idempotency_key", "idempotency key"))
            ok(mapOf("deposit" to item(d), "payment_url" to item(d)["payment_url"]), "Deposit created.")
        }
        r.get("deposits") { c -> paged(list.filter { it.accountId == c.me.id }.reversed(), c.page(), 15, row = ::item) }
        r.get("deposits/{id}") { c -> mapOf("success" to true, "message" to "", "data" to item(own(c))) }
        r.post("deposits/{id}/proof") { c ->
            val d = own(c)
            if (d.status != "PENDING") fail(409, "DEPOSIT_NOT_PENDING", "This deposit is not waiting for a payment proof.")
            val proof = c.parts["proof"]
            if (proof != null && proof.bytes.isEmpty()) invalid("proof", "The payment screenshot is empty.")
            d.proofUrl = proof?.let(s::store)
            d.paymentReference = listOfNotNull(c.field("method"), c.field("date"), c.field("amount")).joinToString(" / ")
            d.status = "UNDER_REVIEW"
            mapOf("success" to true, "message" to "Payment proof received. We will review it shortly.", "data" to item(d))
        }
        // The payment gateway's page that an automatic deposit opens.
        r.get("/checkout/{id}", auth = false) { c ->
            val d = get(c.path("id"))
            if (d.status != "AWAITING_GATEWAY") html("<h1>This payment is ${d.status.lowercase()}.</h1>")
            else html("<h1>Pay Rs. ${money(d.amount)}</h1><p>Reference DEP-${d.id}</p><a id=pay href=/checkout/${d.id}/pay>Pay now</a>")
        }
        // Opening the pay link approves the deposit at once without taking any payment, unlike a
        // real payment gateway.
        r.get("/checkout/{id}/pay", auth = false) { c ->
            val d = approve(c.path("id"))
            html("<h1>Payment received</h1><p>Rs. ${money(d.amount)} was added to your wallet.</p><a href=beenoor://deposit_history>Back to the app</a>")
        }
        r.post("/admin/deposits/{id}/approve", auth = false) { c -> ok(item(approve(c.path("id"))), "Deposit approved.") }
        r.post("/admin/deposits/{id}/reject", auth = false) { c -> ok(item(reject(c.path("id"), c.field("note") ?: "No payment was received.")), "Deposit rejected.") }
        r.get("/admin/deposits", auth = false) { ok(list.filter { it.status in pending }.map { item(it) + ("account" to s.account(it.accountId).email) }) }
    }
}
