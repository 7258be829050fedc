/*
 * Builds the add-beneficiary form from the "bankList" and "remitterMobileNo" arguments. It posts
 * the form with the token and partner credentials held in DmtHostActivity's static fields. The
 * spinner lists the banks in bankList order, so the selected position indexes bankList directly,
 * both for the IFSC fill and for the bank code sent. Both callbacks dismiss the progress dialog
 * before anything else.
 */
package it.services.pspwdmt.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import it.services.pspwdmt.R;
import it.services.pspwdmt.interfaces.AllClickPPIInterface;
import it.services.pspwdmt.models.CommonPPIListModel;
import it.services.pspwdmt.network.RetrofitClient;
import it.services.pspwdmt.utils.CustomPPIDialogs;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a beneficiary (bank from "bankList", account, IFSC, name) for the remitter; once the
 * server has added it, the click interface is told.
 */
public class AddBenePayWorldFragment extends Fragment {

    /**
     * Static, so one listener serves every instance. It must be set before a successful add,
     * because the success path calls it without a null check.
     */
    private static AllClickPPIInterface clickInterface;
    private Context context;
    private ArrayList<CommonPPIListModel> bankList;
    private Spinner spBank;
    private EditText etAccountNo, etIfsc, etBeneName;

    public static void setClickInterface(AllClickPPIInterface allClickPPIInterface) {
        clickInterface = allClickPPIInterface;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bene_ppi, container, false);
        context = requireContext();
        // Arguments are required, and "bankList" must hold a serialized list of
        // CommonPPIListModel.
        bankList = (ArrayList<CommonPPIListModel>) getArguments().getSerializable("bankList");
        spBank = view.findViewById(R.id.sp_bank);
        etAccountNo = view.findViewById(R.id.et_account_no);
        etIfsc = view.findViewById(R.id.et_ifsc);
        etBeneName = view.findViewById(R.id.et_bene_name);

        ArrayList<String> bankNames = new ArrayList<>();
        for (CommonPPIListModel bank : bankList) {
            bankNames.add(bank.getBankName());
        }
        spBank.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, bankNames));
        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // A pick overwrites any typed IFSC. The field stays editable, and its trimmed text
                // is what gets sent.
                etIfsc.setText(bankList.get(position).getIfsc());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The mobile number is read from the arguments at each click.
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> addBene(getArguments().getString("remitterMobileNo")));
        return view;
    }

    private void addBene(String remitterPhone) {
        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        // Trimmed once, so the same name goes to the server and to the click interface.
        String beneName = etBeneName.getText().toString().trim();
        // The bank code comes from bankList at the spinner's selected position; with an empty
        // bankList there is no selection and the lookup throws.
        RetrofitClient.getInstance().getApi().addBenePayWorld(remitterPhone, DmtHostActivity.token, DmtHostActivity.partnerId,
                DmtHostActivity.partnerApiKey, DmtHostActivity.merchantCode,
                bankList.get(spBank.getSelectedItemPosition()).getBankCode(), etAccountNo.getText().toString().trim(),
                etIfsc.getText().toString().trim(), beneName).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                try {
                    // A reply with an error status has no body, so "null" is parsed and fails, and
                    // the catch then shows the HTTP status message.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // The server's message is shown whatever the code; only "1" also notifies the
                    // listener.
                    CustomPPIDialogs.messageDialog(context, object.getString("message"));
                    if (object.getString("response_code").equals("1")) {
                        clickInterface.allClick(beneName, "addBene");
                    }
                } catch (Exception e) {
                    // Also reached when "message" or "response_code" is missing from a successful
                    // reply; then the exception's text is shown.
                    CustomPPIDialogs.messageDialog(context, response.isSuccessful() ? e.getLocalizedMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                // Reached on network failures, or when Gson cannot convert the reply.
                CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
            }
        });
    }
}
