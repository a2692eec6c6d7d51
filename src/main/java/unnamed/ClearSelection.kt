package unnamed

/** Suspend action that clears the field's selection. */
suspend fun FieldSelectionController.clearSelectionAction() {
    // Wraps clearSelection so it can be passed where a suspend action is expected.
    clearSelection()
}
