/*
 * Static helpers that build strings, throw unchecked exceptions with composed messages, or check
 * arguments for null. The interface methods delegate: apply passes its input to
 * Transformations.transform, onEvent passes to EventBus.Listener.dispatch, and transform returns
 * its input unchanged.
 */
package unnamed;

public final class ExceptionHelper implements ObjectFunction, Comparator2, EventBus.Listener, Visitor {
	/**
	 * Adds the offset to the text's hash code and then multiplies, so hash 5, offset 3 and
	 * multiplier 31 give 248; int overflow wraps silently.
	 */
	public static int combineHash(AnnotatedText text, int offset, int multiplier) {
		return (text.hashCode() + offset) * multiplier;
	}
	public static String appendChar(StringBuilder builder, String base, char c) {
		return builder.append(base).append(c).toString();
	}
	public static void throwEmpty() throws EmptyException { throw new EmptyException(); }
	/**
	 * The message is the builder's existing content followed by the position, so "Index: " and 4
	 * give "Index: 4"; the caller's builder is changed in place.
	 */
	public static void throwIndexOutOfBounds(int pos, StringBuilder message) {
		throw new IndexOutOfBoundsException(message.append(pos).toString());
	}
	public static void throwIllegalArgumentFor(Object string) {
		throw new IllegalArgumentException(string.toString());
	}
	public static StringBuilder buildConcatenated(String base, int position, String prefix, int lineIndex, String suffix) {
		return new StringBuilder(base).append(position).append(prefix).append(lineIndex).append(suffix);
	}
	public static void throwIllegalArgument(Object error, Object message, String prefix) {
		throw new IllegalArgumentException(new StringBuilder(prefix).append(error).append(message).toString());
	}
	public static void throwIllegalState(Object obj, String type) {
		throw new IllegalStateException(new StringBuilder(type).append(obj).toString());
	}
	public static void throwIllegalArgumentWithLong(String prefix, long cause, Object message) {
		throw new IllegalArgumentException(new StringBuilder(prefix).append(cause).append(message).toString());
	}
	/**
	 * Each getClass call throws NullPointerException if its receiver is null, checked in the order
	 * argument, elementName, message.
	 */
	public static void checkNotNull3(String argument, String elementName, String message) {
		argument.getClass();
		elementName.getClass();
		message.getClass();
	}
	public static void throwFormatted(String format, Object[] args) {
		throw new IllegalArgumentException(String.format(format, args));
	}

	@Override public Object apply(Object obj) {
		return Transformations.transform((Input) obj);
	}
	@Override public double transform(double x) {
		return x;
	}
	@Override public void onEvent(EventBus.Event ev, EventBus resTab, boolean delayed) {
		EventBus.Listener.dispatch(ev, resTab, delayed);
	}
}
