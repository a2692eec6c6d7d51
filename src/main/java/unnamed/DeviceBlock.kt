package unnamed

/** Device block info. */
data class DeviceBlock(
    val reason: String,
    val permanent: Boolean,
    val until: String?
)
