package unnamed

/** The steps of the add-payout-account form. */
enum class PayoutStep { KIND, CHANNEL, DETAILS }

/** What kind of payout account is being added. */
enum class PayoutKind { WALLET, BANK }
