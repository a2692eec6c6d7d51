/*
 * A one-argument function that casts its input to a nullable InterceptedService.
 */
package unnamed

class TypeCastFunction(arity: Int) : LambdaBase(arity), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return p as InterceptedService?
    }

    companion object {
        @JvmField
        val INSTANCE = TypeCastFunction(1)
    }
}
