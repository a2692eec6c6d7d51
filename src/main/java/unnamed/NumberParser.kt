package unnamed

import java.math.BigDecimal

/**
 * String to number conversions that return null instead of throwing on malformed input.
 */
open class NumberParser : x85() {
    companion object {
        @JvmStatic
        fun toBigDecimalOrNull(input: String): BigDecimal? {
            return try {
                if (isDecimal(input)) {
                    BigDecimal(input)
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        fun isDecimal(s: String): Boolean {
            if (s.isEmpty()) {
                return false
            }
            var i = 0
            if (s[0] == '-' || s[0] == '+') {
                i++
            }
            val start = i
            // starting decimals.
            while (i < s.length && s[i].isDigit()) {
                i++
            }

            if (i == s.length) {
                return i - start > 0
            }

            if (s[i] == '.') {
                i++
                if (i == s.length) {
                    // The span i - start includes the point, so at least one digit must come
                    // before it: "5." gives 2 > 1, "." gives 1.
                    return i - start > 1
                }
            }
            // fractional decimal digits
            while (i < s.length && s[i].isDigit()) {
                i++
            }

            if (i == s.length) {
                return true
            }

            if (s[i] == 'e' || s[i] == 'E') {
                i++
                if (i == s.length) {
                    return false
                }

                if (s[i] == '+' || s[i] == '-') {
                    i++
                }
                if (i == s.length) {
                    return false
                }
            } else {
                return false
            }

            // last digits in exponent
            while (i < s.length && s[i].isDigit()) {
                i++
            }

            return i == s.length
        }

        /**
         * Parses base 10 with an optional leading sign and no whitespace. Returns null for empty
         * input, a lone sign, a non-digit or a value outside the Int range.
         */
        @JvmStatic
        fun toIntOrNull(
            input: String
        ): Int? {
            c90.a(10)
            var index = 0
            val len = input.length
            if (len == 0) {
                return null
            }

            // The accumulator is kept negative, because the negative Int range
            // holds one value more than the positive one.
            val firstChar = input[0]
            var limit = -Integer.MAX_VALUE
            var isNegated = false
            // Only '+' and '-' are allowed below '0'. Characters above '9' are rejected later by
            // Character.digit.
            if (firstChar.compareTo('0') < 0) {
                when (firstChar) {
                    '-' -> {
                        limit = Int.MIN_VALUE
                        isNegated = true
                        index++
                    }
                    '+' -> {
                        index++
                    }
                    else -> {
                        return null
                    }
                }
                if (len == 1) { // Lone sign, no cry.
                    return null
                }
            }
            var acc = 0

            // start from the bound that is safe for any radix and narrow it
            // to the real one only once the accumulator gets past it
            var prevMultMin = -Integer.MAX_VALUE / 36
            while (index < len) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, not only
                // '0'..'9'.
                val digit = Character.digit(input.get(index).code, 10)
                if (digit < 0) {
                    return null
                }

                // The first time acc passes the coarse bound, the bound narrows to limit / 10.
                // Passing it a second time means overflow.
                if (acc < prevMultMin) {
                    if (prevMultMin == -Integer.MAX_VALUE / 36) { // bound not narrowed yet
                        prevMultMin = limit / 10
                    } else {
                        return null;
                    }

                }
                if (acc < prevMultMin) {
                    // shifting acc again will definitely shove it out of bounds

                    return null
                }
                val multAcc = acc * 10

                // This is the same as multAcc - digit < limit, but without wrapping. For
                // "2147483648": -2147483640 < -2147483647 + 8 gives null, while with '-' the limit
                // is MIN_VALUE and the result is -2147483648.
                if (multAcc < limit + digit) {
                    // adding the digit would pass the limit
                    return null;
                }
                acc = multAcc - digit

                index++
            }
            if (isNegated) {
                return acc
            }

            // Negating cannot overflow, because the positive limit keeps acc at or above
            // -Int.MAX_VALUE.
            return -acc
        }

        @JvmStatic
        fun toLongOrNull(
            input: String
        ): Long? {
            c90.a(10)
            var index = 0
            val len = input.length
            if (len == 0) {
                return null
            }

            val firstChar = input[index]
            var limit = -Long.MAX_VALUE
            var isNegated = false
            if (firstChar.compareTo('0') < 0) {
                when (firstChar) {
                    '-' -> {
                        limit = Long.MIN_VALUE
                        isNegated = true
                        index++
                    }
                    '+' -> {
                        index++
                    }
                    else -> {
                        return null
                    }
                }
                if (len == 1) { // Lone sign, no cry.
                    return null
                }
            }
            var acc = 0L

            // start from the bound that is safe for any radix and narrow it
            // to the real one only once the accumulator gets past it
            var prevMultMin = -Long.MAX_VALUE / 36L
            while (index < len) {
                val digit = Character.digit(input.get(index).code, 10)
                if (digit < 0) {
                    return null
                }

                if (acc < prevMultMin) {
                    if (prevMultMin == -Long.MAX_VALUE / 36L) { // bound not narrowed yet
                        prevMultMin = limit / 10L
                    } else {
                        return null;
                    }

                }
                if (acc < prevMultMin) {
                    // shifting acc again will definitely shove it out of bounds

                    return null
                }
                val multAcc = acc * 10L

                if (multAcc < limit + digit) {
                    // adding the digit would pass the limit
                    return null;
                }
                acc = multAcc - digit

                index++
            }
            if (isNegated) {
                return acc
            }

            return -acc
        }
    }
}
