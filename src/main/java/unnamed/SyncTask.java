/*
 * BaseTask subclass whose execute makes a reflective static call through the inherited method and
 * writes the outcome into the inherited builder's ConfigBuilder. The mode picks which setters are
 * used. Every write runs while holding the builder's monitor and calls ensureMutable before each
 * setter. Mode 0 caches its Long in a static field shared by all instances, so the reflective call
 * runs only until it returns a non-null value.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class SyncTask extends BaseTask {
    /**
     * Shared by every SyncTask, and volatile so a value set inside the lock is visible to the
     * unlocked first check.
     */
    public static volatile Long cachedValue;
    public static final Object lock = new Object();
    public final int mode;

    public SyncTask(Context2 c, Callback2 cb, int x, int mode) {
        // The last base argument comes from the mode: 2 gives 3, 3 gives 51, and 0, 1 or anything
        // else gives 44; class and method names are passed empty.
        super(c, "", "", cb, x, mode == 2 ? 3 : mode == 3 ? 51 : 44);
        this.mode = mode;
    }

    @Override
    public void execute() throws IllegalAccessException, InvocationTargetException {
        switch (this.mode) {
            case 0: {
                // Double-checked locking: the outer test skips the lock once the cache is set, and
                // the inner test stops two threads that both saw null from each running the
                // method.
                if (cachedValue == null) {
                    Object monitor = lock;
                    synchronized (monitor) {
                        if (cachedValue == null) {
                            // A null return leaves the cache empty, so the next execute calls
                            // again, and unboxing on the next step throws NullPointerException.
                            cachedValue = (Long) this.method.invoke(null, new Object[0]);
                        }
                    }
                }
                {
                    MessageBuilder localBuilder = this.builder;
                    // Locking the builder keeps ensureMutable and the setter together against
                    // other tasks writing the same builder.
                    synchronized (localBuilder) {
                        long value = cachedValue;
                        localBuilder.ensureMutable();
                        ConfigBuilder.setFirst((ConfigBuilder) localBuilder.value, value);
                    }
                }
                return;
            }
            case 1: {
                // A true result maps to mode 2 and false to 1; a null result throws
                // NullPointerException on unboxing.
                int n = ((Boolean) this.method.invoke(null, ContextHolder.CONTEXT)).booleanValue() ? 2 : 1;
                MessageBuilder localBuilder = this.builder;
                synchronized (localBuilder) {
                    localBuilder.ensureMutable();
                    ConfigBuilder.setMode((ConfigBuilder) localBuilder.value, n);
                }
                return;
            }
            case 2: {
                Boolean enabled = (Boolean) FlagHolder.INSTANCE.values.get(FlagKeys.WINDOW_FLAG);
                // The reflective method receives the shared context and the flag value looked up
                // under FlagKeys.WINDOW_FLAG.
                String raw = (String) this.method.invoke(null, new Object[]{ContextHolder.CONTEXT, enabled});
                Window window = new Window(20);
                // Both bounds start at -1, which is what is written if parsing gives null.
                window.start = -1L;
                window.end = -1L;
                HashMap parsed = BaseRecord.parse(raw);
                if (parsed != null) {
                    // The parsed map is read with the integer keys 0 and 1 for the start and end.
                    window.start = (Long) parsed.get(0);
                    window.end = (Long) parsed.get(1);
                }
                MessageBuilder builder = this.builder;
                // Both setters run under one hold of the builder's monitor, with ensureMutable
                // before each.
                synchronized (builder) {
                    long value = window.start;
                    builder.ensureMutable();
                    ConfigBuilder.setMin((ConfigBuilder) builder.value, value);
                    value = window.end;
                    builder.ensureMutable();
                    ConfigBuilder.setMax((ConfigBuilder) builder.value, value);
                }
                return;
            }
            default: {
                MessageBuilder builder = this.builder;
                // Unlike mode 2, the reflective call and the parsing run while holding the
                // builder's monitor.
                synchronized (builder) {
                    String raw = (String) this.method.invoke(null, new Object[0]);
                    Range range = new Range(20);
                    HashMap parsed = BaseRecord.parse(raw);
                    if (parsed != null) {
                        // If parsing gives null, start and end keep whatever Range(20) set them
                        // to.
                        range.start = (Long) parsed.get(0);
                        range.end = (Long) parsed.get(1);
                    }
                    long value = range.start;
                    builder.ensureMutable();
                    ConfigBuilder.setStart((ConfigBuilder) builder.value, value);
                    value = range.end;
                    builder.ensureMutable();
                    ConfigBuilder.setEnd((ConfigBuilder) builder.value, value);
                }
                return;
            }
        }
    }

    /**
     * Fixes mode 1, so execute takes the boolean branch, while the class name, method name and
     * code are passed straight to the base.
     */
    public SyncTask(Context2 c, String className, String methodName, Callback2 cb, int x, int code) {
        super(c, className, methodName, cb, x, code);
        this.mode = 1;
    }
}
