/*
 * Declares one shared local created with LocalDefaultLambdas(5) as its argument.
 */
@file:JvmName("DefaultsHolder")

package unnamed

@JvmField
val DefaultsHolderState = createProvidableLocal(LocalDefaultLambdas(5))
