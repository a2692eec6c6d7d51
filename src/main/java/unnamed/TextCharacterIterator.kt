/*
 * Exposes the first end characters of a CharSequence as a CharacterIterator, where the begin index
 * is 0 and the end index is exclusive, so position end yields DONE.
 */
package unnamed

import java.text.CharacterIterator

class TextCharacterIterator(
    private val text: CharSequence,
    private val end: Int
) : CharacterIterator {

    private var position: Int = 0

    override fun current(): Char {
        return if (position == end) {
            CharacterIterator.DONE
        } else {
            text[position]
        }
    }

    override fun first(): Char {
        position = 0
        return current()
    }

    override fun last(): Char {
        // With end 0, position stays 0 and DONE is returned; otherwise position moves to end - 1.
        position = if (end == 0) {
            end
        } else {
            end - 1
        }

        return if (end == 0) {
            CharacterIterator.DONE
        } else {
            text[position]
        }
    }

    override fun next(): Char {
        ++position
        return if (position < end) {
            text[position]
        } else {
            // Stepping past the last character clamps position to end: with end 3 at position 2,
            // next moves to 3 and returns DONE.
            position = end
            CharacterIterator.DONE
        }
    }

    override fun previous(): Char {
        if (position <= 0) {
            return CharacterIterator.DONE
        }
        --position
        return text[position]
    }

    override fun setIndex(index: Int): Char {
        // Valid indices run from 0 through end inclusive. Any other index goes to
        // Logger.throwIllegalArgument, and the null character is returned only if that call
        // returns.
        return if (index <= end && index >= 0) {
            position = index
            current()
        } else {
            Logger.throwIllegalArgument("invalid position")
            '\u0000'
        }
    }

    override fun getBeginIndex(): Int = 0
    override fun getEndIndex(): Int = end
    override fun getIndex(): Int = position

    override fun clone(): Any {
        return try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            throw InternalError()
        }
    }
}
