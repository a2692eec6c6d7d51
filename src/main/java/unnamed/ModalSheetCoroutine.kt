/*
 * Suspending action that expands the given Material 3 sheet state when invoked, returning once
 * SheetState.expand returns or throwing if that call is cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api

class ModalSheetCoroutine(
    private val sheetState: SheetState
) {

    suspend operator fun invoke() {
        sheetState.expand()
    }
}
