package stubs.backend

import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters

class Commission(val id: String, val accountId: String, val from: Account, val level: Int, val amount: BigDecimal, val rate: Double, val base: BigDecimal, val source: String, val paidAt: Instant)

/**
 * The referral tree (a member signed up with another's code is at level 1 of that team, their members at level 2, ...),
 * commissions on activations and on daily profit, the rank ladder and the weekly salary.
 */
class TeamArea(private val s: State) : Area {
    val maxLevel = 3
    val activationRates = listOf(10.0, 5.0, 2.0)
    val profitRates = listOf(5.0, 2.0, 1.0)
    val commissions = mutableListOf<Commission>()
    /** tier, label, team investment needed, reward. */
    val ranks = listOf(
        listOf("bronze", "Bronze", "5000", "500"), listOf("silver", "Silver", "50000", "2500"), listOf("gold", "Gold", "150000", "8000"),
        listOf("platinum", "Platinum", "500000", "30000"), listOf("diamond", "Diamond", "1500000", "100000"),
    )
    val rankClaims = HashMap<Pair<String, String>, Instant>()
    /** Team investment needed, weekly salary. */
    val salaryTiers = listOf(dec("5000") to dec("300"), dec("25000") to dec("1500"), dec("100000") to dec("6000"))
    val salaryPayments = mutableListOf<Map<String, Any?>>()

    fun link(a: Account) = "${s.root}register?ref=${a.referralCode}"

    fun members(a: Account, level: Int): List<Account> =
        if (level == 1) s.accounts.filter { it.referrerId == a.id }
        else members(a, level - 1).flatMap { up -> s.accounts.filter { it.referrerId == up.id } }

    fun invested(a: Account): BigDecimal = s.colonies.active(a).fold(BigDecimal.ZERO) { t, c -> t + c.price }

    fun teamInvestment(a: Account): BigDecimal = (1..maxLevel).flatMap { members(a, it) }.fold(BigDecimal.ZERO) { t, m -> t + invested(m) }

    private fun pay(buyer: Account, base: BigDecimal, rates: List<Double>, source: String, label: String) {
        var up = buyer.referrerId?.let(s::account)
        for ((i, rate) in rates.withIndex()) {
            val upline = up ?: break
            val amount = scale2(base * BigDecimal(rate.toString()) / BigDecimal(100))
            commissions += Commission(s.id(), upline.id, buyer, i + 1, amount, rate, base, source, s.now())
            s.credit(upline, "referral", amount, "commission", label, "team", "Level ${i + 1} from ${buyer.name}")
            if (source == "activation") s.notifications.notify(upline, "REFERRAL_BONUS", "Team commission", "Rs. ${money(amount)} from ${buyer.name} (level ${i + 1}).")
            up = upline.referrerId?.let(s::account)
        }
    }

    fun onActivation(buyer: Account, colony: Colony) {
        pay(buyer, colony.price, activationRates, "activation", "Activation commission")
        buyer.referrerId?.let { s.scratch.earn(s.account(it), "referral", buyer.name) }
    }

    fun onProfit(owner: Account, amount: BigDecimal) = pay(owner, amount, profitRates, "daily_profit", "Daily profit commission")

    private fun levels(a: Account, detail: Boolean) = (1..maxLevel).map { level ->
        val ms = members(a, level)
        val cs = commissions.filter { it.accountId == a.id && it.level == level }
        fun sum(src: String?) = money(cs.filter { src == null || it.source == src }.fold(BigDecimal.ZERO) { t, c -> t + c.amount })
        mapOf(
            "level" to level, "members" to ms.size, "active_members" to ms.count { s.colonies.active(it).isNotEmpty() },
            "investment" to money(ms.fold(BigDecimal.ZERO) { t, m -> t + invested(m) }), "earnings" to sum(null),
            "activation_earnings" to sum("activation"), "commission_earnings" to sum("daily_profit"),
        ) + if (detail) mapOf("bonus_per_activation" to money(BigDecimal.ZERO), "commission_rate" to activationRates[level - 1], "daily_profit_rate" to profitRates[level - 1]) else emptyMap()
    }

