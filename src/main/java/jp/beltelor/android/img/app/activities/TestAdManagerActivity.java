/*
 * Builds a test screen whose single button starts Google Mobile Ads initialization. When the SDK
 * reports that it has finished, the callback installs a fixed list of test device IDs as the ad
 * request configuration. The light or dark theme is picked from the stored setting before any view
 * is inflated.
 */
package jp.beltelor.android.img.app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.lib.pref.AppSettings;

public class TestAdManagerActivity extends AppCompatActivity {

    private static final String TAG = TestAdManagerActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView, because views inflated
        // earlier would keep the previous theme's attributes.
        if (AppSettings.Theme.isDarkTheme(this)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Light);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);

        findViewById(R.id.button_test_mediation).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The completion listener runs asynchronously once initialization ends, so
                        // the test-device configuration affects only ad requests made after that
                        // callback.
                        MobileAds.initialize(
                                TestAdManagerActivity.this,
                                new OnInitializationCompleteListener() {
                                    @Override
                                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                                        List<String> testDeviceIds = Arrays.asList("556721E9E29D609F9F056768224FD7CC");
                                        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                                        // setRequestConfiguration is process-wide, so these test
                                        // IDs apply to every later ad request in the app, not only
                                        // to this screen.
                                        MobileAds.setRequestConfiguration(configuration);
                                    }
                                });
                    }
                }
        );
    }

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SLOT_ID = "YOUR_SLOT_ID";
}
