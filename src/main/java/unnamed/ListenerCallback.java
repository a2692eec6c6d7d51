/*
 * Completes the task passed to onSuccess; failures are ignored.
 */
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListenerCallback implements FutureCallback {
   @Override
   public final void onSuccess(Object task) {
      ((CompletableTask) task).complete();
   }
   @Override
   public final void onFailure(Throwable error) {
      return;
   }
}
