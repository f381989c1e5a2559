/*
 * Animates a view's height open or shut, expanding from zero to its measured height and collapsing
 * to GONE. All entry points share lastStartTime, one global timestamp. expand and collapse do
 * nothing while any animation started here is still inside its medium-duration window, and the
 * Force variants start regardless and reset that window.
 */
package jp.beltelor.android.img.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimationUtils {

    /**
     * Uptime in milliseconds of the latest expandForce or collapseForce call; zero means no
     * animation has started.
     */
    private static long lastStartTime = 0;

    public static boolean isRunning(Context context) {
        long currentTime = SystemClock.uptimeMillis();
        int duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Busy while now is less than start plus duration; if the duration were 400, a start at
        // uptime 1000 would block calls until uptime 1400, and at exactly 1400 this returns false.
        if (lastStartTime + duration > currentTime) {
            return true;
        } else {
            return false;
        }
    }

    public static void expand(final View view) {
        if (isRunning(view.getContext())) {
            return;
        }
        expandForce(view);
    }

    /**
     * Skips the busy check, for callers that animate several views at once.
     */
    public static void expandForce(final View view) {
        lastStartTime = SystemClock.uptimeMillis();
        // Measures with the parent's current width as exact and no height limit, to find the
        // height the view wants; the parent must be a View that has already been laid out, or the
        // width is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Height is set to 0 before the view is made visible, so it appears empty and grows
        // instead of flashing at full size for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation expandAni = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to WRAP_CONTENT, so the view keeps
                // resizing with its content instead of staying at the measured pixel height.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expandAni.setDuration(view.getContext().getResources()
                .getInteger(android.R.integer.config_mediumAnimTime));
        view.startAnimation(expandAni);
    }

    public static void collapse(final View view) {
        collapse(view, false);
    }

    public static void collapse(final View view, boolean delay) {
        if (isRunning(view.getContext())) {
            return;
        }
        collapseForce(view, delay);
    }

    /**
     * Skips the busy check, for callers that animate several views at once.
     */
    public static void collapseForce(final View view, boolean delay) {
        lastStartTime = SystemClock.uptimeMillis();
        // Uses the height from the view's last measure pass, so the view should already be laid
        // out; for example, 200 px at interpolatedTime 0.25 gives 200 - 50 = 150.
        final int initialHeight = view.getMeasuredHeight();
        Animation collapseAni = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view instead of setting its height to 0; expandForce
                // resets the height left in the layout params the next time it runs.
                if (interpolatedTime >= 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        collapseAni.setDuration(view.getContext().getResources()
                .getInteger(android.R.integer.config_mediumAnimTime));
        // With delay, shrinking waits for the short animation time, but lastStartTime was already
        // set at the call, so the busy window starts counting before the shrink does.
        if (delay) {
            collapseAni.setStartOffset(view.getContext().getResources()
                    .getInteger(android.R.integer.config_shortAnimTime));
        }
        view.startAnimation(collapseAni);
    }
}
