/*
 * Wraps a preferences DataStore for app-rating data. The constructor builds a SettingsFlow with
 * index 0 over the store's data, passed through a PreferencesTransform constructed with 3.
 * updateValue writes a launch count through ResultUiHelpers.updateStore using a SaveLaunchTimes
 * action.
 */
package app.rating;

import checks.ResultRenderers;
import continuation.Continuation;
import core.UnitValue;
import datastore.DataStore;
import flow.Flow;
import flow.TransformFlow;
import helpers.ResultUiHelpers;
import intrinsics.CoroutineSingletons;
import preferences.PreferencesTransform;

public final class AppRateRepository implements AppRateStore {
    public final DataStore dataStore;
    public final SettingsFlow flow;

    public AppRateRepository(DataStore dataStore) {
        ResultRenderers.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        Flow data = dataStore.data();
        PreferencesTransform transform = new PreferencesTransform(3, null);
        this.flow = new SettingsFlow(new TransformFlow(data, transform), this, 0);
    }

    public final Object updateValue(int i, Continuation continuation) {
        Object updateStore = ResultUiHelpers.updateStore(this.dataStore, new SaveLaunchTimes(i, null), continuation);
        // The suspension marker is handed back so the caller suspends too; any other result means
        // the write finished, and Unit is returned.
        if (updateStore == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateStore;
        }
        return UnitValue.INSTANCE;
    }
}
