package unnamed

import kotlin.jvm.internal.Lambda

/** Removes the provider registered under [key] when [shouldRemove] is set. */
class RemoveProviderAction(
  @JvmField val shouldRemove: Boolean,
  @JvmField val registry: jm4,
  @JvmField val key: String
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    if (shouldRemove) {
      val impl = registry.a
      // Runs only when shouldRemove is set, and it holds the lock on impl.c while removing the
      // key.
      synchronized(impl.c) { impl.keyToProviders.remove(key) }
    }
  }
}
