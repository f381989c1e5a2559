/*
 * Builds a request body from the image-search filters and query saved in the default
 * SharedPreferences. create() reads each stored setting id, turns it into a GoogleSearchSettings
 * value, and places the values at fixed positions in nested JSONArrays. Active filters are joined
 * into one comma-separated options string. The inner array is then embedded as serialized text
 * inside the outer array.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;

import org.json.JSONArray;

public class CreateParameter {
	public static final String TAG = CreateParameter.class.getSimpleName();
	
	// Builds the nested JSON request payload from the saved search settings.
	public static String create(Context context) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Each filter is stored as an int id and mapped back through create(); a missing key falls
		// back to the ANY, OFF or NotFiltered id, so a fresh install gets no filtering.
		final GoogleSearchSettings.Size size = GoogleSearchSettings.Size.create(preferences.getInt("size", GoogleSearchSettings.Size.ANY.getId()));
		final GoogleSearchSettings.Color color = GoogleSearchSettings.Color.create(preferences.getInt("color", GoogleSearchSettings.Color.ANY.getId()));
		final GoogleSearchSettings.Type type = GoogleSearchSettings.Type.create(preferences.getInt("type", GoogleSearchSettings.Type.ANY.getId()));
		final GoogleSearchSettings.LastUpdate time = GoogleSearchSettings.LastUpdate.create(preferences.getInt("period", GoogleSearchSettings.LastUpdate.ANY.getId()));
		final GoogleSearchSettings.AspectRatio ratio = GoogleSearchSettings.AspectRatio.create(preferences.getInt("aspect_ratio", GoogleSearchSettings.AspectRatio.ANY.getId()));
		final GoogleSearchSettings.FileType fileType = GoogleSearchSettings.FileType.create(preferences.getInt("file_type", GoogleSearchSettings.FileType.ANY.getId()));
		final GoogleSearchSettings.SafeSearch safeSearch = GoogleSearchSettings.SafeSearch.create(preferences.getInt("safe_search", GoogleSearchSettings.SafeSearch.OFF.getId()));
		final GoogleSearchSettings.UsageRights licenseFilter = GoogleSearchSettings.UsageRights.create(preferences.getInt("usage_rights", GoogleSearchSettings.UsageRights.NotFiltered.getId()));

		String query = preferences.getString("search_query", null);
		String simgPrefix = preferences.getString("similar_image_prefix", null);
		String simgId = preferences.getString("similar_image_id", null);
		String searchByImageSimg = preferences.getString("search_by_iamge_simg", null);
		// Integer division turns the stored start offset into a page index: 0 to 99 give 0, and
		// 250 gives 2.
		int page = preferences.getInt("search_start", 0) / 100;
		preferences.getString("ei", null);
		preferences.getString("host", null);
		// This is the language code of the device's default locale, for example "ja", not a
		// country code.
		String gl = Locale.getDefault().getLanguage();

		// The nesting is postParam1 = [postParam2], postParam2 = [postParam3], and postParam3
		// holds the marker string, the serialized postParam4, null and "generic".
		JSONArray postParam1 = new JSONArray();
		JSONArray postParam2 = new JSONArray();
		postParam1.put(postParam2);

		JSONArray postParam3 = new JSONArray();
		postParam2.put(postParam3);

		postParam3.put("HoAMBc");
		
		// postParam4 and postParam5 carry fields only by index, so adding or removing any put call
		// shifts every later field.
		JSONArray postParam4 = new JSONArray();
		postParam4.put(null);
		postParam4.put(null);
		
		JSONArray postParam5 = new JSONArray();
		postParam5.put(page);
		postParam5.put(null);
		postParam5.put(0);
		postParam5.put(0);
		postParam5.put(0);
		postParam5.put(new JSONArray());
		postParam5.put(new JSONArray());
		postParam5.put(new JSONArray());
		postParam5.put(null);
		postParam5.put(null);
		postParam5.put(null);
		postParam5.put(0);

		postParam4.put(postParam5);
		postParam4.put("");

		// Filters are appended in a fixed order (time, size, type, color, ratio, file type, usage
		// rights), each separated by a comma; with only time and size set the result is
		// "timeQuery,sizeQuery".
		StringBuilder optionsBuilder = new StringBuilder();
		if (time != GoogleSearchSettings.LastUpdate.ANY) {
			initOptions(optionsBuilder);
			optionsBuilder.append(time.getQuery());
		}
		if (size != GoogleSearchSettings.Size.ANY) {
			initOptions(optionsBuilder);
			optionsBuilder.append(size.getQuery());
		}
		if (type != GoogleSearchSettings.Type.ANY) {
			initOptions(optionsBuilder);
			optionsBuilder.append(type.getQuery());
		}
		if (color != GoogleSearchSettings.Color.ANY) {
			initOptions(optionsBuilder);
			optionsBuilder.append(color.getQuery());
		}
		if (ratio != GoogleSearchSettings.AspectRatio.ANY) {
			initOptions(optionsBuilder);
			optionsBuilder.append(ratio.getQuery());
		}
		if (fileType != GoogleSearchSettings.FileType.ANY) {
			initOptions(optionsBuilder);
			optionsBuilder.append(fileType.getQuery());
		}
		if (licenseFilter != GoogleSearchSettings.UsageRights.NotFiltered) {
			initOptions(optionsBuilder);
			optionsBuilder.append(licenseFilter.getQuery());
		}

		// The prefix-plus-id pair is used only when both parts are stored, and it takes precedence
		// over search_by_iamge_simg; at most one similar-image term is added.
		if (simgPrefix != null && simgId != null) {
			initOptions(optionsBuilder);
			optionsBuilder.append(simgPrefix + simgId);
		} else if (searchByImageSimg != null) {
			initOptions(optionsBuilder);
			optionsBuilder.append(searchByImageSimg);
		}

		// This is an empty string when no filter is active.
		postParam4.put(optionsBuilder.toString());

		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);

		postParam4.put("");

		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put("");
		postParam4.put(null);
		postParam4.put(null);
		postParam4.put(null);

		JSONArray postParam6 = new JSONArray();
		postParam6.put(query);
		postParam6.put(gl);
		postParam6.put(null);
		// Only STRICT yields "active"; every other safe-search setting sends "images".
		if (safeSearch == GoogleSearchSettings.SafeSearch.STRICT)
			postParam6.put("active");
		else
			postParam6.put("images");
		postParam6.put("");
		postParam6.put("");
		postParam6.put("");
		postParam6.put("");
		postParam6.put("");
		postParam6.put(null);
		postParam6.put(null);
		postParam6.put("");
		postParam6.put("");
		postParam6.put("");
		postParam6.put("");

		postParam4.put(postParam6);

		// postParam4 is added as its JSON text, not as a nested array, so the final output
		// contains escaped JSON inside a JSON string.
		postParam3.put(postParam4.toString());

		postParam3.put(null);
		postParam3.put("generic");
		
		return postParam1.toString();
	}

	/**
	 * Adds a separating comma only when something is already present, so the first option gets no
	 * leading comma.
	 */
	private static void initOptions(StringBuilder options) {
		if (options.length() == 0) {
			return;
		}
		options.append(",");
	}
}
