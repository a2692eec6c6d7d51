package unnamed

/**
 * A subclass of [ComposedModifier] which compares the provided [key] and [args] when determining
 * whether it is equivalent to another one.
 *
 * @param key A key that identifies this Modifier.
 * @param args The parameters passed into this Modifier.
 * @param onChange The callback which is used to populate the inspector info.
 * @param transform The function which transforms a Modifier.
 */
internal class KeyedArgsNode(
    val key: String,
    val args: Array<out Any?>,
    onChange: InspectorInfo.() -> Unit,
    transform: Modifier2.(Composer?, Int) -> Modifier2
) : ComposedModifier(onChange, transform) {
    /**
     * Args are compared by content, not identity, so two nodes built from equal key and argument
     * values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is KeyedArgsNode &&
                other.key == key &&
                other.args.contentEquals(args)
    }

    /**
     * Uses the content hash of args so that nodes which are equal by content also hash alike.
     */
    override fun hashCode(): Int {
        return (key.hashCode() * 31) + args.contentHashCode()
    }
}
