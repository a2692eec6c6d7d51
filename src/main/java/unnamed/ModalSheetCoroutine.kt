package unnamed

class ModalSheetCoroutine(
    private val sheetState: SheetState
) {

    /**
     * Suspends the calling coroutine on the sheet's expand.
     */
    suspend operator fun invoke() {
        sheetState.expand()
    }
}
