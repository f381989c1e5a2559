/*
 * Wraps Firebase Remote Config behind static getters for ad settings. On first use it installs
 * defaults and starts a fetch-and-activate. Static state tracks the instance and whether a fetch
 * succeeded. Every getter goes through get(), which starts initialize again while no fetch has
 * succeeded, but returns without waiting. Reads made before completion therefore see defaults or
 * earlier activated values. JSON values are parsed on each call. Parse errors are sent to
 * Crashlytics and replaced with a fallback value.
 */
package jp.beltelor.android.img.support.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import jp.beltelor.android.img.lib.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigHelper {

    private static final String KEY_ADS_BANNER = "ads_banner_v1";
    private static final String KEY_ADS_BANNER_V2 = "ads_banner_v2";
    private static final String KEY_ADS_BANNER_REFRESH = "ads_banner_refresh";

    public static final String TAG = RemoteConfigHelper.class.getSimpleName();
    private static FirebaseRemoteConfig sConfig = null;
    /**
     * Written from the completion callback. It is true only after a fetchAndActivate call
     * succeeded.
     */
    private static boolean sFetched = false;

    public static void initialize() {
        initialize(null);
    }

    public static void initialize(final CompleteListener listener) {
        // When a fetch has already succeeded, the listener runs at once on the calling thread and
        // nothing is fetched again.
        if(null != sConfig && sFetched) {
            if(null != listener) {
                listener.onComplete();
            }
            return;
        }
        sConfig = FirebaseRemoteConfig.getInstance();

        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // The settings and defaults calls are asynchronous and are not awaited before
        // fetchAndActivate starts.
        sConfig.setConfigSettingsAsync(configSettings);

        // Only the v1 banner and refresh keys get defaults here. The v2 banner, ads_info and se
        // keys have no default set.
        Map<String, Object> defaultConfig = new HashMap<>();
        defaultConfig.put(KEY_ADS_BANNER, "[]");
        // The default refresh value is 60.
        defaultConfig.put(KEY_ADS_BANNER_REFRESH, 60 * 1);
        sConfig.setDefaultsAsync(defaultConfig);

        sConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // On failure the listener is never called. sFetched stays false, so the
                        // next getter call starts initialize again.
                        if(task.isSuccessful()) {
                            sFetched = true;
                            if(null != listener) {
                                listener.onComplete();
                            }
                        } else {
                            sFetched = false;
                        }
                    }
                });
    }

    /**
     * Each call made before a successful fetch starts another initialize and fetch. The instance
     * returned may still hold only defaults.
     */
    private static FirebaseRemoteConfig get() {
        if(!sFetched) {
            initialize();
        }
        return sConfig;
    }

    public static String adsBanner() {
        return get().getString(KEY_ADS_BANNER);
    }

    public static String adsBannerV2() {
        JSONArray adsBannerRatioJSONArray;
        try {
            adsBannerRatioJSONArray = new JSONArray(get().getString(KEY_ADS_BANNER_V2));

            int total = 0;
            for(int i = 0; i < adsBannerRatioJSONArray.length(); i++) {
                JSONObject item = adsBannerRatioJSONArray.getJSONObject(i);
                total += item.getInt("r");
            }

            // Weighted random pick by each entry's r. With weights [3,1] the total is 4 and
            // selectedIndex is 0 to 3. Values 0, 1 and 2 stop at the first entry (cursor 3), and 3
            // stops at the second (cursor 4).
            final int selectedIndex = (int) (total * Math.random());
            int cursor = 0;
            for(int i = 0; i < adsBannerRatioJSONArray.length(); i++) {
                JSONObject item = adsBannerRatioJSONArray.getJSONObject(i);
                cursor += item.getInt("r");
                if(cursor > selectedIndex) {
                    return item.getString("p");
                }
            }

            // Reached when no cursor exceeds selectedIndex, for example when all weights are 0. An
            // empty array makes this getJSONObject throw, and the catch below handles it.
            return adsBannerRatioJSONArray.getJSONObject(0).getString("p");
        } catch(JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Any parse error falls back to the v1 banner string.
        return get().getString(KEY_ADS_BANNER);
    }

    public static int adsBannerRefresh() {
        // The stored long is cast to int, so values outside the int range wrap around.
        return (int) get().getLong(KEY_ADS_BANNER_REFRESH);
    }

    /**
     * ads_info is parsed as a JSON object, and the nested object under key is returned. The result
     * is null when the key is absent or the text does not parse.
     */
    public static JSONObject getAdsInfo(String key) {
        String adsInfo = get().getString("ads_info");
        try {
            JSONObject json = new JSONObject(adsInfo);
            if(json.has(key)) {
                return json.getJSONObject(key);
            }
        } catch(JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return null;
    }

    /**
     * Returns null when the entry or the value key is missing, or when reading it throws.
     */
    public static String getAdsInfoString(String key, String valueKey) {
        JSONObject adsInfo = getAdsInfo(key);
        if(null != adsInfo && adsInfo.has(valueKey)) {
            try {
                return adsInfo.getString(valueKey);
            } catch(JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return null;
    }

    /**
     * Returns 0 when the entry or the value key is missing, or when the value cannot be read as an
     * int.
     */
    public static int getAdsInfoInt(String key, String valueKey) {
        JSONObject adsInfo = getAdsInfo(key);
        if(null != adsInfo && adsInfo.has(valueKey)) {
            try {
                return adsInfo.getInt(valueKey);
            } catch(JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return 0;
    }

    /**
     * Returns false when the entry or the value key is missing, or when the value cannot be read
     * as a boolean.
     */
    public static boolean getAdsInfoBoolean(String key, String valueKey) {
        JSONObject adsInfo = getAdsInfo(key);

        if(null != adsInfo && adsInfo.has(valueKey)) {
            try {
                return adsInfo.getBoolean(valueKey);
            } catch(JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return false;
    }

    /**
     * Reads the JSON under the se key and returns its g_ex flag. The result is false when that
     * text is empty or does not parse, or when the flag is missing, because getBoolean then
     * throws.
     */
    public static boolean useEx() {
        boolean dev = false;
        try {
            String configString = get().getString("se");
            if (!StringUtil.isEmpty(configString)) {
                JSONObject configJSON = new JSONObject(configString);
                dev = configJSON.getBoolean("g_ex");
            }
        } catch(JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return dev;
    }
}
