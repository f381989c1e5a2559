/*
 * Wipes stored consent data. It clears the holder's reference, removes every recorded key from the
 * SharedPreferences file that key names, empties the recorded-key set and deletes three entries
 * from the store's own preferences. Edits are batched by file, so each file gets one editor and
 * one apply. The lock object only makes the call wait for any thread currently inside a block
 * synchronized on it.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import common.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ConsentResetter {

  public final ConsentStore store;
  public final ConsentHolder holder;
  public final Object lock = new Object();

  public ConsentResetter(ConsentStore store, ConsentHolder holder) {
    this.store = store;
    this.holder = holder;
  }

  public final void clearAll() {
    holder.holder.set(null);
    HashSet<String> keys = store.writtenValues;
    Context context = store.application;
    HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();
    for (String key : keys) {
      String fileName = null;
      String prefKey = null;
      Pair entry = null;
      // A key is either "name" in the default preferences file or "file/name".
      if (!TextUtils.isEmpty(key)) {
        // Limit -1 keeps empty trailing parts, so "file/" splits into two parts with an empty name
        // and is rejected below; "a/b/c" gives three parts and is rejected too.
        String[] parts = key.split("/", -1);
        int length = parts.length;
        if (length == 1) {
          String packageName = String.valueOf(context.getPackageName());
          prefKey = parts[0];
          // A bare key such as "x" goes to "<package>_preferences", the file name Android uses for
          // an app's default preferences.
          fileName = packageName.concat("_preferences");
        } else if (length == 2) {
          fileName = parts[0];
          prefKey = parts[1];
        }
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(prefKey)) {
          entry = new Pair(fileName, prefKey);
        }
      }
      if (entry == null) {
        Log.d("UserMessagingPlatform", "clearKeys: unable to process key: ".concat(String.valueOf(key)));
      } else {
        String file = (String) entry.first;
        // Reusing one editor per file puts several keys from the same file into a single apply.
        if (!editors.containsKey(file)) {
          editors.put(file, context.getSharedPreferences(file, 0).edit());
        }
        editors.get(file).remove((String) entry.second);
      }
    }
    Iterator<SharedPreferences.Editor> iterator = editors.values().iterator();
    while (iterator.hasNext()) {
      iterator.next().apply();
    }
    // This is the same HashSet the store holds, so the store sees it empty too.
    keys.clear();
    store.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
    // Waits for any current holder of the lock to finish.
    synchronized (lock) {
    }
  }
}
