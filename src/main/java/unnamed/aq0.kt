/*
 * Key object compared by identity; an Any() equals only itself.
 */
@file:JvmName("aq0")

package unnamed

@JvmField
val ObservableCompositionServiceKey: Any = Any()
