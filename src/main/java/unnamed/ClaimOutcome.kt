/*
 * Immutable result holding a claimed flag, a BigDecimal amount and a message.
 */
package unnamed

import java.math.BigDecimal

data class ClaimOutcome(val claimed: Boolean, val amount: BigDecimal, val message: String)
