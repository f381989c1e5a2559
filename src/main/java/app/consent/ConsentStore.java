/*
 * Opens a fixed-name preferences file in private mode (0) and loads its "written_values" string
 * set into a HashSet. ConsentResetter later reads and empties that set. A missing set yields an
 * empty HashSet. The static block builds a set of four key names when the class loads.
 */
package app.consent;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;

public final class ConsentStore {
  public final Application application;
  public final SharedPreferences preferences;
  public final HashSet<String> writtenValues;

  static {
    ImmutableSet.create(
        4, "IABTCF_TCString", "IABGPP_HDR_GppString", "IABGPP_GppSID", "IABUSPrivacy_String");
  }

  public ConsentStore(Application application) {
    this.application = application;
    SharedPreferences newPrefs = application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0);
    this.preferences = newPrefs;
    // Copying is needed because a set returned by getStringSet must not be modified.
    this.writtenValues = new HashSet<>(newPrefs.getStringSet("written_values", Collections.emptySet()));
  }
}
