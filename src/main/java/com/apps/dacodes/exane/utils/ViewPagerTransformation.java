/*
 * Zooms and fades ViewPager pages by distance from center: position 0.2 gives scale and alpha 0.8,
 * position 0.5 gives scale 0.65 and alpha 0.5.
 */
package com.apps.dacodes.exane.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerTransformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View page, float position) {
        // Off-screen pages are dimmed to 0.4 with scale left as is.
        if (position < -1) {
            page.setAlpha(0.4f);
        } else if (position <= 1) {
            page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {
            page.setAlpha(0.4f);
        }
    }
}
