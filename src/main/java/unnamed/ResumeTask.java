/*
 * One Function1 with two behaviours picked by type, both using the captured long value and
 * returning Unit. Type 0 takes a ResumeRequest.State and, only when it has both a callback and a
 * continuation, calls the callback with the value and resumes the continuation with its result.
 * Any other type emits a cursor Event carrying the value to an Emitter.
 */
package unnamed;

public final class ResumeTask implements Function1 {
    public final int type;
    public final long value;

    /**
     * Arguments arrive as value then type, the reverse of the field order.
     */
    public ResumeTask(long v, int t) {
        this.type = t;
        this.value = v;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                long value = this.value;
                ResumeRequest.State state = (ResumeRequest.State) obj;
                Function1 callback = state.callback;
                // If either the callback or the continuation is null, nothing is called and Unit
                // is returned.
                if (callback != null) {
                    Resumable continuation = state.continuation;
                    if (continuation != null) {
                        Object result;
                        try {
                            int id = Result.ID;
                            // The long is boxed to a Long for the Function1 call.
                            result = callback.invoke(value);
                        } catch (Throwable e) {
                            int id = Result.ID;
                            // Any Throwable, including errors, becomes a Result.Failure, so the
                            // continuation is resumed whether or not the callback succeeds.
                            result = new Result.Failure(e);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Event pairs the value with SelectionHandle.Cursor, Position.Middle and true,
                // and is emitted under the Cursors.CURSOR key.
                long value = this.value;
                ((Emitter) obj).emit(Cursors.CURSOR, new Event(SelectionHandle.Cursor, value, Position.Middle, true, null));
                return Unit.INSTANCE;
            }
        }
    }
}
