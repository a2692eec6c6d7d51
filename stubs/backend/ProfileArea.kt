/*
 * Profile responses carry lifetime totals summed from completed deposits, earning-type ledger
 * credits and non-rejected withdrawals. Edits check every given field before changing any. A
 * password change ends other sessions, may freeze the account and sends a security notice.
 */
package stubs.backend

import java.math.BigDecimal
import java.time.Duration

/** The user card, lifetime totals, profile edits, avatar and password change. */
class ProfileArea(private val s: State) : Area {
    /** Ledger types that count as earnings. */
    val earningTypes = setOf("profit", "commission", "welcome_bonus", "rank_reward", "salary", "promo", "scratch")

    fun totals(a: Account): Map<String, Any?> {
        fun sum(xs: List<BigDecimal>) = money(xs.fold(BigDecimal.ZERO, BigDecimal::add))
        return mapOf(
            "deposited" to sum(s.deposits.list.filter { it.accountId == a.id && it.status == "COMPLETED" }.map { it.amount }),
            "earned" to sum(s.ledger.filter { it.accountId == a.id && it.credit && it.type in earningTypes }.map { it.amount }),
            "withdrawn" to sum(s.withdrawals.list.filter { it.accountId == a.id && it.status != "REJECTED" }.map { it.amount }),
        )
    }

    private fun profile(a: Account, message: String? = null) = ok(mapOf("user" to s.user(a), "totals" to totals(a)), message)

    override fun routes(r: Router) {
        r.get("user/profile") { c -> profile(c.me) }
        r.put("user/profile") { c ->
            val a = c.me
            c.field("name")?.let { if (it.isBlank() || it.length > 60) invalid("name", "Enter a name of 1 to 60 characters.") }
            c.field("email")?.let { e ->
                if (!e.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) invalid("email", "Enter a valid email address.")
                if (s.find(e)?.let { it !== a } == true) invalid("email", "This email is already registered.")
            }
            c.field("phone")?.let { if (!it.matches(Regex("\\+?[0-9]{10,13}"))) invalid("phone", "Enter a valid phone number.") }
            c.field("name")?.let { a.name = it.trim() }
            c.field("email")?.let { a.email = it.trim() }
            c.field("phone")?.let { a.phone = it }
            profile(a, "Profile updated.")
        }
        r.post("user/avatar") { c ->
            val part = c.parts["avatar"] ?: invalid("avatar", "Choose an image to upload.")
            if (part.contentType?.startsWith("image/") == false || part.bytes.isEmpty()) invalid("avatar", "The avatar must be an image.")
            c.me.avatarUrl = s.store(part)
            profile(c.me, "Avatar updated.")
        }
        r.post("user/change-password") { c ->
            val a = c.me
            if (a.password != c.required("current_password")) invalid("current_password", "The current password is incorrect.")
            val password = c.required("password")
            if (password.length < 8) invalid("password", "The password must be at least 8 characters.")
            if (password == a.password) invalid("password", "The new password must differ from the current one.")
            if (password != c.field("password_confirmation")) invalid("password_confirmation", "The passwords do not match.")
            a.password = password
            s.auth.endSessions(a, keep = c.session?.token)
            val hold = s.wallet.securityWarnings.getValue("password_changed")
            val hours = (hold["hours"] as Int).toLong()
            if (hours > 0) a.freeze = Triple(hold["warning"].toString(), "PASSWORD_CHANGED", s.now().plus(Duration.ofHours(hours)))
            s.notifications.notify(a, "SECURITY_ALERT", "Password changed", "Your password was changed. Other devices have been signed out.")
            mapOf("success" to true, "message" to "Password changed. Other devices have been signed out.")
        }
    }
}