    private fun team(a: Account, detail: Boolean): Map<String, Any?> {
        val all = (1..maxLevel).flatMap { members(a, it) }
        return mapOf(
            "total_members" to all.size, "active_members" to all.count { s.colonies.active(it).isNotEmpty() },
            "total_investment" to money(teamInvestment(a)),
            "total_earnings" to money(commissions.filter { it.accountId == a.id }.fold(BigDecimal.ZERO) { t, c -> t + c.amount }),
            "max_level" to maxLevel, "levels" to levels(a, detail),
        )
    }

    fun ladder(a: Account): Map<String, Any?> {
        val investment = teamInvestment(a)
        val rows = ranks.map { (tier, label, threshold, reward) ->
            val reached = investment >= BigDecimal(threshold)
            val claimedAt = rankClaims[a.id to tier]
            mapOf(
                "tier" to tier, "label" to label, "threshold" to money(BigDecimal(threshold)), "reward" to money(BigDecimal(reward)),
                "reached" to reached, "claimed" to (claimedAt != null), "claimable" to (reached && claimedAt == null),
                "progress" to minOf(1.0, investment.toDouble() / threshold.toDouble()), "claimed_at" to iso(claimedAt),
            )
        }
        val next = rows.firstOrNull { it["reached"] == false }
        return mapOf(
            "investment" to money(investment), "next_tier" to next?.filterKeys { it in setOf("tier", "label", "threshold", "reward") },
            "progress" to (next?.get("progress") ?: 1.0), "claimable_count" to rows.count { it["claimable"] == true }, "tiers" to rows,
        )
    }

    fun claimRank(a: Account, tier: String): Map<String, Any?> {
        val row = ranks.firstOrNull { it[0] == tier } ?: fail(404, "RANK_NOT_FOUND", "There is no such rank.")
        if (teamInvestment(a) < BigDecimal(row[2])) fail(422, "RANK_NOT_REACHED", "Your team has not reached ${row[1]} yet.")
        if (rankClaims.containsKey(a.id to tier)) fail(409, "RANK_ALREADY_CLAIMED", "You have already claimed the ${row[1]} reward.")
        rankClaims[a.id to tier] = s.now()
        s.credit(a, "main", dec(row[3]), "rank_reward", "Rank reward", "rank", "${row[1]} rank reward")
        s.notifications.notify(a, "RANK_REWARD", "${row[1]} reward", "Rs. ${money(dec(row[3]))} was added to your wallet.")
        return mapOf("reward" to money(dec(row[3])), "tier" to tier)
    }

    private fun salaryTier(a: Account) = salaryTiers.lastOrNull { teamInvestment(a) >= it.first }

    private fun eligibility(a: Account): String? = when {
        s.colonies.active(a).isEmpty() -> "Own an active colony to receive a salary."
        salaryTier(a) == null -> "Your team needs Rs. ${money(salaryTiers.first().first)} of investment."
        else -> null
    }

