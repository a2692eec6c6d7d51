package unnamed

// returns its argument unchanged
private object IdentityBooleanFilter : (Boolean) -> Boolean {
    /**
     * As an object, every use shares one stateless instance.
     */
    override fun invoke(value: Boolean): Boolean = value
}
