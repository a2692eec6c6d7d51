/*
 * Single-method callback with no arguments and no result, so a lambda or method reference can
 * implement it.
 */
package unnamed;

public interface CompletionListener {
    void onFinished();
}