    /** The weekly payday: every eligible account gets its tier's salary. */
    fun paySalaries() {
        val week = s.now().atZone(ZoneOffset.UTC).let { "${it.get(IsoFields.WEEK_BASED_YEAR)}-W%02d".format(it.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)) }
        for (a in s.accounts.filter { eligibility(it) == null }) {
            val (_, salary) = salaryTier(a)!!
            salaryPayments += mapOf("account" to a.id, "id" to s.id(), "week" to week, "amount" to money(salary), "team_investment" to money(teamInvestment(a)), "paid_at" to iso(s.now()))
            s.credit(a, "main", salary, "salary", "Weekly salary", "salary", "Salary for $week")
            s.notifications.notify(a, "SALARY_PAID", "Weekly salary", "Rs. ${money(salary)} salary for $week was added to your wallet.")
        }
    }

    fun salary(a: Account): Map<String, Any?> {
        val investment = teamInvestment(a)
        val current = salaryTier(a)
        val next = salaryTiers.firstOrNull { investment < it.first }
        fun tier(t: Pair<BigDecimal, BigDecimal>) = mapOf(
            "min" to money(t.first), "salary" to money(t.second), "reached" to (investment >= t.first), "current" to (t == current),
            "remaining" to money((t.first - investment).max(BigDecimal.ZERO)),
        )
        val history = salaryPayments.filter { it["account"] == a.id }.reversed().map { it - "account" }
        return mapOf(
            "enabled" to true, "team_investment" to money(investment), "eligible" to (eligibility(a) == null), "requires_own_colony" to true,
            "eligibility_reason" to eligibility(a), "current_tier" to current?.let(::tier), "next_tier" to next?.let(::tier),
            "progress" to (next?.let { minOf(1.0, investment.toDouble() / it.first.toDouble()) } ?: 1.0),
            "next_payday" to iso(s.now().atZone(ZoneOffset.UTC).toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC)),
            "tiers" to salaryTiers.map(::tier), "history" to history,
            "total_earned" to money(history.fold(BigDecimal.ZERO) { t, p -> t + BigDecimal(p["amount"].toString()) }),
        )
    }

    override fun routes(r: Router) {
        r.get("team") { c -> ok(team(c.me, false)) }
        r.get("team/detail") { c -> ok(team(c.me, true)) }
        r.get("referrals/link") { c ->
            ok(mapOf("referral_code" to c.me.referralCode, "referral_link" to link(c.me),
                "share_message" to "Join me on BeeNoor with my code ${c.me.referralCode}: ${link(c.me)}"))
        }
        r.get("referrals") { c ->
            val level = c.query("level")?.toIntOrNull()?.takeIf { it in 1..maxLevel } ?: invalid("level", "Choose a level from 1 to $maxLevel.")
            paged(members(c.me, level).reversed(), c.page(), 20) { m ->
                val colonies = s.colonies.owned.filter { it.accountId == m.id }
                val active = s.colonies.active(m).isNotEmpty()
                mapOf("name" to m.name, "username" to m.username, "avatar_url" to m.avatarUrl, "level" to level,
                    "status" to if (active) "active" else "pending", "status_label" to if (active) "Active" else "Not invested yet",
                    "is_active" to active, "invested_amount" to money(invested(m)), "joined_at" to iso(m.joinedAt),
                    "activated_at" to iso(colonies.firstOrNull()?.activatedAt))
            }
        }
        r.get("commissions") { c ->
            val mine = commissions.filter { it.accountId == c.me.id }
            fun sum(src: String?) = money(mine.filter { src == null || it.source == src }.fold(BigDecimal.ZERO) { t, x -> t + x.amount })
            paged(mine.reversed(), c.page(), 20, mapOf("total_activation" to sum("activation"), "total_commission" to sum(null),
                "total_daily_profit" to sum("daily_profit"), "total_earnings" to sum(null))) {
                mapOf("id" to it.id, "source" to it.source.uppercase(), "from_user" to it.from.name, "level" to it.level, "amount" to money(it.amount),
                    "rate" to it.rate, "colony_price" to money(it.base), "paid_at" to iso(it.paidAt))
            }
        }
        r.get("rank-rewards") { c -> ok(ladder(c.me)) }
        r.post("rank-rewards/{tier}/claim") { c -> claimRank(c.me, c.path("tier")).let { ok(it, "Reward of Rs. ${it["reward"]} added to your wallet.") } }
        r.get("salary") { c -> ok(salary(c.me)) }
        r.post("/admin/salary/pay", auth = false) { paySalaries(); ok(null, "Salaries paid.") }
    }
}
