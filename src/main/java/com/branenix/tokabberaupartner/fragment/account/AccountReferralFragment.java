/*
 * Shows the user's username for referrals, with one button that copies it to the clipboard and
 * another that opens the referral list. The username comes from the host activity's intent extra
 * when present; otherwise a profile POST request fetches the account, and init runs when it
 * succeeds. init is the one place where the title, the username text and both buttons are set up,
 * so nothing on screen is wired until the username source is settled. The request is kept in a
 * field, so onStop can cancel it and onResume can send it again while no username has arrived.
 */
package com.branenix.tokabberaupartner.fragment.account;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.account.AccountReferralListActivity;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.Log;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantRequests;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.helper.utility.CustomColor;
import com.branenix.tokabberaupartner.helper.utility.FunctionsGlobal;
import com.branenix.tokabberaupartner.model.Account;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_APPUID;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_ERROR;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_ERROR_MESSAGE;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_HL;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_LOG_ERROR;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_LOG_RESPONSE;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_TOKEN;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsUrl.URL_ACCOUNT_PROFILE_VIEW;

public class AccountReferralFragment extends Fragment  {

    private static final String TAG = AccountReferralFragment.class.getSimpleName();

    private View rootView = null;
    private ViewHolder viewHolder;
    /**
     * Created only in viewAccount, so it exists only on the path that fetches the profile;
     * getParams reads it there.
     */
    private PrefManager prefManager;
    /**
     * Stays null when the username came from the intent, which also stops onResume from sending
     * anything.
     */
    private StringRequest strReq;

    private static final String
            TAG_VIEW_ACCOUNT_PROFILE = "view_account_profile";
    private static final String
            TAG_ACCOUNT = "account";

    /**
     * Filled from the intent extra or from the fetched account. onResume takes null here to mean
     * the profile has not arrived.
     */
    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_referral, container, false);
        viewHolder = new ViewHolder(rootView, getActivity());
        rootView.setTag(viewHolder);

        // Read from the host activity's intent, not from the fragment's arguments.
        userName = getActivity().getIntent()
                .getStringExtra(ConstantsExtras.EXTRA_SELECTED_USERNAME);

        // With an extra present, no request is sent and prefManager is never created.
        if (userName != null) {
            init();
        } else {
            viewAccount();
        }

        return rootView;
    }

    public static class ViewHolder {
        public final Button referralList;
        public final TextView referralUsernameText;
        public final ImageButton copyButton;
        public final TextView toolbarText;

        public ViewHolder(View rootView, Activity activity) {
            toolbarText = activity.findViewById(R.id.toolbar_title);
            referralUsernameText = rootView.findViewById(R.id.referral_username);
            referralList = rootView.findViewById(R.id.referral_list);
            copyButton = rootView.findViewById(R.id.referral_copy);
        }
    }

    private void viewAccount() {
        if (FunctionsGlobal.isOnline(getActivity())) {
            prefManager = new PrefManager(getActivity());
            viewAccountOnline();
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }
    private void viewAccountOnline() {
        strReq = new StringRequest(Request.Method.POST,
                URL_ACCOUNT_PROFILE_VIEW, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_ACCOUNT_PROFILE,
                        TAG_LOG_RESPONSE, response));


                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean(TAG_ERROR);
                    if (!error) {
                        if (!jObj.isNull(TAG_ACCOUNT)) {
                            JSONObject accountObj = jObj.getJSONObject(TAG_ACCOUNT);
                            // Parsed as a profile account, and only its username is kept.
                            Account account = new Account(accountObj, Account.TYPE_PROFILE);
                            // The username may be null, in which case init hides the copy button.
                            userName = account.username;

                            init();

                        } else {
                            // A successful reply without an account closes the activity with
                            // RESULT_OK.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        String error_message = jObj.getString(TAG_ERROR_MESSAGE);
                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_ACCOUNT_PROFILE,
                                TAG_LOG_ERROR, error_message));
                        Toast.makeText(getContext(),
                                error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed, so init never runs and the screen stays
                    // unwired.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // init() does not run, so the title, username and buttons are not set up.
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_ACCOUNT_PROFILE,
                        TAG_LOG_ERROR, error.getMessage()));
                // Unlike the parse path, a network failure shows a load error toast.
                Toast.makeText(getContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put(TAG_TOKEN, prefManager.getUserToken());
                params.put(TAG_HL, prefManager.getLanguage());
                params.put(TAG_APPUID, getString(R.string.app_view_uid));
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                TAG_VIEW_ACCOUNT_PROFILE);
    }
    private void init() {
        // The title is set here rather than in onCreateView, so it appears only once a username
        // source is settled.
        viewHolder.toolbarText.setText(getString(R.string.account_profile_referral));
        viewHolder.referralUsernameText.setText(userName);
        // Visibility follows the username: with none there is nothing to copy, so the button is
        // removed from the layout.
        if (userName != null) {
            viewHolder.copyButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.copyButton.setVisibility(View.GONE);
        }
        viewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Copied Text", viewHolder.referralUsernameText.getText().toString()));
                // Copies the text currently shown, which is the username set above, under the
                // label "Copied Text".
                Toast.makeText(getContext(), "Username Copied", Toast.LENGTH_SHORT).show();
            }
        });

        // Colour and click listener are applied on every init call, whichever path supplied the
        // username.
        CustomColor.changeBackgroundColor(getContext(), viewHolder.referralList);
        viewHolder.referralList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AccountReferralListActivity.class);
                // Started for a result with REQUEST_ACCOUNT_REFERRAL_LIST as the request code.
                startActivityForResult(intent, ConstantRequests.REQUEST_ACCOUNT_REFERRAL_LIST);
            }
        });

    }

    @Override
    public void onStop() {
        // Volley delivers no listener for a cancelled request; onResume checks the cancelled flag
        // to resend.
        if (strReq != null) strReq.cancel();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A profile request that onStop cut short is sent again.
        if (strReq != null && strReq.isCanceled() && userName == null) viewAccount();
    }

}
