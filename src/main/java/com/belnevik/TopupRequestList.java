/*
 * Turns the static topupRequestArray filled by AsynctaskTopupRequestList into an expandable list.
 * Each request becomes one group card, and each group has an empty child list, so nothing expands
 * beneath it. The array is read once in onCreate; later changes to it do not reach this adapter.
 */
package com.belnevik;

import android.os.Bundle;
import android.widget.SimpleExpandableListAdapter;

import com.belnevik.databinding.TopuprequestlistBinding;
import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BeansLib.TRLDefaultGeSe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the top-up requests of the last GetTopupRequestList call (card_item_topuplist rows).
 */
public class TopupRequestList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopuprequestlistBinding b = TopuprequestlistBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.topuprequestlist);

        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // An empty array yields no groups, so the list shows nothing.
        for (TRLDefaultGeSe item : AsynctaskTopupRequestList.topupRequestArray) {
            Map<String, String> row = new HashMap<>();
            row.put("fname", item.getFirmName());
            row.put("oAmount", item.getOrderAmt());
            row.put("oDate", item.getOrderDate());
            row.put("pmode", item.getPaymentMode());
            row.put("tamount", item.getTopupAmt());
            row.put("twallet", item.getWalletName());
            groups.add(row);
            // SimpleExpandableListAdapter needs one child list per group at the same index; an
            // empty list keeps that pairing and gives the group no children.
            children.add(new ArrayList<Map<String, String>>());
        }
        // The from and to arrays pair by position: fname goes to R.id.fname, oAmount to o_amount,
        // oDate to o_date, pmode to pmode, tamount to tamount, and twallet to twallet.
        String[] from = {"fname", "oAmount", "oDate", "pmode", "tamount", "twallet"};
        int[] to = {R.id.fname, R.id.o_amount, R.id.o_date, R.id.pmode, R.id.tamount, R.id.twallet};
        // The child layout and the empty from and to arrays satisfy the constructor; they are
        // never bound because every child list is empty.
        b.expList.setAdapter(new SimpleExpandableListAdapter(this, groups, R.layout.card_item_topuplist, from, to,
                children, android.R.layout.simple_list_item_1, new String[0], new int[0]));
    }
}
