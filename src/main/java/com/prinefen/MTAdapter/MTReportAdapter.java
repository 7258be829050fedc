/*
 * Card pager whose pages use the card_mtreport layout, with all behaviour inherited from
 * CardPagerAdapter.
 */
package com.prinefen.MTAdapter;

import android.content.Context;

import com.prinefen.MTCardsClass.CardPagerAdapter;
import com.prinefen.R;

/**
 * The report's transaction cards (card_mtreport).
 */
public class MTReportAdapter extends CardPagerAdapter {

    public MTReportAdapter(Context context) {
        super(context, R.layout.card_mtreport);
    }
}
