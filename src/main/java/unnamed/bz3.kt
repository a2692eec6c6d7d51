package unnamed

public interface bz3<out E> : ue2<E>, hy3<E> {

    fun add(index: Int, element: @UnsafeVariance E): bz3<E>

    // Returns the list without the element at [index].
    fun h(index: Int): bz3<E>

    fun set(index: Int, element: @UnsafeVariance E): bz3<E>

    override fun add(element: @UnsafeVariance E): bz3<E>

    override fun addAll(elements: Collection<@UnsafeVariance E>): bz3<E>

    override fun remove(element: @UnsafeVariance E): bz3<E>

    override fun removeAll(elements: Collection<@UnsafeVariance E>): bz3<E>

    // Returns the list without the elements matching [predicate].
    override fun q(predicate: (E) -> Boolean): bz3<E>

    /**
     * Gives a mutable list whose build turns its edits back into a bz3.
     */
    public override fun builder(): a<@UnsafeVariance E>

    /** A mutable list whose [build] produces a [bz3]. */
    public interface a<E> : MutableList<E>, hy3.a<E> {
        override fun build(): bz3<E>
    }
}
