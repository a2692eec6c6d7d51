/*
 * Resumes owner.updateClipboardEntry by storing the incoming result, setting label's sign bit and
 * passing itself back in.
 */
package unnamed

internal class TextFieldClipboardEntryContinuation (
	val owner: TextFieldSelectionManager,
	completion: BaseContinuation?
) : BaseContinuation (completion) {
	var `L$0`: TextFieldSelectionManager? = null

	var result: Any? = null

	var label = 0

	override fun invokeSuspend(result: Any ?): Any? {
		this.result = result
		this.label = this.label or Int .MIN_VALUE
		return owner .updateClipboardEntry (
			this
		)
	}
}
