/*
 * Retrofit service whose suspending call fetches a SalaryResponse from the relative salary path.
 */
package unnamed

import com.app.beenoor.data.network.models.SalaryResponse
import retrofit2.http.GET

interface SalaryApi {
    @GET("salary")
    suspend fun getSalary(): SalaryResponse
}
