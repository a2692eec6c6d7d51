/*
 * A checked exception that adds nothing to Exception, so callers must declare or catch it.
 */
package unnamed;

public final class SupplierFailureException extends Exception {
}
