/*
 * caseId picks what get() builds: 0 makes a ConsentStore from the source's Application, and any
 * other value checks the background executor and makes a ConsentFormState. ConsentComponent passes
 * 0 for the store and 1 for the form state.
 */
package app.consent;

import android.app.Application;

import checks.ResultRenderers;

public final class SwitchFactory implements Factory<Object> {
  public final int caseId;
  public final Provider<Application> source;

  public SwitchFactory(Factory source, int caseId) {
    this.caseId = caseId;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0:
        {
          Application application = source.get();
          return new ConsentStore(application);
        }
      default:
        ResultRenderers.checkNotNull(Threads.backgroundExecutor);
        return new ConsentFormState();
    }
  }
}
