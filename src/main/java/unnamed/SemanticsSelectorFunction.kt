/*
 * A one-argument lambda that reads the flagKey property from a semantics node's config; it
 * captures nothing, so the companion keeps one shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SemanticsSelectorFunction(arity: Int) : Lambda<Any?>(arity), Function1<SemanticsNode, Any?> {
            override fun invoke(node: SemanticsNode): Any? {
                return node.config.props.get(SemanticsPropertyKeys.flagKey)
            }
            companion object { val instance = SemanticsSelectorFunction(arity = 1) }
        }
