/*
 * ValueSource whose collect throws NullPointerException without giving the sink any value.
 */
package unnamed

class StubCollector<T> : ValueSource<T> {
    override fun collect(collector: ValueSink): Unit {
        throw NullPointerException()
    }
}
