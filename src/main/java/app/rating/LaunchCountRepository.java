/*
 * Exposes launch-count data from a preferences DataStore as a SettingsFlow with index 1. That flow
 * reads the store's data through a PreferencesTransform constructed with 4, with this repository
 * as the relay owner.
 */
package app.rating;

import checks.ResultRenderers;
import datastore.DataStore;
import flow.Flow;
import flow.TransformFlow;
import preferences.PreferencesTransform;

public final class LaunchCountRepository implements SettingsStore {
    public final DataStore dataStore;
    public final SettingsFlow flow;

    public LaunchCountRepository(DataStore dataStore) {
        ResultRenderers.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        Flow data = dataStore.data();
        PreferencesTransform transform = new PreferencesTransform(4, null);
        this.flow = new SettingsFlow(new TransformFlow(data, transform), this, 1);
    }
}
