/*
 * Shows the members returned by the inherited GetList() in a ListView, one custom row per member.
 * The adapter's getView fills seven text fields of a bound row from each MemebrListGeSe, with no
 * other logic on this screen.
 */
package com.belnevik;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belnevik.databinding.MemberlistBinding;
import com.belnevik.databinding.MemberlistCustomRowBinding;
import com.norvalia.BeansLib.MemebrListGeSe;

/**
 * Lists the members fetched on the home page (BasePage.GetList()).
 */
public class MemberList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberlistBinding b = MemberlistBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(R.string.lbl_memberlst);

        b.listMemberlist.setAdapter(new ArrayAdapter<MemebrListGeSe>(this, R.layout.memberlist_custom_row, GetList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again rather than inflated, and all seven fields are set
                // each time, so no text from an earlier member carries over.
                MemberlistCustomRowBinding row = convertView == null
                        ? MemberlistCustomRowBinding.inflate(getLayoutInflater(), parent, false)
                        : MemberlistCustomRowBinding.bind(convertView);
                // Values go to the views as returned; balance, commission and DMR balance are
                // shown without formatting.
                MemebrListGeSe item = getItem(position);
                row.firmname.setText(item.getFirmName());
                row.membername.setText(item.getMemberName());
                row.membercode.setText(item.getMemberCode());
                row.mobNo.setText(item.getMobileNo());
                row.balance.setText(item.getBalance());
                row.discount.setText(item.getCommission());
                row.dmrBal.setText(item.getDmrBal());
                return row.getRoot();
            }
        });
    }
}
