/*
 * Exposes consent data from a preferences DataStore as a SettingsFlow with index 2. That flow
 * reads the store's data through a PreferencesTransform constructed with 5 and relays it with this
 * repository as owner.
 */
package app.rating;

import checks.ResultRenderers;
import datastore.DataStore;
import flow.Flow;
import flow.TransformFlow;
import preferences.PreferencesTransform;

public final class ConsentRepository implements ConsentStore {
    public final DataStore dataStore;
    public final SettingsFlow flow;

    public ConsentRepository(DataStore dataStore) {
        ResultRenderers.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        Flow data = dataStore.data();
        PreferencesTransform transform = new PreferencesTransform(5, null);
        this.flow = new SettingsFlow(new TransformFlow(data, transform), this, 2);
    }
}
