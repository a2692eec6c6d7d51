/*
 * Wraps a removed BaseNode, printing it as Removed[item].
 */
package unnamed

class RemovedItem(val item: BaseNode) {

	override fun toString() : String {
		return "Removed[$item]"
	}

}
