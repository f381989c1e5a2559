/*
 * Holds references to the singleton and activity-retained components and returns the list of view
 * model class names through a. Its constructor only stores the two components.
 */
package app.di;

import app.review.flow.ActivityEntryPoint;
import app.review.flow.ActivityInjector;

public final class ViewModelNames implements
        ra.a_2, ra.g_2,
        ta.a_2, ActivityInjector, ActivityEntryPoint
{

    public ViewModelNames(
            SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl
    ) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    // Fully qualified names of the view models that can be created here
    public n8.s_2 a() {
        // Passes six names as separate arguments and the other twelve in an array, eighteen in
        // all. The position of each name equals the SwitchingProvider id for that class, from
        // AppRatePreferencesViewModel at 0 to UrlSearchViewModel at 17. A name added or removed
        // here needs the same change to the switch cases and to the ids in ViewModelComponentImpl.
        return n8.s_2.u(
                "jp.beltelor.android.img.model.AppRatePreferencesViewModel",
                "jp.beltelor.android.img.model.AppSettingsViewModel",
                "jp.beltelor.android.img.model.BottomBarViewModel",
                "jp.beltelor.android.img.feature.result.image.ImageSearchViewModel",
                "jp.beltelor.android.img.app.activities.MainActivityViewModel",
                "jp.beltelor.android.img.model.NetworkImageViewModel",
                new String[]{
                        "jp.beltelor.android.img.feature.result.component.PageItemViewModel",
                        "jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel",
                        "jp.beltelor.android.img.feature.result.related.RelatedSearchViewModel",
                        "jp.beltelor.android.img.feature.result.ResultViewModel",
                        "jp.beltelor.android.img.feature.search.SearchPageViewModel",
                        "jp.beltelor.android.img.model.SearchSettingsViewModel",
                        "jp.beltelor.android.img.feature.settings.SettingsPageViewModel",
                        "jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel",
                        "jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel",
                        "jp.beltelor.android.img.feature.result.simple.SimpleSearchViewModel",
                        "jp.beltelor.android.img.model.UiStateViewModel",
                        "jp.beltelor.android.img.feature.result.url.UrlSearchViewModel"
                }
        );
    }

    /**
     * Assigned once in the constructor together with activityRetainedComponent and never
     * reassigned.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
}
