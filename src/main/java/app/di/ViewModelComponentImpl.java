/*
 * Per-view-model component that creates one SwitchingProvider for each view model id from 0 to 17
 * and stores them in named fields. The providers are not passed through ua.a_2.a, as the singleton
 * fields are. Each get on them therefore runs the switch again and returns a new view model. The
 * ids must stay aligned with the cases in SwitchingProvider and the name order in ViewModelNames.
 */
package app.di;

public final class ViewModelComponentImpl implements
        ra.e_2, ta.a_2
{
    public ViewModelComponentImpl(
            SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl
    ) {
        initialize(singletonComponentImpl);
    }

    /**
     * Only the singleton component reaches the providers. Each field's id selects the matching
     * case in SwitchingProvider, for example urlSearchProvider uses id 17 and so builds
     * UrlSearchViewModel with its own client.
     */
    private final void initialize(SingletonComponentImpl singletonComponent) {
        // Id 0 maps to AppRatePreferencesViewModel, matching the first name in ViewModelNames.
        appRateProvider
                = new SwitchingProvider(
                singletonComponent,
                0);

        appSettingsProvider
                = new SwitchingProvider(
                singletonComponent,
                1);

        bottomBarProvider
                = new SwitchingProvider(
                singletonComponent,
                2);

        imageSearchProvider
                = new SwitchingProvider(
                singletonComponent,
                3);

        mainActivityProvider
                = new SwitchingProvider(
                singletonComponent,
                4);

        networkImageProvider
                = new SwitchingProvider(
                singletonComponent,
                5);

        pageItemProvider
                = new SwitchingProvider(
                singletonComponent,
                6);

        relatedSearchExProvider
                = new SwitchingProvider(
                singletonComponent,
                7);

        relatedSearchProvider
                = new SwitchingProvider(
                singletonComponent,
                8);

        resultProvider
                = new SwitchingProvider(
                singletonComponent,
                9);

        searchPageProvider
                = new SwitchingProvider(
                singletonComponent,
                10);

        searchSettingsProvider
                = new SwitchingProvider(
                singletonComponent,
                11);

        settingsPageProvider
                = new SwitchingProvider(
                singletonComponent,
                12);

        similarSearchProvider
                = new SwitchingProvider(
                singletonComponent,
                13);

        simpleSearchExProvider
                = new SwitchingProvider(
                singletonComponent,
                14);

        simpleSearchProvider
                = new SwitchingProvider(
                singletonComponent,
                15);

        uiStateProvider
                = new SwitchingProvider(
                singletonComponent,
                16);

        // Highest valid id. A provider added after it would need id 18 and a new case, or get
        // throws AssertionError.
        urlSearchProvider
                = new SwitchingProvider(
                singletonComponent,
                17);
    }

    public SwitchingProvider appRateProvider;

    public SwitchingProvider appSettingsProvider;

    public SwitchingProvider bottomBarProvider;

    public SwitchingProvider imageSearchProvider;

    public SwitchingProvider mainActivityProvider;

    public SwitchingProvider networkImageProvider;

    public SwitchingProvider pageItemProvider;

    public SwitchingProvider relatedSearchExProvider;

    public SwitchingProvider relatedSearchProvider;

    public SwitchingProvider resultProvider;

    public SwitchingProvider searchPageProvider;

    public SwitchingProvider searchSettingsProvider;

    public SwitchingProvider settingsPageProvider;

    public SwitchingProvider similarSearchProvider;

    public SwitchingProvider simpleSearchExProvider;

    public SwitchingProvider simpleSearchProvider;

    public SwitchingProvider uiStateProvider;

    public SwitchingProvider urlSearchProvider;
}
