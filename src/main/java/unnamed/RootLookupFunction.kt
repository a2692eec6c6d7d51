/*
 * Returns, as a boxed Boolean, whether the holder's config props contain RootKeys.Root.
 */
package unnamed

internal object RootLookupFunction : Function1Type<Any?, Any?> {
    override fun invoke(it: Any?): Any? = (it as NodeHolder).config().props.containsKey(RootKeys.Root)
}
