package unnamed;

/**
 * Accepts values
 */
public interface ValueAcceptor {

    /**
     * Accepts a value
     *
     * @param value The value to be accepted
     */
    void accept(Object value);
}
