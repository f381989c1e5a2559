/*
 * Activity-scoped component holding a reference to the singleton component and one provider field.
 * The field is filled in by passing a new ViewModelComponentProvider to ua.a_2.a during
 * construction.
 */
package app.di;

public final class ActivityRetainedComponentImpl implements
        pa.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        ta.a_2
{
    public final ActivityRetainedComponentImpl self;

    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.self = this;
        this.singletonComponent = singletonComponentImpl;

        // Runs last in the constructor, so viewModelComponentProvider is set before the instance
        // is returned.
        initialize();
    }

    private final void initialize() {
        viewModelComponentProvider = ua.a_2.a(
                new ViewModelComponentProvider());
    }

    public va.a_2 viewModelComponentProvider;
}
