/*
 * Applies the unboxed stored value to the PropertyReceiver passed to invoke.
 */
package unnamed

class ValueUpdateLambda(@JvmField val value: BoxedValue) : ArityLambda(1), Action1 {

    override fun invoke(o: Any?): Any? {
        PropertySetter.apply(o as PropertyReceiver, this.value.unbox_impl())
        return UnitValue.INSTANCE
    }
}
