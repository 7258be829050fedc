/*
 * Fixed set of display values for one transaction card, handed to CardPagerAdapter.addCardItem and
 * read when the card is inflated.
 */
package com.prinefen.MTCardsClass;

/**
 * One transaction card of the refund and report pagers.
 */
public class CardItem {

    /**
     * Package-private finals that CardPagerAdapter, in the same package, reads directly instead of
     * through getters.
     */
    final String trnId, trnDate, custName, recName, bankName, acNo, trnFee, channel, status, remarks, amount;
    /**
     * CardPagerAdapter shows the Refund button only when this equals 2.
     */
    final int statusCode;

    public CardItem(String trnId, String trnDate, String custName, String recName, String bankName, String acNo,
                    String trnFee, String channel, String status, String remarks, String amount, int statusCode) {
        this.trnId = trnId;
        this.trnDate = trnDate;
        this.custName = custName;
        this.recName = recName;
        this.bankName = bankName;
        this.acNo = acNo;
        this.trnFee = trnFee;
        this.channel = channel;
        this.status = status;
        this.remarks = remarks;
        this.amount = amount;
        this.statusCode = statusCode;
    }
}
