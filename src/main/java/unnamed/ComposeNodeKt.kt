/*
 * Inline helpers that emit a node into the composition tree by driving the current composer
 * directly. Each one checks that the active applier is of the reified type E and opens a node
 * group. It then creates the node from the factory when inserting or reuses the existing one
 * otherwise, applies property updates, optionally composes children, and closes the group. The
 * Reusable variants differ only in opening a reusable node group.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer

@Composable
inline fun <T : Any, reified E : Applier<*>> ComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
) {
    // E must be reified, and the functions therefore inline, for this runtime type test; a
    // mismatch throws IllegalStateException with the message "Invalid applier".
    if (currentComposer.applier !is E) throwInvalidApplier()
    currentComposer.startNode()
    // The factory is noinline because it is handed to the composer as a value rather than called
    // here, and when a node is reused it is never invoked.
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ReusableComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
) {
    if (currentComposer.applier !is E) throwInvalidApplier()
    currentComposer.startReusableNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    currentComposer.endNode()
}

fun throwInvalidApplier(): Unit = error("Invalid applier")

@Composable
inline fun <T : Any, reified E : Applier<*>> ComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
    content: @Composable () -> Unit,
) {
    if (currentComposer.applier !is E) throwInvalidApplier()
    currentComposer.startNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    // Children are composed after the update and before endNode, so they attach beneath this node.
    content()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ReusableComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
    content: @Composable () -> Unit,
) {
    if (currentComposer.applier !is E) throwInvalidApplier()
    currentComposer.startReusableNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    content()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
    updateBlock: @Composable (Any) -> Unit,
    content: @Composable () -> Unit,
) {
    if (currentComposer.applier !is E) throwInvalidApplier()
    currentComposer.startNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    // updateBlock runs after update and before any children, with the composer itself as its
    // argument.
    updateBlock(currentComposer)
    content()
    currentComposer.endNode()
}

@Composable
inline fun <T : Any, reified E : Applier<*>> ReusableComposeNode(
    noinline factory: () -> T,
    update: Updater<T>.() -> Unit,
    updateBlock: @Composable (Any) -> Unit,
    content: @Composable () -> Unit,
) {
    if (currentComposer.applier !is E) throwInvalidApplier()
    currentComposer.startReusableNode()
    if (currentComposer.inserting) currentComposer.createNode(factory) else currentComposer.useNode()
    Updater<T>(currentComposer).update()
    updateBlock(currentComposer)
    content()
    currentComposer.endNode()
}
