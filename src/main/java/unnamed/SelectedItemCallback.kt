/*
 * Keeps in target the first eligible CandidateNode it sees and replaces it only with later
 * eligible preferred ones; it returns true on every call.
 */
package unnamed

class SelectedItemCallback(
    val target: ObjectHolder<CandidateNode>
): LambdaBase(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean{
        val na = p1 as CandidateNode
        val selected=target.value
        if (selected==null && na.isEligible){
            target.value=na
        }else if(selected!=null && na.isPreferred && na.isEligible){
            target.value=na
        }
        return true
    }
}
