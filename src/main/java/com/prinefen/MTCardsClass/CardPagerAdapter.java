/*
 * Backs a ViewPager of transaction cards. addCardItem appends data, instantiateItem inflates and
 * fills a card, and the views list keeps the live CardView for each position so ShadowTransformer
 * can change its elevation. The items and views lists always have the same length, with null in
 * views wherever no card is currently inflated. Refund success on both server calls is judged from
 * ResponseString's shared status code being "0", not from the callback's result text.
 */
package com.prinefen.MTCardsClass;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.prinefen.MTAsync.AsyncMTSubmitOTP;
import com.prinefen.R;

import java.util.ArrayList;

/**
 * Transaction cards. On the refund screen a failed transaction's card offers Refund: a refund OTP is
 * sent to the sender and, once typed, EKO_TransactionRefund refunds it.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Status code that makes the Refund button visible; every other code hides it.
     */
    private static final int STATUS_FAILED = 2;

    private final Context context;
    /**
     * Layout inflated for each card; the protected constructor lets a subclass swap it, provided
     * the new layout keeps the ids looked up in instantiateItem.
     */
    private final int layoutId;
    private final ArrayList<CardItem> items = new ArrayList<>();
    /**
     * Same index as items; holds null until the pager instantiates that page, and null again after
     * destroyItem.
     */
    private final ArrayList<CardView> views = new ArrayList<>();
    /**
     * 0 means not yet known; it is taken from the first inflated card and then stays fixed.
     */
    private float baseElevation;

    public CardPagerAdapter(Context context) {
        this(context, R.layout.mt_card_fragment_adapter);
    }

    protected CardPagerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void addCardItem(CardItem item) {
        // A matching null slot keeps views as long as items, so views.set(position, ...) in
        // instantiateItem never goes out of bounds.
        items.add(item);
        views.add(null);
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page the pager has not inflated or has already destroyed, which
        // ShadowTransformer checks before use.
        return views.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(layoutId, container, false);
        // PagerAdapter leaves attaching the page to the adapter, so without this line the card
        // would never appear.
        container.addView(view);
        final CardItem item = items.get(position);
        text(view, R.id.mt_trnid, item.trnId);
        text(view, R.id.mt_trndate, item.trnDate);
        text(view, R.id.mt_cust_name, item.custName);
        text(view, R.id.mt_rec_name, item.recName);
        // Bank, account and channel share one line. For example, bankName "Bank A", acNo "1234"
        // and channel "IMPS" show as "Bank A - 1234 (IMPS)".
        text(view, R.id.mt_bank_ac_mode, item.bankName + " - " + item.acNo + " (" + item.channel + ")");
        text(view, R.id.mt_trnfee, item.trnFee);
        text(view, R.id.mt_status, item.status);
        text(view, R.id.mt_remark, item.remarks);
        text(view, R.id.mt_amount, item.amount);
        final View refund = view.findViewById(R.id.btn_submit);
        // A layout without btn_submit simply gets no refund wiring.
        if (refund != null) {
            // GONE rather than INVISIBLE, so cards that are not failed leave no blank space where
            // the button would be.
            refund.setVisibility(item.statusCode == STATUS_FAILED ? View.VISIBLE : View.GONE);
            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item and refund are final locals, so each listener acts on its own card's
                    // transaction id and button.
                    sendRefundOTP(item.trnId, refund);
                }
            });
        }
        CardView cardView = view.findViewById(R.id.cardView);
        // Read only once, from the first card inflated; later cards get the same maximum even if
        // their own layout elevation differs.
        if (baseElevation == 0) baseElevation = cardView.getCardElevation();
        // Reserving the maximum up front keeps the card's shadow padding from shifting while
        // ShadowTransformer raises it. For example, a base of 2 gives a maximum of 16.
        cardView.setMaxCardElevation(baseElevation * MAX_ELEVATION_FACTOR);
        // Records the live card so ShadowTransformer can reach it by position.
        views.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops ShadowTransformer from changing the elevation of a card that is
        // no longer attached.
        views.set(position, null);
    }

    private static void text(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(value);
    }

    private void sendRefundOTP(final String trnId, final View refund) {
        // Sends only the transaction id under EKO_ResendRefundOTP. The same method serves both the
        // first request and the dialog's resend link.
        new AsyncMTSubmitOTP(context, new callback() {
            @Override
            public void run(String result) {
                // The OTP dialog opens only when the server reports success; on failure only a
                // toast is shown.
                if (ResponseString.getStcode().equals("0")) {
                    BasePage.toastValidationMessage(context, result, com.norvalia.R.drawable.success);
                    showRefundOTP(trnId, refund);
                } else {
                    BasePage.toastValidationMessage(context, result, com.norvalia.R.drawable.error);
                }
            }
        }, trnId).onPreExecute("EKO_ResendRefundOTP");
    }

    private void showRefundOTP(final String trnId, final View refund) {
        // A new dialog is built on every successful OTP request, which is why the resend path
        // dismisses the current one first.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.customdilog_otp);
        ((TextView) dialog.findViewById(R.id.head_text)).setText("Refund OTP");
        final EditText editOTP = dialog.findViewById(R.id.otp);
        dialog.findViewById(R.id.btnVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = editOTP.getText().toString();
                // An empty OTP is rejected locally and no request is sent.
                if (otp.isEmpty()) {
                    BasePage.toastValidationMessage(context, "Please Enter OTP", com.norvalia.R.drawable.error);
                    return;
                }
                new AsyncTaskCommon(context, new callback() {
                    @Override
                    public void run(String result) {
                        if (ResponseString.getStcode().equals("0")) {
                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                            // Hiding the button on success stops this card view from offering a
                            // second refund.
                            refund.setVisibility(View.GONE);
                            // On failure the dialog stays open, so the user can correct the OTP or
                            // tap resend.
                            dialog.dismiss();
                        } else {
                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }, trnId, otp).onPreExecute("EKO_TransactionRefund");
            }
        });
        dialog.findViewById(R.id.resend_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before resending because a successful resend opens a fresh dialog of
                // its own.
                dialog.dismiss();
                sendRefundOTP(trnId, refund);
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
