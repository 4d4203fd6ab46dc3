package com.apps.dacodes.exane.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades and shrinks the pages beside the centred one. A centred page is drawn with maxAlpha and
 * full size; a page one width away with minAlpha and minScale; in between the values are linear.
 */
public class PagerTransformation implements ViewPager.PageTransformer {

    private final float maxAlpha;
    private final float minAlpha;
    private final float minScale;

    public PagerTransformation(float maxAlpha, float minAlpha, float minScale) {
        this.maxAlpha = maxAlpha;
        this.minAlpha = minAlpha;
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages further than one width away are treated as one width away.
        float offset = Math.min(Math.abs(position), 1);
        float scale = 1 - (1 - minScale) * offset;
        page.setAlpha(maxAlpha - (maxAlpha - minAlpha) * offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
