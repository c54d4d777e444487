package com.tornevel.ui.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages within one page of centre shrink and fade. Scale bottoms out at 0.85 once the absolute
 * position is 0.15 or more. Alpha runs from 0.5 at that scale to 1 at full size, so scale 0.9
 * gives about 0.67.
 */
public class PageAnimator implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float ALPHA_FACTOR = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]

            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // The margins are the space freed by scaling. For a 1000 px wide page at scale 0.9,
            // horzMargin is 50.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The translation direction mirrors depending on which side of centre the page is on.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha((scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - ALPHA_FACTOR) + ALPHA_FACTOR);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);

        }
    }
}
