/*
 * Returns a new ra.h_2 on every get call and holds no state.
 */
package app.di;

public final class ViewModelComponentProvider implements va.a_2 {
    @Override
    public Object get() {
        return new ra.h_2();
    }
}
