/*
 * Finds the largest or smallest character of a sequence in one left-to-right pass, returning null
 * when the sequence is empty. The order comes from the chars themselves, from a selector's key or
 * from a comparator. Each method seeds the running best with the first character and replaces it
 * only when a later one is strictly better, so ties keep the earliest. All are static companion
 * members so Java callers can use them.
 */
package unnamed

open class CharSequenceExtensionsKt : CharSequenceOperationsKt() {
    companion object {
        @ExperimentalApi
        @JvmStatic
        fun max(charSequence: CharSequence): Char? {
            if (charSequence.length == 0) {
                return null
            }
            var c = charSequence[0]
            val length = charSequence.length
            for (i in 1 until length) {
                val char1 = charSequence[i]
                var c2 = c
                if (c < char1) {
                    c2 = char1
                }
                c = c2
            }
            return c
        }

        @ExperimentalApi
        @JvmStatic
        fun <R : Comparable<R>> maxBy(charSequence: CharSequence, selector: (Char) -> R): Char? {
            if (charSequence.length == 0) {
                return null
            }
            val charAt = charSequence[0]
            val length = charSequence.length
            var i = 1
            // A single character needs no selector call.
            if (length - 1 == 0) {
                return charAt
            }
            var c = charAt
            var r2 = selector(charAt)
            while (i < length) {
                val charAt2 = charSequence[i]
                val r3 = selector(charAt2)
                var c3 = c
                var r4 = r2
                if (r2.compareTo(r3) < 0) {
                    c3 = charAt2
                    r4 = r3
                }
                ++i
                c = c3
                r2 = r4
            }
            return c
        }

        @ExperimentalApi
        @JvmStatic
        fun maxWith(charSequence: CharSequence, comparator: Comparator<in Char>): Char? {
            if (charSequence.length == 0) {
                return null
            }
            var c = charSequence[0]
            val length = charSequence.length
            for (i in 1 until length) {
                val char1 = charSequence[i]
                var c2 = c
                if (comparator.compare(c, char1) < 0) {
                    c2 = char1
                }
                c = c2
            }
            return c
        }

        @ExperimentalApi
        @JvmStatic
        fun min(charSequence: CharSequence): Char? {
            if (charSequence.length == 0) {
                return null
            }
            var c = charSequence[0]
            val length = charSequence.length
            for (i in 1 until length) {
                val char1 = charSequence[i]
                var c2 = c
                if (c > char1) {
                    c2 = char1
                }
                c = c2
            }
            return c
        }

        @ExperimentalApi
        @JvmStatic
        fun <R : Comparable<R>> minBy(charSequence: CharSequence, selector: (Char) -> R): Char? {
            if (charSequence.length == 0) {
                return null
            }
            val charAt = charSequence[0]
            val length = charSequence.length
            var i = 1
            // A single character needs no selector call.
            if (length - 1 == 0) {
                return charAt
            }
            var c = charAt
            var r2 = selector(charAt)
            while (i < length) {
                val charAt2 = charSequence[i]
                val r3 = selector(charAt2)
                var c3 = c
                var r4 = r2
                if (r2.compareTo(r3) > 0) {
                    c3 = charAt2
                    r4 = r3
                }
                ++i
                c = c3
                r2 = r4
            }
            return c
        }

        @ExperimentalApi
        @JvmStatic
        fun minWith(charSequence: CharSequence, comparator: Comparator<in Char>): Char? {
            if (charSequence.length == 0) {
                return null
            }
            var c = charSequence[0]
            val length = charSequence.length
            for (i in 1 until length) {
                val char1 = charSequence[i]
                var c2 = c
                if (comparator.compare(c, char1) > 0) {
                    c2 = char1
                }
                c = c2
            }
            return c
        }
    }
}
