/*
 * Lists the remitter's beneficiaries, requesting them as soon as the view is built from the
 * "remitterName", "remitterMobileNo" and "amount" arguments. Each row shows a beneficiary's name
 * above its bank name and account number. The reply's JSON entries are kept in beneList in the
 * same order, so a tapped position picks the matching entry. A tap requests the transfer OTP
 * through the load-and-pay or the plain endpoint, chosen by ServiceActivity.isLoadAndPay. A reply
 * with response_code "1" replaces the service_frame content with DmtPayPayWorldFragment, passing
 * on the stateresp together with the remitter, beneficiary and amount.
 */
package it.services.pspwdmt.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import it.services.pspwdmt.R;
import it.services.pspwdmt.network.RetrofitClient;
import it.services.pspwdmt.utils.CustomPPIDialogs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The remitter's beneficiaries. A tap sends the transfer OTP for the amount in the arguments and
 * opens DmtPayPayWorldFragment.
 */
public class BeneListPayWorldFragment extends Fragment {

    private Context context;
    private ListView lvBene;
    /**
     * Parallel to the list view's rows: index i here is row i, because both are filled in the same
     * loop.
     */
    private final ArrayList<JSONObject> beneList = new ArrayList<>();
    String remitterName, remitterPhone, amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bene_list_ppi, container, false);
        context = requireContext();
        remitterName = getArguments().getString("remitterName");
        remitterPhone = getArguments().getString("remitterMobileNo");
        // Passed unchanged, as a string, to the OTP request and on to the next fragment.
        amount = getArguments().getString("amount");
        lvBene = view.findViewById(R.id.lv_bene);
        lvBene.setOnItemClickListener((parent, v, position, id) -> sendOtp(beneList.get(position)));
        getBeneList();
        return view;
    }

    private void getBeneList() {
        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        RetrofitClient.getInstance().getApi().getBeneListPayWorld(remitterPhone, DmtHostActivity.token,
                DmtHostActivity.partnerId, DmtHostActivity.partnerApiKey, DmtHostActivity.merchantCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // Any other code shows the server's message and leaves the list empty.
                    if (object.getString("response_code").equals("1")) {
                        JSONArray data = object.getJSONArray("data");
                        ArrayList<String> rows = new ArrayList<>();
                        // An empty data array gives an empty list with no message.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject bene = data.getJSONObject(i);
                            beneList.add(bene);
                            // optString gives "" for a missing key. So
                            // {"name":"A","bank_name":"B","account_no":"12"} shows as "A" above "B
                            // - 12", and an entry lacking bank_name shows as "A" above " - 12".
                            rows.add(bene.optString("name") + "\n" + bene.optString("bank_name") + " - " + bene.optString("account_no"));
                        }
                        lvBene.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
                    } else {
                        CustomPPIDialogs.messageDialog(context, object.getString("message"));
                    }
                } catch (Exception e) {
                    // A non-success HTTP reply has a null body that parses as "null" and fails, so
                    // its status message is shown. A success reply that lacks response_code or
                    // data shows the exception's text.
                    CustomPPIDialogs.messageDialog(context, response.isSuccessful() ? e.getLocalizedMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
            }
        });
    }

    private void sendOtp(JSONObject bene) {
        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        // optString yields "" if bene_id is missing, and that empty id is still sent.
        String beneId = bene.optString("bene_id");
        // Both endpoints take the same arguments; site is always sent empty and mode as "imps".
        Call<JsonObject> call = ServiceActivity.isLoadAndPay
                ? RetrofitClient.getInstance().getApi().sendTransactionLoadAndPayOtp(remitterPhone, DmtHostActivity.token,
                DmtHostActivity.partnerId, DmtHostActivity.partnerApiKey, DmtHostActivity.merchantCode, "", beneId, amount, "imps")
                : RetrofitClient.getInstance().getApi().sendTransactionOtp(remitterPhone, DmtHostActivity.token,
                DmtHostActivity.partnerId, DmtHostActivity.partnerApiKey, DmtHostActivity.merchantCode, "", beneId, amount, "imps");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (object.getString("response_code").equals("1")) {
                        Bundle args = new Bundle();
                        // A success reply without stateresp throws here, so the catch shows an
                        // error and no navigation happens.
                        args.putString("stateResp", object.getString("stateresp"));
                        args.putString("amount", amount);
                        args.putString("remitterName", remitterName);
                        args.putString("remitterMobileNo", remitterPhone);
                        args.putString("beneName", bene.optString("name"));
                        args.putString("beneId", beneId);
                        args.putString("bankName", bene.optString("bank_name"));
                        args.putString("accountNo", bene.optString("account_no"));
                        args.putString("ifsc", bene.optString("ifsc"));
                        Fragment fragment = new DmtPayPayWorldFragment();
                        fragment.setArguments(args);
                        // commitAllowingStateLoss lets the replace go through even if the reply
                        // arrives after the activity has saved its state, though the change may be
                        // lost on restore. If the fragment has been detached, requireActivity
                        // throws and the catch reports it instead.
                        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.service_frame, fragment).commitAllowingStateLoss();
                    } else {
                        CustomPPIDialogs.messageDialog(context, object.getString("message"));
                    }
                } catch (Exception e) {
                    CustomPPIDialogs.messageDialog(context, response.isSuccessful() ? e.getLocalizedMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
            }
        });
    }
}
