/*
 * Checked exception for a failure, optionally carrying the cause.
 */
package unnamed;

public final class FailureException extends Exception {
  public FailureException() {
    super();
  }

  public FailureException(Throwable cause) {
    super(cause);
  }
}
