package androidx.fragment.app;

/**
 * Base class of the app's fragments. It sits in the Fragment package so it can reach the host
 * directly, as Fragment.setHasOptionsMenu does.
 */
public class BaseFragment extends Fragment {

    /**
     * Asks the host activity to rebuild its options menu, so onPrepareOptionsMenu runs again. Does
     * nothing while the fragment is not added or is hidden, the same rule Fragment applies when
     * its menu changes.
     */
    public void invalidateOptionsMenu() {
        if (isAdded() && !isHidden()) {
            mHost.onSupportInvalidateOptionsMenu();
        }
    }
}
