package jp.beltelor.android.img.lib.animation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import jp.beltelor.android.img.utils.ViewAnimationUtils;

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
	 * Height animations for menu rows (see ViewAnimationUtils): expand grows a view to its content
	 * height and shows it, collapse shrinks it and hides it. The Force variants skip the busy check,
	 * for callers that animate several rows at once.
	 */
	public static class MenuAnimator {
		private MenuAnimator() {
		}

		public static void expand(View view) {
			ViewAnimationUtils.expand(view);
		}

		public static void expandForce(View view) {
			ViewAnimationUtils.expandForce(view);
		}

		public static void collapse(View view) {
			ViewAnimationUtils.collapse(view);
		}

		public static void collapse(View view, boolean delay) {
			ViewAnimationUtils.collapse(view, delay);
		}

		public static void collapseForce(View view) {
			ViewAnimationUtils.collapseForce(view, false);
		}
	}
}
