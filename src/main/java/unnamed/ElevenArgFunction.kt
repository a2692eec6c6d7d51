package unnamed

import kotlin.Function as ArityFunction

/**
 * A generic interface representing a function that takes 11 arguments and returns a result.
 *
 * @param P1 The type of the first parameter.
 * @param P2 The type of the second parameter.
 * @param P3 The type of the third parameter.
 * @param P4 The type of the fourth parameter.
 * @param P5 The type of the fifth parameter.
 * @param P6 The type of the sixth parameter.
 * @param P7 The type of the seventh parameter.
 * @param P8 The type of the eighth parameter.
 * @param P9 The type of the ninth parameter.
 * @param P10 The type of the tenth parameter.
 * @param P11 The type of the eleventh parameter.
 * @param R The return type of the function.
 */
public interface ElevenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : ArityFunction<R> {

    /**
     * Invokes the function with the given eleven arguments and returns the result.
     *
     * @param p1 The first parameter.
     * @param p2 The second parameter.
     * @param p3 The third parameter.
     * @param p4 The fourth parameter.
     * @param p5 The fifth parameter.
     * @param p6 The sixth parameter.
     * @param p7 The seventh parameter.
     * @param p8 The eighth parameter.
     * @param p9 The ninth parameter.
     * @param p10 The tenth parameter.
     * @param p11 The eleventh parameter.
     * @return The result of the function.
     */
    public operator fun invoke(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6,
        p7: P7,
        p8: P8,
        p9: P9,
        p10: P10,
        p11: P11,
    ): R
}
