/*
 * Holds an Android Context with a shared AvailabilityChecker, plus client, binding and bound
 * fields that the constructor leaves null and false for later assignment; the static accessors
 * read fields from a given holder.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
   public final Context context;
   public final AvailabilityChecker availabilityChecker;
   public ServiceClient client;
   public ServiceBinding binding;
   public boolean bound;

   public AppContextHolder(Context context) {
      this.context = context;
      // Every holder shares the same checker instance rather than creating its own.
      this.availabilityChecker = AvailabilityChecker.INSTANCE;
   }

   public static Context getContext(AppContextHolder holder) {
      return holder.context;
   }

   public static AvailabilityChecker getAvailabilityChecker(AppContextHolder holder) {
      return holder.availabilityChecker;
   }

   public static ServiceBinding getBinding(AppContextHolder holder) {
      return holder.binding;
   }

   public static ServiceClient getClient(AppContextHolder holder) {
      return holder.client;
   }
}
