package unnamed

/** The saved accounts on this phone, the signed-in one and a switch in progress. */
data class SwitchAccountUiState(
    val accounts: List<Account> = emptyList(),
    val currentAccountId: String? = null,
    val switchingAccountId: String? = null,
    val message: String? = null,
)
