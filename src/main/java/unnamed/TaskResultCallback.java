/*
 * Delivers one batch of results to everyone waiting on a TaskOwner. Under the owner's lock it
 * clears the flag, marks the owner done, then copies and empties the listener list, so each
 * waiting listener is notified once. Conversion and the onResult calls run outside the lock, and
 * every listener receives the same result object.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class TaskResultCallback extends ResultCallbackBase {
   public final TaskOwner owner;

   public TaskResultCallback(TaskOwner taskOwner, AccessMarker marker) {
      this.owner = taskOwner;
   }

   @Override
   public final void onResults(List list) throws RemoteException {
      ArrayList listeners;
      synchronized(TaskOwner.getLock(this.owner)) {
         TaskOwner.setFlag(this.owner, false);
         TaskOwner.setDone(this.owner, true);
         listeners = new ArrayList<>(TaskOwner.getListeners(this.owner));
         TaskOwner.getListeners(this.owner).clear();
      }

      TaskResult result = TaskOwner.toResult(list);
      int size = listeners.size();
      for (int i = 0; i < size; i++) {
         ((ResultListener)listeners.get(i)).onResult(result);
      }
   }
}
