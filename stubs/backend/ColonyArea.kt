package stubs.backend

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

class Product(
    val id: String, val name: String, val tagline: String, val price: BigDecimal, val maxPrice: BigDecimal?, val dailyRate: Double,
    val cycleHours: Int, val durationCycles: Int, val maxPerUser: Int, val badge: String?, val featured: Boolean,
) {
    fun profit(price: BigDecimal): BigDecimal = scale2(price * BigDecimal(dailyRate.toString()) / BigDecimal(100))
}

class Colony(val id: String, val accountId: String, val product: Product, val price: BigDecimal, val key: String, val activatedAt: Instant) {
    var cycles = 0
    var lastProfitAt: Instant? = null
    var nextProfitAt: Instant = activatedAt.plus(Duration.ofHours(product.cycleHours.toLong()))
    var totalProfit: BigDecimal = scale2(BigDecimal.ZERO)
    val active: Boolean get() = cycles < product.durationCycles
}

class Payout(val id: String, val colony: Colony, val cycle: Int, val amount: BigDecimal, val dueAt: Instant, val paidAt: Instant)

/** The colony catalogue, purchases paid from the wallet, and the payouts that fall due every cycle. */
class ColonyArea(private val s: State) : Area {
    val products = listOf(
        Product("starter", "Starter Colony", "A small hive to begin with", dec("2000"), null, 2.5, 24, 30, 3, "New", false),
        Product("classic", "Classic Colony", "Our most chosen hive", dec("5000"), null, 3.0, 24, 40, 2, "Popular", true),
        Product("royal", "Royal Colony", "Choose your own size", dec("10000"), dec("50000"), 3.5, 24, 60, 1, null, false),
    )
    var purchaseEnabled = true
    val owned = mutableListOf<Colony>()
    val payouts = mutableListOf<Payout>()

    fun active(a: Account): List<Colony> = owned.filter { it.accountId == a.id && it.active }

    fun purchase(a: Account, p: Product, amount: BigDecimal?, key: String): Colony {
        if (!purchaseEnabled) fail(403, "COLONY_PURCHASE_DISABLED", "Colony purchases are paused for now.")
        if (owned.any { it.accountId == a.id && it.key == key }) fail(409, "DUPLICATE_REQUEST", "This purchase was already received.")
        if (active(a).count { it.product === p } >= p.maxPerUser) fail(422, "COLONY_LIMIT", "You already own ${p.maxPerUser} of the ${p.name}, the most one member may own.")
        val price = if (p.maxPrice == null) p.price else amount?.takeIf { it >= p.price && it <= p.maxPrice }
            ?: invalid("amount", "Choose an amount between Rs. ${money(p.price)} and Rs. ${money(p.maxPrice)}.")
        s.debitTotal(a, price, "colony_purchase", "Colony purchase", "colony", "${p.name} activated")
        val c = Colony(s.id(), a.id, p, scale2(price), key, s.now()).also { owned += it }
        s.notifications.notify(a, "COLONY_ACTIVATED", "Colony activated", "Your ${p.name} is active. The first payout comes in ${p.cycleHours} hours.", mapOf("url" to "beenoor://my_colonies"))
        s.team.onActivation(a, c)
        return c
    }

    /** Pays every cycle that has come due, into the profit wallet. */
    fun payDue() {
        for (c in owned) {
            while (c.active && !c.nextProfitAt.isAfter(s.now())) {
                c.cycles++
                val amount = c.product.profit(c.price)
                c.totalProfit += amount
                c.lastProfitAt = c.nextProfitAt
                payouts += Payout(s.id(), c, c.cycles, amount, c.nextProfitAt, s.now())
                c.nextProfitAt = c.nextProfitAt.plus(Duration.ofHours(c.product.cycleHours.toLong()))
                val a = s.account(c.accountId)
                s.credit(a, "profit", amount, "profit", "Colony profit", "profit", "COL-${c.id} cycle ${c.cycles}")
                s.team.onProfit(a, amount)
                s.notifications.notify(a, "PROFIT_CREDITED", "Profit credited", "Rs. ${money(amount)} from COL-${c.id} was added to your profit wallet.")
            }
        }
    }

