/*
 * Adapts a stored int into an ObjectConsumer: accept casts the target to ArgumentReceiver and
 * passes it that int.
 */
package unnamed;

public final class ArgBinder implements ObjectConsumer {
    public final int argument;

    public ArgBinder(int argument) {
        this.argument = argument;
    }

    @Override // unnamed.ObjectConsumer
    public final void accept(Object target) {
        ((ArgumentReceiver) target).receive(this.argument);
    }
}
