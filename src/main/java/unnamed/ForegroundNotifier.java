/*
 * Runnable that posts a stored notification under a stored ID through a SystemForegroundService's
 * notification manager; posting again with the same ID replaces the earlier notification.
 */
package unnamed;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifier implements Runnable {
   public final SystemForegroundService runnableService;
   public final int notificationId;
   public final Notification notification;

   public ForegroundNotifier(SystemForegroundService svc, int id, Notification not) {
      this.runnableService = svc;
      this.notificationId = id;
      this.notification = not;
   }

   @Override
   public final void run() {
      this.runnableService.mNotificationManager.notify(this.notificationId, this.notification);
      return;
   }
}
