/*
 * Watches the SharedPreferences files named by flags. registerListeners checks that the feature
 * flag is on and parses the list of files to watch. It registers one PreferenceListener for each
 * file name not seen before, then records a snapshot of the parsed file map. The listener map,
 * keyed by file name, and the snapshot list are both updated under this object's lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SharedPreferencesManager {
  public final Context context;
  public final HashMap listeners = new HashMap();
  public final ArrayList snapshots = new ArrayList();

  public SharedPreferencesManager(Context context) {
    this.context = context;
  }

  /**
   * Returns the live list, not a copy, so callers see snapshots added later.
   */
  public static List getSnapshots(SharedPreferencesManager manager) {
    return manager.snapshots;
  }

  public final void registerListeners() {
    FlagHolder flags = FlagHolder.INSTANCE;
    // With the flag off, no listener is registered and no snapshot is added.
    if (!(Boolean) flags.values.get(FlagKeys.SHARED_PREFS_FLAG)) {
      return;
    }

    PreferenceUtils preferenceUtils = AppHolder.INSTANCE.preferenceUtils;
    HashMap fileNames =
        PreferenceUtils.parseFileNames((String) flags.values.get(FlagKeys.SHARED_PREFS_FILES));

    for (String fileName : (Set<String>) fileNames.keySet()) {
      synchronized (this) {
        // Checking and inserting under the same lock means a file name repeated within a call or
        // across calls gets only one listener.
        if (!this.listeners.containsKey(fileName)) {
          // "__default__" selects the app's default preferences file
          SharedPreferences sharedPreferences =
              Objects.equals(fileName, "__default__")
                  ? PreferenceManager.getDefaultSharedPreferences(context)
                  : context.getSharedPreferences(fileName, 0);

          PreferenceListener preferenceListener = new PreferenceListener(this, fileName);
          this.listeners.put(fileName, preferenceListener);
          sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        }
      }
    }

    // A snapshot is added on every call that passes the flag check, even when every file already
    // had a listener.
    PreferenceSnapshot snapshot = new PreferenceSnapshot(fileNames);
    synchronized (this) {
      this.snapshots.add(snapshot);
    }
  }
}
