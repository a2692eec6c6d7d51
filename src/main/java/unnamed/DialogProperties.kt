/*
 * Holds immutable window and dismissal settings for a dialog, built through several constructor
 * overloads that each end up setting the same five fields. Overloads that take no status or
 * navigation bar arguments leave those two fields null. The overloads marked experimental always
 * set dismissOnClickOutside to true. equals and hashCode use all five fields, so instances built
 * through different overloads compare equal when their values match.
 */
package unnamed

import androidx.compose.ui.window.SecureFlagPolicy as SecurePolicy

/**
 * Properties used to customize the behavior of a [Dialog].
 *
 * @property dismissOnBackPress Whether the dialog can be dismissed by pressing the back button.
 * @property dismissOnClickOutside Whether the dialog can be dismissed by clicking outside the
 * dialog's bounds.
 * @property securePolicy Secure policy of the dialog's window.
 */
public class DialogProperties {
    /**
     * Null only when the constructor used takes no bar-appearance arguments. The first constructor
     * and the experimental appearance constructor always store a value here.
     */
    public val lightStatusBars: Boolean?
    public val lightNavigationBars: Boolean?
    public val securePolicy: SecurePolicy
    public val dismissOnBackPress: Boolean
    public val dismissOnClickOutside: Boolean

    /**
     * The only non-experimental overload that records bar appearance. Its first two arguments have
     * no defaults and must be supplied.
     */
    public constructor(
        lightStatusBars: Boolean,
        lightNavigationBars: Boolean,
        securePolicy: SecurePolicy = SecurePolicy.Inherit,
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true
    ) {
        this.dismissOnBackPress = dismissOnBackPress
        this.dismissOnClickOutside = dismissOnClickOutside
        this.securePolicy = securePolicy
        this.lightStatusBars = lightStatusBars
        this.lightNavigationBars = lightNavigationBars
    }

    public constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true
    ) {
        this.securePolicy = SecurePolicy.Inherit
        this.dismissOnBackPress = dismissOnBackPress
        this.dismissOnClickOutside = dismissOnClickOutside
        this.lightNavigationBars = null
        this.lightStatusBars = null
    }

    /**
     * Lets securePolicy be passed first with defaults for the rest, then reorders the arguments
     * into the overload below.
     */
    public constructor(
        securePolicy: SecurePolicy = SecurePolicy.Inherit,
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true
    ) : this(dismissOnBackPress, securePolicy, dismissOnClickOutside)

    public constructor(
        dismissOnBackPress: Boolean,
        securePolicy: SecurePolicy,
        dismissOnClickOutside: Boolean
    ) {
        this.securePolicy = securePolicy
        this.dismissOnBackPress = dismissOnBackPress
        this.dismissOnClickOutside = dismissOnClickOutside
        this.lightNavigationBars = null
        this.lightStatusBars = null
    }

    public constructor() {
        this.securePolicy = SecurePolicy.Inherit
        this.dismissOnBackPress = true
        this.dismissOnClickOutside = true
        this.lightStatusBars = null
        this.lightNavigationBars = null
    }

    /**
     * Delegates to the two-Boolean constructor with dismissOnClickOutside set to true, so
     * securePolicy stays Inherit and both bar fields stay null.
     */
    @ExperimentalApi
    public constructor(shouldDismissOnBackPress: Boolean) : this(shouldDismissOnBackPress, true)

    @ExperimentalApi
    public constructor(
        securePolicy: SecurePolicy = SecurePolicy.Inherit,
        shouldDismissOnBackPress: Boolean = true
    ) : this(shouldDismissOnBackPress, securePolicy, true)

    /**
     * Unlike the first constructor, this one has no dismissOnClickOutside parameter and always
     * stores true for it.
     */
    @ExperimentalApi
    public constructor(
        isAppearanceLightStatusBars: Boolean,
        isAppearanceLightNavigationBars: Boolean,
        securePolicy: SecurePolicy = SecurePolicy.Inherit,
        shouldDismissOnBackPress: Boolean = true
    ) {
        this.dismissOnBackPress = shouldDismissOnBackPress
        this.dismissOnClickOutside = true
        this.securePolicy = securePolicy
        this.lightStatusBars = isAppearanceLightStatusBars
        this.lightNavigationBars = isAppearanceLightNavigationBars
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties) return false
        // The nullable Booleans match only when both are null or both hold the same value.
        if (securePolicy != other.securePolicy) return false
        if (lightStatusBars != other.lightStatusBars) return false
        if (lightNavigationBars != other.lightNavigationBars) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines all five fields with a multiplier of 31, and a null bar field contributes 0.
        // Equal instances therefore always give equal hashes.
        var result = securePolicy.hashCode()
        result = 31 * result + dismissOnBackPress.hashCode()
        result = 31 * result + (lightStatusBars?.hashCode() ?: 0)
        result = 31 * result + (lightNavigationBars?.hashCode() ?: 0)
        result = 31 * result + dismissOnClickOutside.hashCode()
        return result
    }
}
