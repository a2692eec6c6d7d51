/*
 * Envelope of a transaction list response; absent keys default to false, an empty list and null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionListResponse(
  val success: Boolean = false,
  val data: List<Transaction> = emptyList(),
  val meta: TransactionMeta? = null,
)
