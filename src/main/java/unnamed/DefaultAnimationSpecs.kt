/*
 * Backs each role of the animation spec set with one spring built once in the companion, so every
 * call returns the same shared object.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

internal class DefaultAnimationSpecs(): AnimationSpecs{
    companion object {
        /**
         * A single shared instance; the class keeps no state of its own.
         */
        val instance = DefaultAnimationSpecs()

        /**
         * Damping below 1.0 lets these three springs overshoot slightly, while the 1.0 springs
         * below settle without overshoot; higher stiffness settles faster.
         */
        val spring700 = spring<Any>(dampingRatio = 0.9F, stiffness = 700F)
        val spring1400 = spring<Any>(dampingRatio = 0.9F, stiffness = 1400F)
        val spring300 = spring<Any>(dampingRatio = 0.9F, stiffness = 300F)
        val spring1600 = spring<Any>(dampingRatio = 1.0F, stiffness = 1600F)
        val spring3800 = spring<Any>(dampingRatio = 1.0F, stiffness = 3800F)
        val spring800 = spring<Any>(dampingRatio = 1.0F, stiffness = 800F)
    }

    override fun fast(): SpringSpec<Any> = spring1400

    override fun stiff(): SpringSpec<Any> = spring1600

    override fun bouncy(): SpringSpec<Any> = spring300

    override fun gentle(): SpringSpec<Any> = spring800

    override fun snappy(): SpringSpec<Any> = spring3800

    override fun slowest(): SpringSpec<Any> = spring700
}
