/*
 * Supplies a scale factor held in a state starting at 1.0. The first m() call reads the context's
 * animation scale flow and launches a job in scope to follow it. Before scope is set it returns 0
 * and launches nothing, so a later call retries.
 */
package unnamed

import android.content.Context

internal class MotionDurationScaleImpl(private val context: Context) : w93 {

    private val scaleFactorState = cv3(1.0f)

    private var _scaleFactor: Float
        get() = scaleFactorState.a()
        set(value) {
            scaleFactorState.n(value)
        }

    override fun m(): Float {
        if (scaleJob == null) {
            val scaleFlow = a76.`access$getAnimationScaleFlowFor`(context)
            _scaleFactor = scaleFlow.value
            if (!::scope.isInitialized) {
                w5.q("MotionDurationScale scale factor requested before recomposer loop start")

                return 0f // scale factor is zero until the scope is set
            }
            scaleJob = m10.`launch$default`(scope, null, null, x93(scaleFlow, this, null), 3, null)
        }
        return _scaleFactor
    }

    private var scaleJob: em2? = null

    lateinit var scope: tt0
}
