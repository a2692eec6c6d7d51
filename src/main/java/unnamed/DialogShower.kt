package unnamed

/**
 * Shows [dialog] and returns the handle bound to it.
 */
class DialogShower(
    val dialog: DialogWrapper
) : LambdaBase(1), (EffectScope) -> Any {

    /**
     * Shows the dialog each time this runs, and each call returns a new handle for the same
     * dialog.
     */
    override fun invoke(scope: EffectScope): Any {
        dialog.show()
        return DialogDismissHandle(dialog, 0)
    }
}
