/*
 * Lists each member's outstanding figures as plain text rows built from the static
 * AsynctaskMemberOutstanding.outstandingArray, which must be filled before this screen opens; an
 * empty array gives an empty list.
 */
package com.belnevik;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.belnevik.databinding.MemberoutstandingBinding;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BeansLib.MOutstandingGeSe;

import java.util.ArrayList;

/**
 * Lists the rows of the last GetMemberOutstanding call.
 */
public class MemberOutstanding extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberoutstandingBinding b = MemberoutstandingBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.moutstanding);

        ArrayList<String> rows = new ArrayList<>();
        for (MOutstandingGeSe item : AsynctaskMemberOutstanding.outstandingArray) {
            // Three lines per member, e.g. "Firm (M01)", "Refill 100  Received 50  Debit 20",
            // "Outstanding 70"; values are joined as returned, nothing is computed here.
            rows.add(item.getFirmName() + " (" + item.getMemberCode() + ")\nRefill " + item.getRefill() + "  Received "
                    + item.getReceived() + "  Debit " + item.getDebit() + "\nOutstanding " + item.getOutstanding());
        }
        b.listMoutstanding.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