    fun colony(c: Colony): Map<String, Any?> = mapOf(
        "id" to c.id, "code" to "COL-${c.id}", "status" to if (c.active) "ACTIVE" else "COMPLETED",
        "status_label" to if (c.active) "Active" else "Completed", "is_active" to c.active, "price" to money(c.price),
        "total_profit" to money(c.totalProfit), "cycle_count" to c.cycles, "duration_cycles" to c.product.durationCycles,
        "activated_at" to iso(c.activatedAt), "last_profit_at" to iso(c.lastProfitAt), "next_profit_at" to if (c.active) iso(c.nextProfitAt) else null,
        "seconds_until_next_profit" to if (c.active) maxOf(0, Duration.between(s.now(), c.nextProfitAt).seconds) else null,
        "is_profit_due" to (c.active && !c.nextProfitAt.isAfter(s.now())),
    )

    /** The dashboard's colony section. */
    fun summary(a: Account): Map<String, Any?> {
        val mine = owned.filter { it.accountId == a.id }
        return mapOf(
            "has_colony" to active(a).isNotEmpty(), "current" to active(a).firstOrNull()?.let(::colony), "all" to mine.map(::colony),
            "price" to money(products.first().price), "count" to active(a).size, "max_per_user" to products.sumOf { it.maxPerUser },
            "purchase_enabled" to purchaseEnabled, "total_profit" to money(mine.fold(BigDecimal.ZERO) { t, c -> t + c.totalProfit }),
        )
    }

    private fun product(p: Product, a: Account): Map<String, Any?> {
        val mine = active(a).count { it.product === p }
        return mapOf(
            "id" to p.id, "slug" to p.id, "name" to p.name, "tagline" to p.tagline, "description" to "${p.dailyRate}% of the price every ${p.cycleHours} hours for ${p.durationCycles} cycles.",
            "badge" to p.badge, "image" to "${s.root}images/colony-${p.id}.png", "price" to money(p.price), "has_price_range" to (p.maxPrice != null),
            "min_price" to money(p.price), "max_price" to money(p.maxPrice ?: p.price), "daily_profit" to money(p.profit(p.price)),
            "first_profit" to money(p.profit(p.price)), "profit_mode" to "daily", "daily_rate" to p.dailyRate, "cycle_hours" to p.cycleHours,
            "duration_cycles" to p.durationCycles, "max_per_user" to p.maxPerUser, "owned_by_user" to mine, "remaining_for_user" to p.maxPerUser - mine,
            "is_featured" to p.featured, "is_sold_out" to false, "total_active" to owned.count { it.product === p && it.active },
            "can_purchase" to (purchaseEnabled && mine < p.maxPerUser),
        )
    }

    override fun routes(r: Router) {
        r.get("colonies") { c ->
            ok(mapOf("currency" to "PKR", "currency_symbol" to "Rs.", "purchase_enabled" to purchaseEnabled,
                "products" to products.map { product(it, c.me) }, "total_owned" to active(c.me).size))
        }
        r.post("colonies/purchase") { c ->
            val p = products.firstOrNull { it.id == c.required("product_id", "product") } ?: fail(404, "NOT_FOUND", "This colony is not in the catalogue.")
            val colony = purchase(c.me, p, c.field("amount")?.toBigDecimalOrNull()?.let(::scale2), c.required("idempotency_key", "idempotency key"))
            mapOf("success" to true, "message" to "${p.name} activated as COL-${colony.id}.")
        }
        r.get("colonies/mine") { c ->
            val mine = owned.filter { it.accountId == c.me.id }.sortedByDescending { it.active }
            ok(mapOf("has_colony" to active(c.me).isNotEmpty(), "colony" to mine.firstOrNull()?.let(::colony), "colonies" to mine.map(::colony), "colony_count" to mine.size))
        }
        r.get("colonies/history") { c ->
            ok(payouts.filter { it.colony.accountId == c.me.id }.reversed().map {
                mapOf("id" to it.id, "colony_code" to "COL-${it.colony.id}", "cycle_number" to it.cycle, "amount" to money(it.amount),
                    "rate" to it.colony.product.dailyRate, "status" to "PAID", "due_at" to iso(it.dueAt), "processed_at" to iso(it.paidAt))
            })
        }
    }
}
