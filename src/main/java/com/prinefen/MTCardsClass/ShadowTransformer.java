/*
 * Raises the card being scrolled toward and lowers the card being left. It registers itself on the
 * pager in the constructor and rescales elevations on every scroll event, using the adapter's base
 * elevation and CardAdapter.MAX_ELEVATION_FACTOR.
 */
package com.prinefen.MTCardsClass;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card being scrolled to and lowers the one being left.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final CardAdapter adapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = adapter.getBaseElevation();
        // With base 2 and factor 8, the leaving card goes from 16 at offset 0 down to 2 at offset
        // 1, while the next card rises from 2 to 16. At offset 0.5 both cards sit at 9.
        elevate(position, base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - positionOffset));
        // The last page has no following card to raise.
        if (position + 1 < adapter.getCount())
            elevate(position + 1, base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * positionOffset);
    }

    private void elevate(int position, float elevation) {
        CardView card = adapter.getCardViewAt(position);
        // Pages not currently inflated have null views and are skipped.
        if (card != null) card.setCardElevation(elevation);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
