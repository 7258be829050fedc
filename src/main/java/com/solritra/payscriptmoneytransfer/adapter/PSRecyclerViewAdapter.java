/*
 * Lists recipients for the send screen and handles delete itself. It posts a SOAP request,
 * carrying the saved sender mobile number and the row's recipient number, to DMRService.asmx. It
 * then cuts the JSON object out of the SOAP reply and reports the outcome to the host through
 * onSendListener. Rows are copied into the adapter's own list by setItems, and every row's
 * background comes from a fixed palette chosen by setColor.
 */
package com.solritra.payscriptmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.sRequestClass;
import com.solritra.payscriptmoneytransfer.Beans.PSRecepientDetailGeSe;
import com.solritra.payscriptmoneytransfer.Interface.onSendListener;
import com.solritra.payscriptmoneytransfer.PSSessionManager;
import com.solritra.payscriptmoneytransfer.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Recipient rows of PSMTSend: Send opens the send sheet; Delete asks the server (PS_DeleteBeneficiary) and hands
 * its answer to the screen (STCODE 1: an OTP is needed, STMSG carries it; 0: deleted, STMSG the remaining rows).
 */
public class PSRecyclerViewAdapter extends RecyclerView.Adapter<PSRecyclerViewAdapter.RowHolder> {
    private final Context context;
    private final onSendListener listener;
    private final ArrayList<PSRecepientDetailGeSe> items = new ArrayList<>();
    /**
     * Six ARGB colours. setColor picks one index for all rows and onBindViewHolder wraps it by
     * modulo, so for example 7 selects index 1.
     */
    private static final int[] COLORS = {0xFFFFFFFF, 0xFFE3F2FD, 0xFFE8F5E9, 0xFFFFEBEE, 0xFFFFFDE7, 0xFFF3E5F5};
    /**
     * An index into COLORS, not a colour value.
     */
    private int color = 0;

    public PSRecyclerViewAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException at construction if the context does not implement
        // onSendListener.
        this.listener = (onSendListener) context;
    }

    public void setItems(ArrayList<PSRecepientDetailGeSe> list) {
        items.clear();
        // Copies the entries into this adapter's own list, so later changes to the caller's list
        // do not show until setItems runs again.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addFooter() {
    }

    public void removeFooter() {
    }

    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.ps_recepient_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final PSRecepientDetailGeSe recp = items.get(position);
        // Every row gets the same colour; the row's position plays no part.
        holder.itemView.setBackgroundColor(COLORS[color % COLORS.length]);
        holder.name.setText(recp.getRecepientName());
        holder.bank.setText(recp.getRecepientBank());
        holder.acno.setText(recp.getRecepientAcNo());
        holder.ifsc.setText(recp.getRecepientIFSC());
        holder.mob.setText(recp.getRecepientMob());
        // The position is read at click time so it stays right after rows move. It is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.send.setOnClickListener(v -> listener.selectRecepient(holder.getAdapterPosition()));
        // recp is captured at bind time, so delete sends the recipient number of the row as it was
        // last bound.
        holder.delete.setOnClickListener(v -> delete(recp.getRecepientNo()));
    }

    private void delete(final String recpNo) {
        // Closed again on both the response path and the error path.
        BasePage.showProgressDialog(context);
        // An empty string is sent if no sender mobile number has been saved.
        String sender = new PSSessionManager(context).getString(PSSessionManager.PREFS_Sender_Mob_No_KEY, "");
        String request = BasePage.soapRequestdata(sRequestClass.getNTDBenDelete("PSDB", sender, recpNo), "PS_DeleteBeneficiary");
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(request.getBytes())
                .setTag("PS_DeleteBeneficiary")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        try {
                            // Keeps the text from the first '{' to the last '}' so that the JSON
                            // inside the SOAP envelope can be parsed. A reply with no '{' makes
                            // indexOf return -1 and substring throw, which lands in the catch
                            // below.
                            JSONObject resp = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            int stcode = resp.getInt("STCODE");
                            ArrayList<PSRecepientDetailGeSe> list = new ArrayList<>();
                            Object rows = resp.get("STMSG");
                            // A single recipient can arrive as a lone object instead of an array;
                            // wrapping it lets one loop handle both shapes.
                            if (rows instanceof JSONObject) rows = new JSONArray().put(rows);
                            // Rows are parsed only when the code is 0 and STMSG is an array. For
                            // code 1, or when STMSG is plain text, the list stays empty.
                            if (stcode == 0 && rows instanceof JSONArray) {
                                JSONArray array = (JSONArray) rows;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    PSRecepientDetailGeSe geSe = new PSRecepientDetailGeSe();
                                    // A missing key makes getString or getInt throw, so one bad
                                    // row sends the whole reply to the generic error toast.
                                    geSe.setRecepientNo(obj.getString("RNO"));
                                    geSe.setRecepientId(obj.getString("RID"));
                                    geSe.setRecepientName(obj.getString("RNM"));
                                    geSe.setRecepientMob(obj.getString("RMNO"));
                                    geSe.setRecepientBank(obj.getString("RBNM"));
                                    geSe.setRecepientIFSC(obj.getString("RIFSC"));
                                    geSe.setRecepientAcNo(obj.getString("RACNO"));
                                    geSe.setAPIStatus(obj.getInt("ASTATUS"));
                                    list.add(geSe);
                                }
                            }
                            // Codes 0 and 1 go to the host. Code 1 passes STMSG as text with an
                            // empty list; code 0 passes "" with the parsed rows. Any other code
                            // just shows STMSG in a toast.
                            if (stcode == 0 || stcode == 1) {
                                listener.deleteRecepient(recpNo, stcode, stcode == 1 ? resp.getString("STMSG") : "", list);
                            } else {
                                Toast.makeText(context, resp.getString("STMSG"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Catches the substring, JSON-parsing and missing-key failures
                            // described above; the delete list is left untouched.
                            Toast.makeText(context, context.getString(R.string.common_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        BasePage.closeProgressDialog();
                        Toast.makeText(context, context.getString(R.string.common_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Caches the row's views once. ps_recepient_row must contain every id looked up here, or the
     * later setText and setOnClickListener calls throw.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name, bank, acno, ifsc, mob;
        final View send, delete;

        RowHolder(View v) {
            super(v);
            name = v.findViewById(R.id.recepient_name);
            bank = v.findViewById(R.id.recepient_bank);
            acno = v.findViewById(R.id.recepient_acno);
            ifsc = v.findViewById(R.id.recepient_ifsc);
            mob = v.findViewById(R.id.recepientMob);
            send = v.findViewById(R.id.btn_send);
            delete = v.findViewById(R.id.cancel_recepient);
        }
    }
}
