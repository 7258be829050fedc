package com.prinefen.MTCardsClass;

import androidx.cardview.widget.CardView;

/**
 * A pager of cards that ShadowTransformer raises as they come to the centre.
 */
public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
