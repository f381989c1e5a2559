/*
 * Wraps FragmentManager calls so failures are swallowed, and adds fragments with an optional slide
 * animation and back stack entry.
 */
package jp.beltelor.android.img.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.beltelor.android.img.R;

public class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * IllegalStateException and IllegalArgumentException from popBackStack are swallowed, so the
     * call returns without popping and without telling the caller.
     */
    public static void popBackStackSafety(FragmentManager fragmentManager) {
        try {
            fragmentManager.popBackStack();
        } catch (IllegalStateException e) {
        } catch (IllegalArgumentException e) {
        }
    }

    public static void add(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String tag, boolean backStack) {
        add(fragmentManager, containerViewId, fragment, tag, backStack, false);
    }

    public static void add(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String tag, boolean backStack, boolean anim) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (anim) {
            // Only the enter and pop-exit animations are set; the zeros mean no animation for the
            // fragment being covered or for the one returning on pop.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down);
        }

        fragmentTransaction.add(containerViewId, fragment, tag);
        if (backStack) {
            // The tag doubles as the back stack entry name, so popBackStack with that name can
            // return to this point.
            fragmentTransaction.addToBackStack(tag);
        }
        try {
            // If commit throws, the transaction is dropped with no error, so the fragment is never
            // added.
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
        } catch (IllegalArgumentException e) {
        }
    }
}
