/*
 * Wallet payload defaulting to a zero withdrawable amount and no wallets or freeze.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WalletData(
    val withdrawable: BigDecimal = BigDecimal.ZERO,
    val wallets: Wallets? = null,
    val freeze: WalletFreeze? = null,
)
