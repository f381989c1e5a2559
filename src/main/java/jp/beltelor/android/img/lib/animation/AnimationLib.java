package jp.beltelor.android.img.lib.animation;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transitions for the detail pager and the expand/collapse animation of the settings menus.
 */
public class AnimationLib {

	/**
	 * The "delayed" transition moves each page away from the centre by an extra 1 / DELAY_DIVISOR of
	 * its distance, so the leaving page hurries off and the arriving one trails the swipe.
	 */
	private static final float DELAY_DIVISOR = 1.1f;

	/**
	 * The arriving page of the fade transition grows from 1 - 1 / FADE_SCALE_DIVISOR (0.8) to full
	 * size.
	 */
	private static final float FADE_SCALE_DIVISOR = 5f;

	/**
	 * The arriving page stays invisible while it is more than 1 / FADE_ALPHA_FACTOR (two thirds) of a
	 * page away, and is fully opaque once centred.
	 */
	private static final float FADE_ALPHA_FACTOR = 1.5f;

	private AnimationLib() {
	}

	/**
	 * Fade (API 21 and later). The current page slides away as usual and uncovers the next one, which
	 * stays in place while it grows and fades in. translationZ keeps the arriving page under the
	 * leaving one, because the pager otherwise draws the later page on top.
	 */
	public static ViewPager2.PageTransformer getFadeTransferLolipop() {
		return new ViewPager2.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				fade(page, position);
				page.setTranslationZ(0 < position && position < 1 ? -1f : 0f);
			}
		};
	}

	/**
	 * The same fade without translationZ, for versions before API 21. There the arriving page is
	 * drawn over the leaving one.
	 */
	public static ViewPager2.PageTransformer getFadeTransfer() {
		return new ViewPager2.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				fade(page, position);
			}
		};
	}

	/**
	 * Pages within one page of the centre are pushed further out by their distance / DELAY_DIVISOR.
	 * Example: a page 0.5 of a width to the right is drawn about 0.95 of a width to the right.
	 */
	public static ViewPager2.PageTransformer getDelayedTransfer() {
		return new ViewPager2.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				if (-1 < position && position < 1) {
					page.setTranslationX(position * page.getWidth() / DELAY_DIVISOR);
				} else {
					page.setTranslationX(0);
				}
			}
		};
	}

	/**
	 * position is 0 for the centred page, -1 one page to the left and 1 one page to the right. Only
	 * the page arriving from the right (0 < position < 1) is changed; every other page is reset,
	 * so settled neighbours stay off screen and cannot take the centred page's touches.
	 */
	private static void fade(View page, float position) {
		if (0 < position && position < 1) {
			// Cancels the pager's scrolling, so the page stays where the centred page is.
			page.setTranslationX(-position * page.getWidth());
			float scale = 1 - position / FADE_SCALE_DIVISOR;
			page.setScaleX(scale);
			page.setScaleY(scale);
			page.setAlpha(Math.max(0f, 1 - position * FADE_ALPHA_FACTOR));
		} else {
			page.setTranslationX(0);
			page.setScaleX(1);
			page.setScaleY(1);
			page.setAlpha(1);
		}
	}

	/**
	 * Height animations for menu rows: expand grows a view from 0 to its content height and shows
	 * it, collapse shrinks it to 0 and hides it (GONE).
	 */
	public static class MenuAnimator {

		/**
		 * Shared by every view. While one expand or collapse runs (config_mediumAnimTime from its
		 * start), expand and collapse calls are dropped, so a fast double tap cannot start a second
		 * animation on top of the first. The Force variants skip this check for callers that
		 * animate several rows at once.
		 */
		private static long sLastStartTime = 0;

		private MenuAnimator() {
		}

		public static void expand(View view) {
			if (isRunning(view.getContext())) {
				return;
			}
			sLastStartTime = SystemClock.uptimeMillis();
			startExpand(view);
		}

		public static void expandForce(View view) {
			sLastStartTime = SystemClock.uptimeMillis();
			startExpand(view);
		}

		public static void collapse(View view) {
			collapse(view, false);
		}

		/**
		 * @param delay true starts the collapse after config_shortAnimTime, so a row just chosen
		 *              inside the menu is still seen before the menu closes
		 */
		public static void collapse(View view, boolean delay) {
			if (isRunning(view.getContext())) {
				return;
			}
			sLastStartTime = SystemClock.uptimeMillis();
			startCollapse(view, delay);
		}

		public static void collapseForce(View view) {
			sLastStartTime = SystemClock.uptimeMillis();
			startCollapse(view, false);
		}

		private static boolean isRunning(Context context) {
			int duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
			return sLastStartTime + duration > SystemClock.uptimeMillis();
		}

		private static void startExpand(final View view) {
			// Measured against the parent's width with unlimited height, which gives the height
			// the content wants even while the view is GONE.
			final View parent = (View) view.getParent();
			final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
			final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			view.measure(widthSpec, heightSpec);
			final int targetHeight = view.getMeasuredHeight();

			// Starts from 0, so the view does not flash at full height for one frame.
			view.getLayoutParams().height = 0;
			view.setVisibility(View.VISIBLE);
			Animation animation = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					// The last frame goes back to WRAP_CONTENT, so the view can still resize later.
					view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
							: (int) (targetHeight * interpolatedTime);
					view.requestLayout();
				}

				@Override
				public boolean willChangeBounds() {
					return true;
				}
			};
			animation.setDuration(view.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime));
			view.startAnimation(animation);
		}

		private static void startCollapse(final View view, boolean delay) {
			final int initialHeight = view.getMeasuredHeight();
			Animation animation = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					if (interpolatedTime >= 1) {
						// Hidden at the end, and the height is given back to the content for the
						// next expand.
						view.setVisibility(View.GONE);
						view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
					} else {
						view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					}
					view.requestLayout();
				}

				@Override
				public boolean willChangeBounds() {
					return true;
				}
			};
			animation.setDuration(view.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime));
			if (delay) {
				animation.setStartOffset(view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
			}
			view.startAnimation(animation);
		}
	}
}
