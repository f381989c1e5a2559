/*
 * Exposes UI state data from a preferences DataStore as a SettingsFlow with index 3. That flow
 * reads the store's data through a PreferencesTransform constructed with 6, with this repository
 * as the relay owner.
 */
package app.rating;

import checks.ResultRenderers;
import datastore.DataStore;
import flow.Flow;
import flow.TransformFlow;
import preferences.PreferencesTransform;

public final class UiStateRepository implements UiStateStore {
    public final DataStore dataStore;
    public final SettingsFlow flow;

    public UiStateRepository(DataStore dataStore) {
        ResultRenderers.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        Flow data = dataStore.data();
        PreferencesTransform transform = new PreferencesTransform(6, null);
        this.flow = new SettingsFlow(new TransformFlow(data, transform), this, 3);
    }
}
