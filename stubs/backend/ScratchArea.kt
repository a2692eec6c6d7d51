package stubs.backend

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID

class ScratchCard(val uuid: String, val accountId: String, val source: String, val fromName: String?, val earnedOn: Instant, val expiresAt: Instant) {
    var scratchedAt: Instant? = null
    var amount: BigDecimal = BigDecimal.ZERO
}

/** Scratch cards: earned by tasks (a daily visit, a deposit, a member's activation); scratching draws and pays a prize. */
class ScratchArea(private val s: State) : Area {
    val tasks = listOf(
        mapOf("source" to "daily", "label" to "Daily visit", "description" to "Open scratch cards once a day", "icon" to "calendar", "enabled" to true),
        mapOf("source" to "deposit", "label" to "Make a deposit", "description" to "Every approved deposit earns a card", "icon" to "deposit", "enabled" to true),
        mapOf("source" to "referral", "label" to "Grow your team", "description" to "Every member who activates a colony earns a card", "icon" to "team", "enabled" to true),
    )
    val min = dec("5"); val max = dec("50")
    val expiryDays = 3L
    val adUnitId = "stub-rewarded-ad"
    val cards = mutableListOf<ScratchCard>()

    fun earn(a: Account, source: String, fromName: String?): ScratchCard =
        ScratchCard(UUID.randomUUID().toString(), a.id, source, fromName, s.now(), s.now().plus(Duration.ofDays(expiryDays))).also { cards += it }

    private fun task(source: String) = tasks.first { it["source"] == source }

    private fun card(c: ScratchCard) = mapOf(
        "uuid" to c.uuid, "source" to c.source, "source_label" to task(c.source)["label"], "source_description" to task(c.source)["description"],
        "icon" to task(c.source)["icon"], "earned_on" to iso(c.earnedOn), "from_name" to c.fromName,
    )

    private fun used(c: ScratchCard) = mapOf(
        "uuid" to c.uuid, "source" to c.source, "source_label" to task(c.source)["label"], "icon" to task(c.source)["icon"],
        "amount" to money(c.amount), "scratched_at" to iso(c.scratchedAt),
    )

    fun scratch(a: Account, uuid: String): ScratchCard {
        val c = cards.firstOrNull { it.uuid == uuid && it.accountId == a.id } ?: fail(404, "SCRATCH_NOT_FOUND", "This card does not exist.")
        if (c.scratchedAt != null) fail(409, "SCRATCH_ALREADY_DONE", "This card has already been scratched.")
        if (!c.expiresAt.isAfter(s.now())) fail(410, "SCRATCH_EXPIRED", "This card has expired.")
        c.scratchedAt = s.now()
        c.amount = scale2(min + (max - min) * BigDecimal(s.random.nextDouble()))
        s.credit(a, "profit", c.amount, "scratch", "Scratch card", "scratch", "${task(c.source)["label"]} card")
        return c
    }

    private fun day(t: Instant) = t.atZone(ZoneOffset.UTC).toLocalDate()

    override fun routes(r: Router) {
        r.get("scratch") { c ->
            val a = c.me
            if (cards.none { it.accountId == a.id && it.source == "daily" && day(it.earnedOn) == day(s.now()) }) earn(a, "daily", null)
            val mine = cards.filter { it.accountId == a.id }
            val pending = mine.filter { it.scratchedAt == null && it.expiresAt.isAfter(s.now()) }
            val done = mine.filter { it.scratchedAt != null }.sortedByDescending { it.scratchedAt }
            ok(mapOf(
                "enabled" to true, "pending_count" to pending.size, "cards" to pending.map(::card),
                "reward_range" to mapOf("min" to money(min), "max" to money(max)), "expiry_days" to expiryDays, "ad_unit_id" to adUnitId,
                "tasks" to tasks, "used_cards" to done.take(20).map(::used),
                "won_today" to money(done.filter { day(it.scratchedAt!!) == day(s.now()) }.fold(BigDecimal.ZERO) { t, x -> t + x.amount }),
            ))
        }
        r.post("scratch/{uuid}") { c ->
            val card = scratch(c.me, c.path("uuid"))
            val band = if (card.amount < (min + max) / BigDecimal(2)) "low" else "high"
            ok(mapOf("uuid" to card.uuid, "amount" to money(card.amount), "band" to band, "tier" to if (band == "low") "silver" else "gold",
                "source" to card.source, "source_label" to task(card.source)["label"], "wallet" to "profit"), "You won Rs. ${money(card.amount)}!")
        }
        r.get("scratch/history") { c ->
            val done = cards.filter { it.accountId == c.me.id && it.scratchedAt != null }.sortedByDescending { it.scratchedAt }
            ok(mapOf("cards" to done.map { mapOf("uuid" to it.uuid, "amount" to money(it.amount), "source" to it.source,
                "source_label" to task(it.source)["label"], "scratched_at" to iso(it.scratchedAt)) },
                "total_won" to money(done.fold(BigDecimal.ZERO) { t, x -> t + x.amount })))
        }
    }
}
