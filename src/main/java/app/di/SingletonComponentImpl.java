/*
 * Application-wide component that keeps the context holder and a set of provider fields. The
 * constructor stores the context first and then fills every provider field in initialize, each
 * from a SingletonSwitchingProvider bound to this component and given an id. The two static
 * factories read the context through the component to build the cache data directory and an HTTP
 * client. SwitchingProvider reads these provider fields and calls both factories when it builds
 * view models.
 */
package app.di;

import android.content.Context;
import android.os.StatFs;

import app.net.RequestInterceptor;
import app.rating.RepositoryEntryPoint;
import app.state.AppStateEntryPoint;
import app.state.StateHolderEntryPoint;
import app.state.StateStoreEntryPoint;

import app.http.e0_2;
import app.http.f0_2;
import app.http.g_2;

import com.google.android.gms.internal.measurement.o4_2;

import g6.b0_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class SingletonComponentImpl implements
        dagger.hilt.android.internal.managers.d_2,
        ta.a_2, IntPreferenceKeys, AppStateEntryPoint,
        StateStoreEntryPoint, StateHolderEntryPoint, RepositoryEntryPoint
{
    /**
     * Passed to each provider created in initialize so that every provider reaches fields through
     * this same instance.
     */
    public final SingletonComponentImpl self;

    public SingletonComponentImpl(i.a_2 contextModule) {
        this.self = this;
        // Must be assigned before initialize, because createDataDir and createHttpClient read the
        // context through this field.
        this.appContextHolder = contextModule;

        initialize();
    }

    /**
     * Ids 0 through 28 are each used exactly once, but the fields are not assigned in id order.
     * For example, dataDirProvider gets id 3 before pageRepoProvider gets id 2, so a field's
     * position here says nothing about its id.
     */
    private final void initialize() {
        preferencesProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 1));
        dataDirProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 3));
        pageRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 2));
        imageRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 4));
        va.a_2 provider = new SingletonSwitchingProvider(self, 0);
        Object sentinel = ua.b_2.c;
        // Unlike the other fields, the id-0 provider is not passed to ua.a_2.a. It is kept as is
        // when it is already a ua.b_2 or ua.a_2, and otherwise it is wrapped in a new ua.b_2.
        scopedRepoProvider = (provider instanceof ua.b_2 || provider instanceof ua.a_2) ? provider : new ua.b_2(provider);
        ratePreferencesRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 6));
        appSettingsRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 5));
        relatedSearchExRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 8));
        relatedRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 7));
        resultRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 10));
        searchRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 9));
        settingsRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 12));
        uiRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 11));
        simpleSearchExRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 14));
        searchSettingsRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 13));
        simpleSearchRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 16));
        mainRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 15));
        urlRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 18));
        roomRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 17));
        apiRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 19));
        tagRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 20));
        resultDataProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 21));
        similarRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 23));
        pageDataProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 22));
        searchPageRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 24));
        searchPageDataProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 25));
        similarSearchRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 26));
        cacheProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 28));
        uiStateRepoProvider = ua.a_2.a(
                new SingletonSwitchingProvider(self, 27));
    }

    /**
     * Builds a File for the "/data" path under the context's cache directory and creates the
     * directory when it is missing. Each call builds a fresh File for the same path.
     */
    public static File createDataDir(SingletonComponentImpl singletonComponentImpl) {
        Context context = singletonComponentImpl.appContextHolder.a;
        o4_2.A(context);
        String path = b0_2.D(context.getCacheDir().getAbsolutePath(), "/data");
        File dataDir = new File(path);
        // mkdirs runs only when the directory is absent. The File is returned whether or not
        // creation succeeded.
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        return dataDir;
    }

    /**
     * Each call builds a new builder and f0_2, so every caller gets its own client instance. The
     * client uses the same data directory as createDataDir, a cache size scaled to the volume, the
     * RequestInterceptor and three fixed timeout values.
     */
    public static f0_2 createHttpClient(SingletonComponentImpl singletonComponentImpl) {
        Context context = singletonComponentImpl.appContextHolder.a;
        o4_2.A(context);
        // Repeats the directory step so the path passed to StatFs and g_2 exists even when
        // createDataDir was never called.
        String path = b0_2.D(context.getCacheDir().getAbsolutePath(), "/data");
        File dataDir = new File(path);
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }

        // Kept as the final size when StatFs throws IllegalArgumentException.
        long cacheSize = 32 * 1024 * 1024L; // 32 MB by default

        try {
            StatFs stat = new StatFs(dataDir.getAbsolutePath());
            // Total bytes of the volume divided by 50. A 10 GiB volume (10737418240 bytes) gives
            // 214748364 bytes, about 205 MiB.
            long totalSize = stat.getBlockCountLong() * stat.getBlockSizeLong() / 50; // 2% of the volume's total space
            // Clamps the size to 32 MiB through 512 MiB. A 1 GiB volume gives about 20 MiB, which
            // is raised to 32 MiB. A 64 GiB volume gives about 1.3 GiB, which is cut to 512 MiB.
            cacheSize = Math.max(Math.min(totalSize, 512 * 1024 * 1024), 32 * 1024 * 1024);
        } catch (IllegalArgumentException ignore) {
            // Unable to collect the file space info
        }

        e0_2 builder = new e0_2();
        builder.c.add(new RequestInterceptor());
        // Timeouts in milliseconds
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The values 15000, 20000 and 20000 ms match those in SwitchingProvider case 17, so
        // changing one place leaves the other unchanged.
        builder.s = ce.b_2.b(15000L, unit);
        builder.t = ce.b_2.b(20000L, unit);
        builder.u = ce.b_2.b(20000L, unit);
        // g_2 receives the data directory and the clamped size computed above.
        builder.k = new g_2(dataDir, cacheSize);
        return new f0_2(builder);
    }

    /**
     * Its field a is read as the Context by both static factories.
     */
    public final i.a_2 appContextHolder;

    public va.a_2 preferencesProvider;

    public va.a_2 dataDirProvider;

    public va.a_2 pageRepoProvider;

    public va.a_2 imageRepoProvider;

    public va.a_2 scopedRepoProvider;

    public va.a_2 ratePreferencesRepoProvider;

    public va.a_2 appSettingsRepoProvider;

    public va.a_2 relatedSearchExRepoProvider;

    public va.a_2 relatedRepoProvider;

    public va.a_2 resultRepoProvider;

    public va.a_2 searchRepoProvider;

    public va.a_2 settingsRepoProvider;

    public va.a_2 uiRepoProvider;

    public va.a_2 simpleSearchExRepoProvider;

    public va.a_2 searchSettingsRepoProvider;

    public va.a_2 simpleSearchRepoProvider;

    public va.a_2 mainRepoProvider;

    public va.a_2 urlRepoProvider;

    public va.a_2 roomRepoProvider;

    public va.a_2 apiRepoProvider;

    public va.a_2 tagRepoProvider;

    public va.a_2 resultDataProvider;

    public va.a_2 similarRepoProvider;

    public va.a_2 pageDataProvider;

    public va.a_2 searchPageRepoProvider;

    public va.a_2 searchPageDataProvider;

    public va.a_2 similarSearchRepoProvider;

    public va.a_2 cacheProvider;

    public va.a_2 uiStateRepoProvider;
}
