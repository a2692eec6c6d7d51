/*
 * Invoking it with a ValueTarget assigns the stored string through assignValue.
 */
package unnamed

class StringArgLambda(val value: String) :
    LambdaBase(1),
    Function1<ValueTarget, Unit> {
    override fun invoke(target: ValueTarget) {
        target.assignValue(value)
    }
}
