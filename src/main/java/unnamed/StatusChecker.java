/*
 * Single-method interface that tests an int value and returns a boolean.
 */
package unnamed;

public interface StatusChecker {
    boolean check(int value);
}
