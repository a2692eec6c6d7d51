/*
 * Base for stamped records linked through next: subclasses supply create() and attachTo, and each
 * create overload builds a fresh instance, then overwrites its stamp.
 */
package unnamed

abstract class Prototype {

    abstract fun create(): Prototype

    var stamp : Long
    var next : Prototype? = null

    constructor() {
        stamp = Snapshot.current().id()
    }

    constructor(stamp: Long) {
        this.stamp = stamp
    }

    open fun create(stamp: Long): Prototype {
        val result = create()
        result.stamp = stamp
        return result
    }

    @ExperimentalApi
    open fun create(i: Int): Prototype {
        return create().apply { stamp = i.toLong() }
    }

    abstract fun attachTo(other: Prototype)
}
