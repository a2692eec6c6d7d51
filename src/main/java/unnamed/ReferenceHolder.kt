/*
 * Pairs a source with an atomically swappable current value, initially null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

@ApolloExperimental
class ReferenceHolder(
        val source: f24
) {
    internal val current: AtomicReference<uj5?> = AtomicReference(null)
}
