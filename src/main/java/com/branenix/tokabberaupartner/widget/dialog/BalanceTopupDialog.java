/*
 * A dialog fragment configured through its setters before it shows, which posts the typed amount
 * through PhpRequest onto the app's shared Volley queue.
 */
package com.branenix.tokabberaupartner.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.PhpRequest;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsTag;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;
import com.branenix.tokabberaupartner.model.Account;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the balance and orders a top-up of the amount typed. The server answers with an order
 * that waits for payment; its message shows and the dialog closes.
 */
public class BalanceTopupDialog extends DialogFragment {

    /**
     * Tag under which the top-up request is queued in AppController.
     */
    private static final String TAG_TOPUP = "balance_topup";

    /**
     * Must be set before the view is created, since its currency and balance_total fill the
     * balance line.
     */
    private Account account;
    private StringRequest strReq;
    private PrefManager prefManager;
    private Context context;

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setStrReq(StringRequest strReq) {
        this.strReq = strReq;
    }

    public void setPrefManager(PrefManager prefManager) {
        this.prefManager = prefManager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The balance line is the currency, a space, then balance_total grouped for the device
        // locale; for example, "Rp" and 1500000.0 show as "Rp 1,500,000" under an English locale.
        View view = inflater.inflate(R.layout.dialog_balance_topup, container, false);
        ((TextView) view.findViewById(R.id.balance_total)).setText(String.format(Locale.getDefault(), "%s %s",
                account.currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(account.balance_total)));

        final TextInputLayout amountLayout = view.findViewById(R.id.amount_layout);
        final TextView amountText = view.findViewById(R.id.amount);
        view.findViewById(R.id.topup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = amountText.getText().toString().trim();
                // Blank or whitespace-only input only marks the field and sends nothing; otherwise
                // the trimmed text goes out as typed, with no numeric check here.
                if (amount.isEmpty()) {
                    amountLayout.setError(getString(R.string.form_error_empty));
                    return;
                }
                // Clearing first removes a mark left by an earlier empty tap.
                amountLayout.setError(null);
                topup(amount);
            }
        });
        return view;
    }

    private void topup(String amount) {
        Map<String, String> fields = new HashMap<>();
        fields.put("amount", amount);
        // The request is built from the context and prefManager given through the setters, so both
        // must be set before the first tap.
        strReq = new PhpRequest(context, prefManager, ConstantsUrl.URL_ORDER_CHECKOUT_TOPUP, fields,
                new PhpRequest.Listener() {
                    @Override
                    public void onAnswer(JSONObject answer) {
                        // The answer's message field is shown as a long toast, then the dialog
                        // closes.
                        Toast.makeText(context, answer.optString(ConstantsTag.TAG_MESSAGE), Toast.LENGTH_LONG).show();
                        dismiss();
                    }
                });
        AppController.getInstance().addToRequestQueue(strReq, TAG_TOPUP);
    }

    @Override
    public void onStop() {
        // Cancelling keeps a late answer from showing a toast or dismissing a dialog that has left
        // the screen; strReq is null when no top-up was sent and none was set.
        if (strReq != null) strReq.cancel();
        super.onStop();
    }
}
