/*
 * Holds request options in public mutable fields. Most defaults are fixed, but mode and limit are
 * read from RequestContract.DefaultMode and MultiRequestContract.defaultLimit() when the object is
 * constructed.
 */
package unnamed

/**
 * Mutable request options, created with their default values.
 */
class SettingsState {
    @JvmField
    var optionEnabled: Boolean = false

    @JvmField
    var customValueSet: Boolean = false

    @JvmField
    var customValue: Long = 0L

    @JvmField
    var mode: RequestContract.Mode = RequestContract.DefaultMode

    @JvmField
    var limit: Int = MultiRequestContract.defaultLimit()

    @JvmField
    var tab: RequestContract.Tab = RequestContract.Tab.First
}
