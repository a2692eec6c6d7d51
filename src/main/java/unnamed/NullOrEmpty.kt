package unnamed

/**
 * True when there is no value or none of its four parts is set.
 */
fun nk5?.isNullOrEmpty(): Boolean =
    this == null || (a == null && b == null && c == null && d == null)
