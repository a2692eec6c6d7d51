package unnamed

private class NodeElement(
    val callback: `ag$l`
) : n93<d00>() {

    override fun create(): d00 {
        return d00(callback)
    }

    /**
     * Compares callback by identity, so a new but equivalent callback counts as changed.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is NodeElement &&
                callback === other.callback
    }
    
    override fun hashCode(): Int {
        return callback.hashCode()
    }
    
    override fun update(node: d00) {
        node.J = callback
        
        if (node.I) {
            // run immediately
            callback.invoke(node.K)
        }
    }
}
