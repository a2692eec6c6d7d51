/*
 * A stateless style: every instance equals every other and hashes to 0, so Default is
 * interchangeable with any new instance.
 */
package unnamed

class PlatformSpanStyle {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformSpanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "PlatformSpanStyle()"
    }

    companion object {

        @JvmField
        val Default = PlatformSpanStyle()
    }
}
