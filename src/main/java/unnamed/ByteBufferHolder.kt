/*
 * Wraps one delegate object whose type depends on the constructor used, and each instance method
 * casts delegate to the type it needs: a ByteBuffer slice for digest and size, an ArrayList for
 * addSpread, a LatencyReporter for the two elapsed reports, a HashMap of AtomicReference for
 * getReference, and a PreferenceStore for setPaidPublisherOption. A method called on an instance
 * built with another constructor fails at that cast. The Context constructor reuses one lazily
 * created PreferenceStore, and getInstance keeps one shared holder built that way under the class
 * lock, which setPaidPublisherOption also takes.
 */
package unnamed

import android.content.Context
import android.os.Looper
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class ByteBufferHolder : DigestSource, ElapsedTimeReporter {
    @JvmField
    val delegate: Any?

    constructor(ls: LongArray?) {
        var delegate: LongList

        if (ls != null) {
            // Works on a copy, so later changes to ls do not reach the list.
            val longs = Arrays.copyOf(ls, ls.size)
            val list = MutableLongList(longs.size, null)
            // The new values are inserted at list.b; a negative value takes the else branch, which
            // throws.
            val size = list.b

            if (size >= 0) {
                if (longs.isNotEmpty()) {
                    val lastIndex = longs.size + size
                    val internal = list.a

                    if (internal.size < lastIndex) {
                        // Grows the backing array to the larger of the needed length and 1.5 times
                        // the current one; current 4 and needed 10 gives 10, current 8 and needed
                        // 9 gives 12.
                        list.a = Arrays.copyOf(internal, Math.max(lastIndex, internal.size * 3 / 2))
                    }

                    val realBuffer = list.a

                    if (size != list.b) {
                        ArraysKt.h(
                            realBuffer,
                            realBuffer,
                            lastIndex,
                            size,
                            list.b
                        )
                    }
                    // Copies all of longs into the backing array from index size, then b grows by
                    // that count, so 3 values added to a list whose b is 0 leave b at 3.
                    ArraysKt.`copyInto$default`(longs, realBuffer, size, 0, 0, 12, null)
                    list.b += longs.size
                }

                delegate = list
            } else {
                Outlines.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
        } else {
            delegate = MutableLongList(0, 1, null)
        }

        this.delegate = delegate
    }

    constructor(context: Context) {
        // Shared by every instance built from a Context; this check takes no lock itself, but
        // getInstance runs it while holding the class lock.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(context)
        }

        delegate = PreferenceStore.instance
    }

    constructor(buffer: ByteBuffer) {
        // The slice shares the bytes but has its own position and limit, and its index 0 is the
        // source's current position, so digest offsets count from there.
        delegate = buffer.slice()
    }

    constructor(i: Int) {
        delegate = ArrayList<Any?>(i)
    }

    constructor(referent: Referent) {
        delegate = WeakReference(referent)
    }

    constructor(i: Int, z: Boolean) {
        // Any i other than 7 stores a main-looper handler; 7 stores the HashMap that getReference
        // casts to. z is not read.
        delegate = if (i != 7) HandlerFactory.create(Looper.getMainLooper()) else HashMap<Any?, Any?>()
    }

    constructor(value: LatencyReporter) {
        delegate = value
    }

    @kotlin.jvm.Throws(IOException::class)
    override fun digest(digests: Array<MessageDigest>, offset: Long, length: Int) {
        // Position and limit are set on the shared buffer, so they are set and sliced under its
        // monitor; offset 100 and length 50 give limit 150 and a 50-byte slice. The buffer keeps
        // that position and limit afterwards.
        val v = delegate as ByteBuffer
        val slice: ByteBuffer

        synchronized(v) {
            val position = offset.toInt()
            (v as Buffer).position(position)
            (v as Buffer).limit(position + length)
            slice = v.slice()
        }

        for (digest in digests) {
            (slice as Buffer).position(0)
            digest.update(slice)
        }
    }

    fun addSpread(o: Any?) {
        val v = delegate as ArrayList<Any?>

        // Collection is tested before Iterable so collections take one addAll instead of
        // per-element adds.
        if (o == null) {
            return
        } else if (o is kotlin.Array<*>) {
            if (o.isNotEmpty()) {
                v.ensureCapacity(v.size + o.size)
                Collections.addAll(v, *o)
            }
        } else if (o is kotlin.collections.Collection<*>) {
            v.addAll(o)
        } else if (o is Iterable<*>) {
            val iterator: Iterator<*> = o.iterator()

            while (iterator.hasNext()) {
                v.add(iterator.next())
            }
        } else if (o is Iterator<*>) {
            val iterator: Iterator<*> = o

            while (iterator.hasNext()) {
                v.add(iterator.next())
            }
        } else {
            throw UnsupportedOperationException(
                "Don't know how to spread " + o.javaClass
            )
        }
    }

    override fun reportElapsed(i: Int, l: Long) {
        // l is a start time in milliseconds; a start 250 ms ago records 250 under i.
        val l1: Long = System.currentTimeMillis() - l
        (delegate as LatencyReporter).record(i, l1)
    }

    fun getReference(s: String): AtomicReference<*>? {
        synchronized(this) {
            val v = delegate as HashMap<String, AtomicReference<*>>

            // Creation and the lookup happen under the lock, so each key maps to one
            // AtomicReference across threads.
            if (!v.containsKey(s)) {
                v[s] = AtomicReference<Any?>()
            }
            return v[s]
        }
    }

    @kotlin.jvm.Throws(IOException::class)
    fun setPaidPublisherOption(z: Boolean) {
        // Setting false also removes the stored ids and creation times; setting true leaves them
        // in place.
        synchronized(ByteBufferHolder::class.java) {
            val v = delegate as PreferenceStore
            v.putBoolean(z, "paidv2_publisher_option")

            if (!z) {
                v.remove("paidv2_creation_time")
                v.remove("paidv2_id")
                v.remove("vendor_scoped_gpid_v2_id")
                v.remove("vendor_scoped_gpid_v2_creation_time")
            }
        }
    }

    override fun reportElapsedWithMessage(s: String, i: Int, l: Long) {
        val l1: Long = System.currentTimeMillis() - l
        (delegate as LatencyReporter).recordDetailed(i, l1, null, null, s)
    }

    override fun size(): Long {
        // Capacity of the slice, which equals the bytes the source had between position and limit
        // when this holder was built; digest does not change it.
        val byteBuffer = delegate as ByteBuffer
        return byteBuffer.capacity().toLong()
    }

    companion object {
        @JvmField
        var instance: ByteBufferHolder? = null

        @JvmStatic
        fun getInstance(context: Context): ByteBufferHolder {
            synchronized(ByteBufferHolder::class.java) {
                // Later calls return the same holder whatever context they pass.
                if (instance == null) {
                    instance = ByteBufferHolder(context)
                }

                return instance!!
            }
        }
    }
}
