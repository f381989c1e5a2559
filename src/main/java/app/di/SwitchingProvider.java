/*
 * Builds one view model per call to get, choosing the class by the id fixed at construction. Ids 0
 * to 17 map to view models in the same order as the names in ViewModelNames. Dependencies come
 * from the singleton component's provider fields or from its static factories, and all of them are
 * fetched at the moment get runs. Nothing is cached here, so repeated calls return distinct view
 * models. Any id outside 0 to 17 is accepted by the constructor and fails only when get is called.
 */
package app.di;

import app.data.ApiRepository;
import app.data.ImageRepository;
import app.data.SearchPageDataRepository;
import app.data.SearchPageRepository;
import app.http.HttpClients;
import app.net.CookieStore;
import app.net.RequestInterceptor;
import app.page.PageRepository;
import app.rating.AppRatePreferencesRepository;
import app.rating.PageDataRepository;
import app.rating.ResultDataRepository;
import app.rating.RoomRepository;
import app.rating.SearchResultRepository;
import app.rating.SearchSettingsRepository;
import app.rating.SettingsStore;
import app.rating.UiStateStore;
import app.related.TagRepository;
import app.similar.SimilarSearchService;

import app.http.e0_2;
import app.http.f0_2;

import java.util.concurrent.TimeUnit;

import jp.beltelor.android.img.app.activities.MainActivityViewModel;
import jp.beltelor.android.img.feature.result.ResultViewModel;
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel;
import jp.beltelor.android.img.feature.result.url.UrlSearchViewModel;
import jp.beltelor.android.img.model.AppRatePreferencesViewModel;
import jp.beltelor.android.img.model.AppSettingsViewModel;
import jp.beltelor.android.img.model.BottomBarViewModel;
import jp.beltelor.android.img.model.UiStateViewModel;

public final class SwitchingProvider implements va.a_2 {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Chooses the case in get. ViewModelComponentImpl creates one instance for each value 0 to 17.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int providerId) {
        this.singletonComponent = singletonComponentImpl;
        this.providerId = providerId;
    }

    @Override
    public Object get() {
        SingletonComponentImpl component = singletonComponent;

        switch (providerId) {
            case 0:
                // Each cast relies on the provider field yielding that type. A different type
                // throws ClassCastException when the view model is requested, not when the
                // component is built.
                return new AppRatePreferencesViewModel((AppRatePreferencesRepository) component.mainRepoProvider.get());

            case 1:
                return new AppSettingsViewModel((SettingsStore) component.appSettingsRepoProvider.get());

            case 2:
                return new BottomBarViewModel();

            case 3:
                // createDataDir runs on every construction, so the existence check and possible
                // mkdirs repeat for each new view model.
                return new jp.beltelor.android.img.feature.result.image.ImageSearchViewModel(
                        SingletonComponentImpl.createDataDir(component),
                        HttpClients.defaultClient()
                );

            case 4:
                // createHttpClient runs per construction. Each MainActivityViewModel, and likewise
                // each SettingsPageViewModel in case 12, gets its own client with its own StatFs
                // query and g_2 over the shared data directory.
                return new MainActivityViewModel(
                        (RoomRepository) component.roomRepoProvider.get(),
                        SingletonComponentImpl.createDataDir(component),
                        SingletonComponentImpl.createHttpClient(component)
                );

            case 5:
                return new jp.beltelor.android.img.model.NetworkImageViewModel(
                        SingletonComponentImpl.createDataDir(component),
                        (ImageRepository) component.imageRepoProvider.get()
                );

            case 6:
                return new jp.beltelor.android.img.feature.result.component.PageItemViewModel(
                        SingletonComponentImpl.createDataDir(component),
                        (PageRepository) component.pageRepoProvider.get()
                );

            case 7:
                return new jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel(
                        (ApiRepository) component.apiRepoProvider.get(),
                        (SearchResultRepository) component.uiRepoProvider.get()
                );

            case 8:
                return new jp.beltelor.android.img.feature.result.related.RelatedSearchViewModel(
                        (ApiRepository) component.apiRepoProvider.get(),
                        (TagRepository) component.tagRepoProvider.get(),
                        (SearchResultRepository) component.uiRepoProvider.get()
                );

            case 9:
                return new ResultViewModel(
                        (SearchResultRepository) component.uiRepoProvider.get(),
                        (ResultDataRepository) component.resultDataProvider.get(),
                        (PageDataRepository) component.pageDataProvider.get()
                );

            case 10:
                // Argument order must follow the constructor: data directory, then the room,
                // search page, search page data and result repositories.
                return new jp.beltelor.android.img.feature.search.SearchPageViewModel(
                        SingletonComponentImpl.createDataDir(component),
                        (RoomRepository) component.roomRepoProvider.get(),
                        (SearchPageRepository) component.searchPageRepoProvider.get(),
                        (SearchPageDataRepository) component.searchPageDataProvider.get(),
                        (SearchResultRepository) component.uiRepoProvider.get()
                );

            case 11:
                return new jp.beltelor.android.img.model.SearchSettingsViewModel(
                        (SearchSettingsRepository) component.searchSettingsRepoProvider.get());

            case 12:
                return new jp.beltelor.android.img.feature.settings.SettingsPageViewModel(
                        (RoomRepository) component.roomRepoProvider.get(),
                        SingletonComponentImpl.createDataDir(component),
                        SingletonComponentImpl.createHttpClient(component)
                );

            case 13:
                return new SimilarSearchViewModel(
                        (ApiRepository) component.apiRepoProvider.get(),
                        (SimilarSearchService) component.similarSearchRepoProvider.get(),
                        (SearchResultRepository) component.uiRepoProvider.get()
                );

            case 14:
                return new jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel(
                        (ApiRepository) component.apiRepoProvider.get(),
                        (SearchResultRepository) component.uiRepoProvider.get()
                );

            case 15:
                return new jp.beltelor.android.img.feature.result.simple.SimpleSearchViewModel(
                        (ApiRepository) component.apiRepoProvider.get(),
                        (SearchResultRepository) component.uiRepoProvider.get()
                );

            case 16:
                return new UiStateViewModel((UiStateStore) component.uiStateRepoProvider.get());

            // Braces give the local variables their own scope inside the switch.
            case 17: {
                // Fetched before the client is built, so a failing provider stops creation before
                // any builder work.
                SearchResultRepository resultRepository = (SearchResultRepository) component.uiRepoProvider.get();
                CookieStore cookieStore = new CookieStore();
                // Builds a client with the same interceptor and timeout values as
                // createHttpClient. It assigns no k value and sets a CookieStore created here, so
                // each UrlSearchViewModel gets a fresh CookieStore.
                e0_2 builder = new e0_2();
                builder.c.add(new RequestInterceptor());
                // Timeouts in milliseconds
                TimeUnit unit = TimeUnit.MILLISECONDS;
                builder.s = ce.b_2.b(15000L, unit);
                builder.t = ce.b_2.b(20000L, unit);
                builder.u = ce.b_2.b(20000L, unit);
                builder.j = cookieStore;
                return new UrlSearchViewModel(
                        resultRepository,
                        new f0_2(builder)
                );
            }

            default:
                // Reports the unknown id in the error, for any value outside 0 to 17.
                throw new AssertionError(this.providerId);
        }
    }
}
