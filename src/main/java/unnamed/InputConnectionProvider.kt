/*
 * Each call builds a new BaseInputConnection on owner.view with full editor mode off.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

class InputConnectionProvider(
    val owner: TextInputSession2
) : Lambda(0), Function0<BaseInputConnection> {
    override operator fun invoke(): BaseInputConnection {
        return BaseInputConnection(owner.view, false)
    }
}
