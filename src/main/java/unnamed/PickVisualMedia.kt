/*
 * Builds SettingsState requests through six overloads that differ only in which fields the caller
 * may set. Each creates a fresh SettingsState and copies in mode, defaultValue, tracked and
 * policy, filling the rest from defaults: defaultValue from PickLimits.defaultLimit(), tracked
 * false and policy Options.Default. Only the overloads that take customValue set customValueSet to
 * true. The others leave customValueSet false and customValue 0.
 */
package unnamed

/**
 * Takes only a mode, and defaultValue is read from PickLimits.defaultLimit() on each call rather
 * than given as a parameter.
 */
@ExperimentalApi
public fun PickVisualMediaRequest(
    mode: PickVisualMediaRequestBase.Mode = PickVisualMediaRequestBase.DefaultMode
): SettingsState {
    val defaultValue = PickLimits.defaultLimit()
    val policy = PickVisualMediaRequestBase.Options.Default
    val request = SettingsState()
    request.mode = mode
    request.defaultValue = defaultValue
    request.tracked = false
    request.policy = policy
    request.customValueSet = false
    request.customValue = 0L
    return request
}

/**
 * Adds defaultValue, while tracked and policy stay fixed at false and Options.Default.
 */
@ExperimentalApi
public fun PickVisualMediaRequest(
    mode: PickVisualMediaRequestBase.Mode = PickVisualMediaRequestBase.DefaultMode,
    defaultValue: Int = PickLimits.defaultLimit()
): SettingsState {
    PickLimits.defaultLimit()
    val policy = PickVisualMediaRequestBase.Options.Default
    val request = SettingsState()
    request.mode = mode
    request.defaultValue = defaultValue
    request.tracked = false
    request.policy = policy
    request.customValueSet = false
    request.customValue = 0L
    return request
}

/**
 * Also exposes tracked and policy, each defaulting to the value the narrower overloads hard-code.
 */
public fun PickVisualMediaRequest(
    mode: PickVisualMediaRequestBase.Mode = PickVisualMediaRequestBase.DefaultMode,
    defaultValue: Int = PickLimits.defaultLimit(),
    tracked: Boolean = false,
    policy: PickVisualMediaRequestBase.Options = PickVisualMediaRequestBase.Options.Default
): SettingsState {
    PickLimits.defaultLimit()
    val request = SettingsState()
    request.mode = mode
    request.defaultValue = defaultValue
    request.tracked = tracked
    request.policy = policy
    request.customValueSet = false
    request.customValue = 0L
    return request
}

/**
 * For example, PickVisualMediaRequest(5000L) gives customValueSet true and customValue 5000, with
 * the default mode, defaultValue, tracked and policy.
 */
public fun PickVisualMediaRequest(
    customValue: Long,
    mode: PickVisualMediaRequestBase.Mode = PickVisualMediaRequestBase.DefaultMode,
    defaultValue: Int = PickLimits.defaultLimit(),
    tracked: Boolean = false,
    policy: PickVisualMediaRequestBase.Options = PickVisualMediaRequestBase.Options.Default
): SettingsState {
    PickLimits.defaultLimit()
    val request = SettingsState()
    request.mode = mode
    request.defaultValue = defaultValue
    request.tracked = tracked
    request.policy = policy
    // The flag is true even when the given customValue is 0, unlike the overloads without
    // customValue, which store false and 0.
    request.customValueSet = true
    request.customValue = customValue
    return request
}

public fun PickVisualMediaRequest(
    capabilities: PickVisualMediaRequestBase.Capabilities?,
    mode: PickVisualMediaRequestBase.Mode = PickVisualMediaRequestBase.DefaultMode,
    defaultValue: Int = PickLimits.defaultLimit(),
    tracked: Boolean = false,
    policy: PickVisualMediaRequestBase.Options = PickVisualMediaRequestBase.Options.Default
): SettingsState {
    PickLimits.defaultLimit()
    val request = SettingsState()
    request.mode = mode
    request.defaultValue = defaultValue
    request.tracked = tracked
    request.policy = policy
    request.customValueSet = false
    request.customValue = 0L
    return request
}

public fun PickVisualMediaRequest(
    capabilities: PickVisualMediaRequestBase.Capabilities?,
    customValue: Long,
    mode: PickVisualMediaRequestBase.Mode = PickVisualMediaRequestBase.DefaultMode,
    defaultValue: Int = PickLimits.defaultLimit(),
    tracked: Boolean = false,
    policy: PickVisualMediaRequestBase.Options = PickVisualMediaRequestBase.Options.Default
): SettingsState {
    PickLimits.defaultLimit()
    val request = SettingsState()
    request.mode = mode
    request.defaultValue = defaultValue
    request.tracked = tracked
    request.policy = policy
    request.customValueSet = true
    request.customValue = customValue
    return request
}
