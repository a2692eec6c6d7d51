/*
 * Days are counted in UTC. An account with enough invested and at least one first-level member may
 * create one eight-character code per day. Others may redeem one of today's codes once per day for
 * a random amount between min and max, credited to the profit wallet. The amount's third of the
 * range picks band and tier: with 10 to 100 the thirds end at 40 and 70, so 55.20 is mid and
 * silver.
 */
package stubs.backend

import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

class PromoCode(val code: String, val ownerId: String, val day: LocalDate, val createdAt: Instant)

class Redemption(val id: String, val code: PromoCode, val redeemerId: String, val amount: BigDecimal, val band: String, val tier: String, val createdAt: Instant)

/** Daily promo codes: an eligible member creates today's code, others redeem it once a day for a drawn reward. */
class PromoArea(private val s: State) : Area {
    val min = dec("10"); val max = dec("100")
    val investmentRequired = dec("2000"); val membersRequired = 1
    val codes = mutableListOf<PromoCode>()
    val redemptions = mutableListOf<Redemption>()

    private fun today() = s.now().atZone(ZoneOffset.UTC).toLocalDate()

    fun eligibility(a: Account): Map<String, Any?> {
        val investment = s.team.invested(a)
        val members = s.team.members(a, 1).size
        return mapOf(
            "eligible" to (investment >= investmentRequired && members >= membersRequired), "investment" to money(investment),
            "investment_required" to money(investmentRequired), "investment_needed" to money((investmentRequired - investment).max(BigDecimal.ZERO)),
            "members" to members, "members_required" to membersRequired, "members_needed" to maxOf(0, membersRequired - members),
        )
    }

    fun create(a: Account): PromoCode {
        if (eligibility(a)["eligible"] != true) fail(403, "PROMO_NOT_ELIGIBLE", "Invest Rs. ${money(investmentRequired)} and invite $membersRequired member to create codes.")
        if (codes.any { it.ownerId == a.id && it.day == today() }) fail(409, "PROMO_ALREADY_CREATED", "You have already created today's code.")
        val code = List(8) { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[s.random.nextInt(32)] }.joinToString("")
        return PromoCode(code, a.id, today(), s.now()).also { codes += it }
    }

    fun redeem(a: Account, input: String): Redemption {
        // Codes are upper-case; the app upper-cases what is typed, the server compares as sent.
        val text = input.trim()
        if (text.isEmpty()) fail(422, "PROMO_CODE_REQUIRED", "Enter a promo code.", mapOf("code" to listOf("Enter a promo code.")))
        val code = codes.firstOrNull { it.code == text && it.day == today() } ?: fail(404, "PROMO_INVALID", "This code is not valid today.")
        if (code.ownerId == a.id) fail(422, "PROMO_OWN_CODE", "You cannot redeem your own code.")
        if (redemptions.any { it.redeemerId == a.id && it.createdAt.atZone(ZoneOffset.UTC).toLocalDate() == today() }) {
            fail(409, "PROMO_ALREADY_REDEEMED", "You have already redeemed a code today. Come back tomorrow.")
        }
        val amount = scale2(min + (max - min) * BigDecimal(s.random.nextDouble()))
        val third = (max - min) / BigDecimal(3)
        val (band, tier) = when {
            amount < min + third -> "low" to "bronze"
            amount < min + third + third -> "mid" to "silver"
            else -> "high" to "gold"
        }
        val r = Redemption(UUID.randomUUID().toString(), code, a.id, amount, band, tier, s.now()).also { redemptions += it }
        s.credit(a, "profit", amount, "promo", "Promo reward", "promo", "Code ${code.code}")
        s.notifications.notify(a, "PROMO_REWARD", "Promo reward", "Code ${code.code} gave you Rs. ${money(amount)}.")
        return r
    }

    private fun info(p: PromoCode): Map<String, Any?> {
        val uses = redemptions.filter { it.code === p }
        return mapOf("code" to p.code, "valid_on" to p.day.toString(), "expires_at" to iso(p.day.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)),
            "redemption_count" to uses.size, "total_rewarded" to money(uses.fold(BigDecimal.ZERO) { t, r -> t + r.amount }))
    }

    fun panel(a: Account): Map<String, Any?> {
        val todays = redemptions.filter { it.code.day == today() }
        val redeemed = todays.any { it.redeemerId == a.id }
        val mine = codes.firstOrNull { it.ownerId == a.id && it.day == today() }
        val eligibility = eligibility(a)
        return mapOf(
            "enabled" to true, "can_create" to (eligibility["eligible"] == true && mine == null), "can_redeem" to !redeemed,
            "has_redeemed_today" to redeemed, "eligibility" to eligibility, "my_code" to mine?.let(::info),
            "reward_range" to mapOf("min" to money(min), "max" to money(max)),
            "todays_winners" to todays.reversed().take(10).map { mapOf("username" to s.account(it.redeemerId).username, "amount" to money(it.amount), "tier" to it.tier) },
            "top_leaders" to codes.filter { it.day == today() }.map(::info).sortedByDescending { it["redemption_count"] as Int }.take(5).map {
                val owner = s.account(codes.first { c -> c.code == it["code"] }.ownerId)
                mapOf("username" to owner.username, "uses" to it["redemption_count"], "earned" to it["total_rewarded"])
            },
            "ad_unit_id" to s.scratch.adUnitId,
        )
    }

    override fun routes(r: Router) {
        r.get("promo/today") { c -> ok(panel(c.me)) }
        r.post("promo/create") { c -> ok(info(create(c.me)), "Today's code is ready. Share it with your team.") }
        r.post("promo/redeem") { c ->
            val red = redeem(c.me, c.field("code") ?: "")
            ok(mapOf("amount" to money(red.amount), "band" to red.band, "tier" to red.tier, "creator_name" to s.account(red.code.ownerId).name, "wallet" to "profit"),
                "You won Rs. ${money(red.amount)}!")
        }
        r.get("promo/history") { c ->
            val limit = c.query("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
            ok(redemptions.filter { it.redeemerId == c.me.id }.reversed().take(limit).map {
                mapOf("uuid" to it.id, "amount" to money(it.amount), "band" to it.band, "tier" to it.tier,
                    "creator_name" to s.account(it.code.ownerId).name, "redeemed_on" to it.code.day.toString(), "created_at" to iso(it.createdAt))
            })
        }
    }
}
