/*
 * One of three states of a salary view: loading, a loaded SalaryStatus, or an error message.
 */
package unnamed

import com.app.beenoor.data.network.models.SalaryStatus

sealed class SalaryState {
    object Loading : SalaryState()
    data class Content(val data: SalaryStatus) : SalaryState()
    data class Error(val message: String) : SalaryState()
}
