/*
 * Hosts one remitter's transfer screens in a single frame and switches fragments from four tabs:
 * Transfer, Load-and-pay, Cash deposit and Add beneficiary. onCreate first reads the launch bundle
 * into static flags and fields and shows the list fragment, then wires the tab clicks. Those click
 * handlers rely on bundle and canDeposit being set by that first step. The static isLoadAndPay
 * flag, flipped by the Transfer and Load-and-pay tabs, is what the transfer fragment reads to
 * choose its endpoints. Adding a beneficiary fetches the bank list first, and the add screen's
 * click callback re-queries the remitter to refresh the flags and open the next screen.
 */
package it.services.pspwdmt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;

import it.services.pspwdmt.R;
import it.services.pspwdmt.databinding.ActivityServiceBinding;
import it.services.pspwdmt.interfaces.AllClickPPIInterface;
import it.services.pspwdmt.models.CommonPPIListModel;
import it.services.pspwdmt.network.RetrofitClient;
import it.services.pspwdmt.utils.CustomPPIDialogs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceActivity extends AppCompatActivity {

    public ActivityServiceBinding binding;
    Context context;
    Activity activity;
    /**
     * Taken from the launch bundle and reused when building the add-beneficiary arguments and when
     * re-querying the remitter.
     */
    String remitterMobileNo, verifyCharges;
    /**
     * The launch bundle, given as arguments to every tab's fragment. getBankList adds keys to this
     * same object, so fragments given it afterwards also carry the bank list.
     */
    Bundle bundle;
    /**
     * The flags are static so that fragments and callbacks can read them without a reference to
     * this activity.
     */
    public static String canDeposit, canTransfer, isTransferAndPay, amount;
    /**
     * Rebuilt from scratch on each successful bank-list fetch.
     */
    ArrayList<CommonPPIListModel> bankList;

    /**
     * True while the Load-and-pay tab is selected, so transfers use the load-and-pay endpoints.
     * The screen opens on the Transfer tab, with it false.
     */
    public static boolean isLoadAndPay = true;

    /**
     * Looks up the remitter by phone, passing flag through unchanged; the add-beneficiary callback
     * sends "0". It then opens the list fragment or the cash-deposit fragment depending on
     * can_deposite. The fresh bundle it builds goes only to that fragment; the bundle field used
     * by the tabs is left as it was.
     */
    private void checkUserExistOrNot(String remitterPhone, String flag) {

        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        Call<JsonObject> call = RetrofitClient
                .getInstance()
                .getApi()
                .queryMobile(remitterPhone,
                        DmtHostActivity.token,
                        DmtHostActivity.partnerId,
                        DmtHostActivity.partnerApiKey,
                        DmtHostActivity.merchantCode,
                        "google.com",
                        flag);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.code() == 200) {

                    try {

                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        if (object.getString("response_code").equalsIgnoreCase("1"))

                        {

                            // fname, lname, mobile, pw_limit and can_deposite use getString and
                            // throw into the catch when missing. The remaining keys use optString
                            // and become "" when absent.
                            JSONObject jsonObject = object.getJSONObject("data");

                            String remitterName = jsonObject.getString("fname");
                            String remitterLastName = jsonObject.getString("lname");
                            // These locals shadow the fields and statics of the same names, so the
                            // static writes below go through the class name.
                            String remitterMobileNo = jsonObject.getString("mobile");
                            String pwLimit = jsonObject.getString("pw_limit");
                            String canDeposit = jsonObject.getString("can_deposite");

                            String remitterBalance = jsonObject.optString("wallet_balance");
                            String verifyCharges = jsonObject.optString("penny_charges");
                            String canTransfer = jsonObject.optString("can_transfer");
                            String isTransferAndPay = jsonObject.optString("is_transfer_and_pay");

                            Bundle bundle = new Bundle();
                            bundle.putString("remitterName", remitterName);
                            bundle.putString("remitterMobileNo", remitterMobileNo);
                            bundle.putString("remitterLimit", pwLimit);
                            bundle.putString("remitterLastName", remitterLastName);
                            bundle.putString("verifyCharges", verifyCharges);
                            bundle.putString("canDeposit", canDeposit);
                            bundle.putString("remitterBalance", remitterBalance);
                            bundle.putString("canTransfer", canTransfer);
                            bundle.putString("isTransferAndPay", isTransferAndPay);

                            // Only this branch updates amount and the transfer flags. After a
                            // cash-deposit outcome they keep their previous values.
                            if (canDeposit.equalsIgnoreCase("0")){
                                // deposite_amount is required only on this branch. For example,
                                // can_deposite "0" with deposite_amount "500" opens the list with
                                // amount "500". Any other value, such as "1", opens the
                                // cash-deposit screen.
                                String amount = jsonObject.getString("deposite_amount");
                                bundle.putString("amount", amount);
                                // commitAllowingStateLoss only schedules the transaction, so the
                                // static assignments below finish before the new fragment's view
                                // is created.
                                replaceFragment(new BeneListPayWorldFragment(), bundle);
                                ServiceActivity.amount = amount;
                                ServiceActivity.canDeposit = "0";
                                ServiceActivity.canTransfer = canTransfer;
                                ServiceActivity.isTransferAndPay = isTransferAndPay;
                            } else {
                                ServiceActivity.canDeposit = canDeposit;
                                replaceFragment(new CashDepositFragment(), bundle);
                            }

                            // Uses the freshly returned is_transfer_and_pay. When the key is
                            // absent it is "", which hides the Load-and-pay tab.
                            if (isTransferAndPay.equalsIgnoreCase("1")) {
                                binding.tvLoadPay.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvLoadPay.setVisibility(View.GONE);
                            }

                        } else {
                            String message = object.getString("message");
                            CustomPPIDialogs.messageDialog(context, message);
                        }
                        pDialog.dismiss();
                    } catch (Exception e) {
                        CustomPPIDialogs.messageDialog(context, e.getLocalizedMessage());
                        pDialog.dismiss();
                    }
                } else {
                    // A non-200 reply closes the progress dialog and shows the HTTP reason phrase.
                    pDialog.dismiss();
                    CustomPPIDialogs.messageDialog(context, response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches the bank list and adds it, with the remitter phone and verify charges, to the shared
     * bundle. It then highlights Add beneficiary and opens the add fragment. Nothing switches
     * until the fetch succeeds, so a failed fetch leaves the current tab in place.
     */
    private void getBankList() {

        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        Call<JsonObject> call = RetrofitClient
                .getInstance()
                .getApi()
                .getBankListPayWorld(DmtHostActivity.token,
                        DmtHostActivity.partnerId,
                        DmtHostActivity.partnerApiKey,
                        DmtHostActivity.merchantCode);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Unlike the other requests here, any 2xx code is accepted. A response_code other
                // than exactly "1" (case-sensitive) only dismisses the progress dialog and shows
                // no message.
                if (response.isSuccessful()) {

                    try {

                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        if (object.getString("response_code").equals("1")) {

                            bankList = new ArrayList<>();

                            JSONArray jsonArray = object.getJSONArray("data");
                            // Each entry uses optString, so missing keys become "". The server's
                            // "id" is stored as the bank code.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CommonPPIListModel model = new CommonPPIListModel();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String bankName = jsonObject.optString("bankname");
                                String bankCode = jsonObject.optString("id");
                                String ifsc = jsonObject.optString("ifsc");

                                model.setBankName(bankName);
                                model.setBankCode(bankCode);
                                model.setIfsc(ifsc);
                                bankList.add(model);
                            }

                            bundle.putSerializable("bankList", bankList);
                            bundle.putString("remitterMobileNo", remitterMobileNo);
                            bundle.putString("verifyCharges", verifyCharges);

                            binding.tvTransfer.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                            binding.tvAddBene.setTextColor(ContextCompat.getColor(context, R.color.blue_ppi));
                            replaceFragment(new AddBenePayWorldFragment(), bundle);

                            // The listener is registered through a static setter right after the
                            // fragment is scheduled. Its object and click arguments are ignored:
                            // any report highlights Transfer and re-queries the remitter with flag
                            // "0", which then opens the list or the deposit fragment.
                            AddBenePayWorldFragment.setClickInterface(new AllClickPPIInterface() {
                                @Override
                                public void allClick(Object object, String click) {
                                    binding.tvTransfer.setTextColor(ContextCompat.getColor(context, R.color.blue_ppi));
                                    binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                                    binding.tvAddBene.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                                    checkUserExistOrNot(remitterMobileNo, "0");
                                }
                            });

                        }
                        pDialog.dismiss();
                    } catch (Exception e) {
                        CustomPPIDialogs.messageDialog(context, e.getLocalizedMessage());
                        pDialog.dismiss();
                    }
                } else {
                    CustomPPIDialogs.messageDialog(context, response.message());
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
                pDialog.dismiss();
            }
        });
    }

    /**
     * Requires the launching intent to carry a "bundle" extra with these keys. It resets
     * isLoadAndPay to false because the static keeps its value across activity instances, so the
     * screen always opens in Transfer mode.
     */
    private void getSetData() {

        bundle = getIntent().getBundleExtra("bundle");

        canDeposit = bundle.getString("canDeposit");
        canTransfer = bundle.getString("canTransfer");
        isTransferAndPay = bundle.getString("isTransferAndPay");
        amount = bundle.getString("amount");
        remitterMobileNo = bundle.getString("remitterMobileNo");
        verifyCharges = bundle.getString("verifyCharges");

        replaceFragment(new BeneListPayWorldFragment(), bundle);

        isLoadAndPay = false;
        binding.tvTransfer.setTextColor(ContextCompat.getColor(context, R.color.blue_ppi));
        binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
        binding.tvAddBene.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));

        if (isTransferAndPay.equalsIgnoreCase("1")) {
            binding.tvLoadPay.setVisibility(View.VISIBLE);
        } else {
            binding.tvLoadPay.setVisibility(View.GONE);
        }

    }

    /**
     * Swaps the fragment in service_frame. commitAllowingStateLoss lets this run from network
     * callbacks even after the state has been saved; in that case the change can be lost if the
     * activity is recreated.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.service_frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void handleClicks() {

        binding.tvCashDeposit.setOnClickListener(view -> {

            // The Cash deposit tab opens only when canDeposit is "1". For example, canDeposit "0"
            // with amount "500" shows "You have already deposited ₹ 500." followed by the prompt
            // to finish the transaction.
            if (canDeposit.equalsIgnoreCase("1")) {
                binding.tvTransfer.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.blue_ppi));
                binding.tvAddBene.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                binding.tvLoadPay.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
                replaceFragment(new CashDepositFragment(), bundle);
            } else {
                CustomPPIDialogs.messageDialog(context, "You have already deposited ₹ " + amount + ".\nPlease complete transaction first.");
            }
        });

        // Does not switch tabs at once; the switch happens in the fetch callback.
        binding.tvAddBene.setOnClickListener(view -> getBankList());

        binding.tvTransfer.setOnClickListener(view -> {

            // Set before the fragment is replaced, so the list and any transfer started from it
            // use the plain endpoints. Both tabs show the same fragment with the same bundle; only
            // this flag differs.
            isLoadAndPay = false;

            binding.tvTransfer.setTextColor(ContextCompat.getColor(context, R.color.blue_ppi));
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
            binding.tvAddBene.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
            binding.tvLoadPay.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
            replaceFragment(new BeneListPayWorldFragment(), bundle);
        });

        binding.tvLoadPay.setOnClickListener(view -> {

            // Selects the load-and-pay endpoints for transfers started from this tab.
            isLoadAndPay = true;

            binding.tvLoadPay.setTextColor(ContextCompat.getColor(context, R.color.blue_ppi));
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
            binding.tvAddBene.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
            binding.tvTransfer.setTextColor(ContextCompat.getColor(context, R.color.grey_ppi));
            replaceFragment(new BeneListPayWorldFragment(), bundle);
        });

        // Finishes without setting a result.
        binding.tvGoBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before getSetData, which writes to its views. handleClicks
        // runs last so that bundle and canDeposit are set before any click.
        binding = ActivityServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        activity = this;

        getSetData();
        handleClicks();
    }
}
