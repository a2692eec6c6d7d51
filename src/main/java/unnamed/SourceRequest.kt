/*
 * A precompose session that always reports valid and compatible, ignores cancel, and precomposes
 * its key through source on apply.
 */
package unnamed

class ContentBodyMain constructor(
  private val source: SlotProvider,
  private val key: Any,
) : SubcomposeSlotHolder.PrecomposeSession {

  override fun isValid(): Boolean = true

  override fun apply(): SubcomposeSlotHolder.SubcomposeResult {
    return source.precompose(key)
  }

  override fun isCompatible(other: PauseCondition): Boolean = true

  override fun cancel() {}

}
