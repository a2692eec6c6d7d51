/*
 * Splits a character sequence into strings using a SplitStrategy that supplies a
 * SplittingIterator. Subclasses of that iterator locate separators, and computeNext turns the text
 * between them into trimmed pieces. split collects every piece into an unmodifiable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final SplitStrategy strategy;
    public final CharMatcher trimmer;
    public final int limit;

    /**
     * Trims with CharMatcher.None.INSTANCE and allows up to Integer.MAX_VALUE pieces.
     */
    public Splitter(SplitStrategy strategy) {
        this.strategy = strategy;
        this.trimmer = CharMatcher.None.INSTANCE;
        this.limit = Integer.MAX_VALUE;
    }

    public final List<String> split(CharSequence sequence) {
        // A null sequence throws NullPointerException here.
        sequence.getClass();
        Iterator it = this.strategy.iterator(this, sequence);
        ArrayList<String> arrayList = new ArrayList<>();
        while (it.hasNext()) {
            arrayList.add((String) it.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    public abstract static class SplittingIterator extends AbstractIterator {
        public final boolean omitEmptyStrings;
        public final CharSequence toSplit;
        public final CharMatcher trimmer;

        /**
         * Index where the next separator search starts; -1 once the input is exhausted.
         */
        public int position;

        /**
         * Pieces still allowed; when it reaches 1, the final piece runs to the end of the input.
         */
        public int remainingLimit;

        public SplittingIterator(Splitter splitter, CharSequence charSequence) {
            this.state = AbstractIterator.State.NOT_READY;
            this.position = 0;
            this.trimmer = splitter.trimmer;
            splitter.getClass();
            this.omitEmptyStrings = false;
            this.remainingLimit = splitter.limit;
            this.toSplit = charSequence;
        }

        /**
         * Returns the next piece, or marks the iterator done and returns null. Empty pieces are
         * kept, so "a,,b" split on commas yields "a", "" and "b".
         */
        @Override
        public Object computeNext() {
            int start = this.position;
            while (true) {
                int offset = this.position;
                if (offset == -1) {
                    break;
                }
                int separatorStart = separatorStart(offset);
                CharSequence charSequence = this.toSplit;
                if (separatorStart == -1) {
                    separatorStart = charSequence.length();
                    this.position = -1;
                } else {
                    this.position = separatorEnd(separatorStart);
                }
                int nextPosition = this.position;
                // A zero-length separator at the piece start would loop forever, so the search
                // moves one character on while the piece still begins at start.
                if (nextPosition == start) {
                    int advanced = nextPosition + 1;
                    this.position = advanced;
                    if (advanced > charSequence.length()) {
                        this.position = -1;
                    }
                } else {
                    // Trimmer characters are stripped from both ends of the piece.
                    while (start < separatorStart) {
                        CharMatcher matcher = this.trimmer;
                        if (!matcher.matches(charSequence.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    while (separatorStart > start) {
                        CharMatcher matcher2 = this.trimmer;
                        if (!matcher2.matches(charSequence.charAt(separatorStart - 1))) {
                            break;
                        }
                        separatorStart--;
                    }
                    if (!this.omitEmptyStrings || start != separatorStart) {
                        int limit = this.remainingLimit;
                        // The last allowed piece takes the rest of the input and is trimmed only
                        // at its end.
                        if (limit == 1) {
                            separatorStart = charSequence.length();
                            this.position = -1;
                            while (separatorStart > start) {
                                CharMatcher matcher3 = this.trimmer;
                                if (!matcher3.matches(charSequence.charAt(separatorStart - 1))) {
                                    break;
                                }
                                separatorStart--;
                            }
                        } else {
                            this.remainingLimit = limit - 1;
                        }
                        return charSequence.subSequence(start, separatorStart).toString();
                    }
                    start = this.position;
                }
            }
            this.state = AbstractIterator.State.DONE;
            return null;
        }

        public abstract int separatorEnd(int index);

        public abstract int separatorStart(int start);
    }
}
