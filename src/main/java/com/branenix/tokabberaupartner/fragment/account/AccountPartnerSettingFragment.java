/*
 * Loads a partner's expedition choices and COD cost, shows them for editing and posts the changes
 * back. Three Volley POST requests run in a chain: the partner account request stores the account,
 * its success starts the expedition request, and that one builds the expedition list, marks each
 * entry selected from the account's comma-separated view_uids and then fills the COD cost field.
 * The check menu item posts the selected view_uids and the COD cost text, and a successful save
 * finishes the host activity with RESULT_OK. Each request is kept in one shared field, so onStop
 * can cancel the latest one and onResume can react to it having been cancelled.
 */
package com.branenix.tokabberaupartner.fragment.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.adapter.account.PartnerExpeditionsAdapter;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.Log;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.FunctionsGlobal;
import com.branenix.tokabberaupartner.model.Account;
import com.branenix.tokabberaupartner.model.Expedition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_APPUID;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_ERROR;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_ERROR_MESSAGE;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_HL;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_LOG_ERROR;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_LOG_RESPONSE;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsTag.TAG_TOKEN;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsUrl.URL_ACCOUNT_PARTNER_SETTING_UPDATE;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsUrl.URL_ACCOUNT_PARTNER_VIEW;
import static com.branenix.tokabberaupartner.helper.utility.ConstantsUrl.URL_VIEW_EXPEDITION_COURRIER;

public class AccountPartnerSettingFragment extends Fragment {

    private static final String TAG = AccountPartnerSettingFragment.class.getSimpleName();

    private ViewHolder viewHolder;
    private PrefManager prefManager;
    /**
     * Holds only the most recently created request. Each load or save overwrites it, so onStop
     * cancels just that one, and onResume decides what to redo from its cancelled state and its
     * tag.
     */
    private StringRequest strReq;
    /**
     * Set to true in onCreate and onDestroy and cleared on the first onCreateView, so the partner
     * request is sent once after each onCreate rather than every time the view is inflated.
     */
    private Boolean isFirst = true;
    /**
     * Created in init as non-cancelable, so a shown dialog cannot be dismissed with the back
     * button.
     */
    private ProgressDialog pDialog;

    /**
     * Request names used both in the log lines and as queue tags; onResume compares the cancelled
     * request's tag with the update tag.
     */
    private static final String
            TAG_VIEW_ACCOUNT_PARTNER_SETTING = "view_account_partner",
            TAG_UPDATE_ACCOUNT_PARTNER_SETTING = "update_account_partner_setting";
    /**
     * The account key is read from the partner response, and the other two names are the POST
     * parameter keys of the save request.
     */
    private static final String
            TAG_ACCOUNT = "account",
            TAG_PARTNER_EXPEDITIONS = "partner_expeditions",
            TAG_PARTNER_EXPEDITION_COD_COST = "partner_expedition_cod_cost";

    private static final String
            TAG_VIEW_EXPEDITION = "view_expedition",
            TAG_EXPEDITION = "expedition";

    /**
     * Keys read from each object of the expedition array, plus the parameter names sent with the
     * expedition request.
     */
    private static final String
            TAG_EXPEDITION_NAME = "expedition_name",
            TAG_COST = "cost",
            TAG_TYPE = "type",
            TAG_VIEW_UID = "view_uid",
            TAG_VERSION = "version",
            TAG_APP_VIEW_UID = "app_view_uid",
            TAG_PARTNER_VERSION = "partner_version";

    /**
     * Null until the expedition response has been parsed; saveAccount and onResume both treat null
     * as "loading has not finished".
     */
    private ArrayList<Expedition> expeditionsList;
    /**
     * Expedition names in server order, at the same index as the matching entry in
     * expeditionsList.
     */
    private String[] expeditions;
    /**
     * Set by the partner response and read by the expedition response (partner_expeditions) and by
     * loadPartner (COD cost), so both need the partner request to have succeeded first.
     */
    private Account account;

    public AccountPartnerSettingFragment() {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked, and the check item would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isFirst = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account_partner_setting, container, false);
        // The holder needs the activity as well as the layout because the toolbar title lives in
        // the host activity's views.
        viewHolder = new ViewHolder(rootView, getActivity());
        rootView.setTag(viewHolder);

        // init must run before viewPartner, because the request's getParams reads prefManager,
        // which init creates.
        init();

        if (isFirst) {
            isFirst = false;
            viewPartner();
        }

        return rootView;

    }

    /**
     * Looks each view up once per inflation. toolbarText is found in the activity, so the host
     * layout must contain toolbar_title; the other three come from this fragment's own layout.
     */
    public static class ViewHolder {
        public final RecyclerView expeditionsView;
        public final AppCompatEditText codCostText;
        public final TextInputLayout codCostLayout;
        public final TextView toolbarText;

        public ViewHolder(View rootView, Activity activity) {
            toolbarText = activity.findViewById(R.id.toolbar_title);
            expeditionsView = rootView.findViewById(R.id.partner_expeditions);
            codCostText = rootView.findViewById(R.id.partner_expedition_cod_cost);
            codCostLayout = rootView.findViewById(R.id.partner_expedition_cod_cost_layout);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Chooses between the two check menus from the saved icon-colour preference. prefManager
        // must already exist here, and init creates it during onCreateView.
        if (prefManager.getLayoutColorIcon())
            inflater.inflate(R.menu.check_black, menu);
        else
            inflater.inflate(R.menu.check, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities

        if (item.getItemId() == R.id.check) {
            // saveAccount disables the item at once, and only the paths that end without a
            // finished save enable it again, so repeated taps cannot queue a second update while
            // one is pending.
            saveAccount(item);
        }

        return super.onOptionsItemSelected(item);
    }

    private void init() {

        viewHolder.toolbarText.setText(getString(R.string.account_partner_setting_title));

        // Prepared for showDialog and hideDialog below.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        prefManager = new PrefManager(getContext());
    }

    private void viewPartner() {
        // With no connection, no request is created and only a toast is shown, so the form stays
        // unfilled.
        if (FunctionsGlobal.isOnline(getActivity())) {
            viewPartnerOnline();
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }
    private void viewPartnerOnline() {
        // First link of the load chain; its success is the only caller of viewExpedition.
        strReq = new StringRequest(Request.Method.POST,
                URL_ACCOUNT_PARTNER_VIEW, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_ACCOUNT_PARTNER_SETTING,
                        TAG_LOG_RESPONSE, response));


                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws if the error key is missing. That lands in the catch and
                    // leaves the screen without data.
                    Boolean error = jObj.getBoolean(TAG_ERROR);
                    if (!error) {
                        // A successful reply without an account closes the activity with RESULT_OK
                        // instead of showing an empty form.
                        if (!jObj.isNull(TAG_ACCOUNT)) {
                            JSONObject accountObj = jObj.getJSONObject(TAG_ACCOUNT);
                            // Stored in the field before viewExpedition runs, because the
                            // expedition response reads account.partner_expeditions.
                            account = new Account(accountObj, Account.TYPE_PARTNER);

                            viewExpedition();

                        } else {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        String error_message = jObj.getString(TAG_ERROR_MESSAGE);
                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_ACCOUNT_PARTNER_SETTING,
                                TAG_LOG_ERROR, error_message));
                        Toast.makeText(getContext(),
                                error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed: no toast is shown and no further request is
                    // made.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged. The chain stops here, and neither the list nor
                // the COD cost is loaded.
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_ACCOUNT_PARTNER_SETTING,
                        TAG_LOG_ERROR, error.getMessage()));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put(TAG_TOKEN, prefManager.getUserToken());
                params.put(TAG_HL, prefManager.getLanguage());
                // Sent under the app uid key; the expedition request sends the same string under
                // app_view_uid instead.
                params.put(TAG_APPUID, getString(R.string.app_view_uid));
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                TAG_VIEW_ACCOUNT_PARTNER_SETTING);
    }
    private void viewExpedition() {
        if (FunctionsGlobal.isOnline(getActivity())) {
            // prefManager is replaced by one built from the activity before getParams reads it for
            // this request.
            prefManager = new PrefManager(getActivity());
            viewExpeditionOnline();
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }
    private void viewExpeditionOnline() {
        strReq = new StringRequest(Request.Method.POST,
                URL_VIEW_EXPEDITION_COURRIER, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_EXPEDITION,
                        TAG_LOG_RESPONSE, response));


                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean(TAG_ERROR);
                    if (!error) {
                        // A null expedition array closes the activity with RESULT_OK, as a missing
                        // account does above.
                        if (!jObj.isNull(TAG_EXPEDITION)) {
                            JSONArray expeditionArray = jObj.getJSONArray(TAG_EXPEDITION);
                            int expedition_count = expeditionArray.length();
                            // Sized from the response, so index i of expeditions matches index i
                            // of expeditionsList.
                            expeditions = new String[expedition_count];

                            expeditionsList = new ArrayList<>();
                            // Stays empty when the account has no partner_expeditions. In that
                            // case the null check below means the list is never searched.
                            List<String> selected_viewuid = new ArrayList<>();
                            if (account.partner_expeditions != null) {
                                // Split on commas, so "a1,b2" gives [a1, b2], which contains
                                // searches below.
                                selected_viewuid = Arrays.asList(account.partner_expeditions.split(","));
                            }
                            for (int i = 0; i < expedition_count; i++) {

                                expeditions[i] = expeditionArray.getJSONObject(i).getString(TAG_EXPEDITION_NAME);

                                Expedition expedition = new Expedition();
                                expedition.service_name = expeditionArray.getJSONObject(i).getString(TAG_EXPEDITION_NAME);
                                expedition.type = expeditionArray.getJSONObject(i).getInt(TAG_TYPE);
                                // view_uid stays null when the key is missing or JSON null, so
                                // such an entry matches no stored view_uid.
                                expedition.view_uid = !expeditionArray.getJSONObject(i).isNull(TAG_VIEW_UID) ? expeditionArray.getJSONObject(i).getString(TAG_VIEW_UID) : null;
                                // A missing or null cost becomes 0.
                                expedition.cost = !expeditionArray.getJSONObject(i).isNull(TAG_COST) ? expeditionArray.getJSONObject(i).getInt(TAG_COST) : 0;
                                // With no stored selection, every expedition starts selected.
                                // Otherwise only those whose view_uid is in the stored list are
                                // selected: for example, stored "a1,b2" selects b2 and leaves c3
                                // unselected.
                                if (account.partner_expeditions != null && !selected_viewuid.contains(expedition.view_uid)) {
                                    expedition.selected = false;
                                } else {
                                    expedition.selected = true;
                                }

                                expeditionsList.add(expedition);
                            }
                            // The adapter receives the same Expedition objects whose selected
                            // flags the save later reads.
                            PartnerExpeditionsAdapter expeditionsAdapter = new PartnerExpeditionsAdapter(
                                    getContext(), expeditionsList, AccountPartnerSettingFragment.this);
                            viewHolder.expeditionsView.setAdapter(expeditionsAdapter);
                            viewHolder.expeditionsView.setLayoutManager(new LinearLayoutManager(getContext()));

                            // The COD cost is filled only after the expedition list succeeds, so a
                            // failed expedition request leaves this field empty as well.
                            loadPartner();

                        } else {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        String error_message = jObj.getString(TAG_ERROR_MESSAGE);
                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_EXPEDITION,
                                TAG_LOG_ERROR, error_message));
                        Toast.makeText(getContext(),
                                error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // As in the partner response, bad JSON is only printed and the form stays
                    // unfilled.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged, so the list and the COD cost field stay empty.
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_EXPEDITION,
                        TAG_LOG_ERROR, error.getMessage()));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put(TAG_TOKEN, prefManager.getUserToken());
                params.put(TAG_HL, prefManager.getLanguage());
                params.put(TAG_APP_VIEW_UID, getString(R.string.app_view_uid));
                // Both version parameters are fixed at "1".
                params.put(TAG_VERSION, "1");
                params.put(TAG_PARTNER_VERSION, "1");
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                TAG_VIEW_EXPEDITION);
    }

    private void loadPartner() {
        // String.valueOf turns the stored cost into text, so a cost of 5000 shows "5000". The save
        // later posts whatever text the field holds.
        viewHolder.codCostText.setText(String.valueOf(account.partner_expedition_cod_cost));
    }

    private void saveAccount(MenuItem item) {
        // Disabled first, so taps during the checks or the request do nothing. Every branch that
        // does not send the request enables it again.
        item.setEnabled(false);
        if (validateAccount()) {
            if (FunctionsGlobal.isOnline(getActivity())) {
                // A logged-out user gets a toast and no request.
                if (prefManager.isLoggedIn()) {
                    // Nothing is posted before the expedition list has loaded.
                    if (expeditionsList != null) saveAccountOnline(item);
                    else item.setEnabled(true);
                } else {
                    Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
                    item.setEnabled(true);
                }
            } else {
                Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
                item.setEnabled(true);
            }
        } else {
            item.setEnabled(true);
        }

    }
    private void saveAccountOnline(final MenuItem item) {
        // The update request; its listeners are the only places that enable the item again after
        // sending.
        strReq = new StringRequest(Request.Method.POST,
                URL_ACCOUNT_PARTNER_SETTING_UPDATE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_UPDATE_ACCOUNT_PARTNER_SETTING,
                        TAG_LOG_RESPONSE, response));

                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean(TAG_ERROR);

                    if (!error) {

                        // A successful update closes the host activity with RESULT_OK, which is
                        // why the item is not re-enabled on this path.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();


                    } else {
                        String error_message = jObj.getString(TAG_ERROR_MESSAGE);
                        Log.e(TAG, String.format("[%s][%s] %s", TAG_UPDATE_ACCOUNT_PARTNER_SETTING,
                                TAG_LOG_ERROR, error_message));
                        Toast.makeText(getContext(),
                                error_message, Toast.LENGTH_SHORT).show();
                        // Server errors, parse errors and network failures all re-enable the item,
                        // so the user can retry.
                        item.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    item.setEnabled(true);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.format("[%s][%s] %s", TAG_UPDATE_ACCOUNT_PARTNER_SETTING,
                        TAG_LOG_ERROR, error.getMessage()));
                item.setEnabled(true);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put(TAG_TOKEN, prefManager.getUserToken());
                params.put(TAG_HL, prefManager.getLanguage());
                params.put(TAG_APPUID,  getString(R.string.app_view_uid));
                // The field text is posted as typed, with no parsing or range check here.
                params.put(TAG_PARTNER_EXPEDITION_COD_COST,
                        viewHolder.codCostText.getText().toString());

                // Comma-separated view_uids of the selected expeditions
                String selected_partner_expeditions = "";
                for (Expedition expedition: expeditionsList) {
                    if (expedition.selected) {
                        selected_partner_expeditions += "," + expedition.view_uid;
                    }
                }
                // The leading comma is dropped: with a1 and c3 selected the loop builds ",a1,c3"
                // and posts "a1,c3". With nothing selected, a single comma is posted rather than
                // an empty string.
                params.put(TAG_PARTNER_EXPEDITIONS, selected_partner_expeditions.length() == 0 ? "," : selected_partner_expeditions.substring(1));

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                TAG_UPDATE_ACCOUNT_PARTNER_SETTING);

    }

    private Boolean validateAccount() {
        getString(R.string.form_error_empty);
        getString(R.string.form_error_min_length);
        return true;
    }

    @Override
    public void onStop() {
        // Only the latest request is cancelled, so Volley delivers neither of its listeners.
        // onResume checks the cancelled flag to decide what to redo.
        if (strReq != null) strReq.cancel();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load that onStop cut short starts again; after a save cut short, a new menu brings
        // the check item back enabled.
        if (strReq != null && strReq.isCanceled()) {
            // A null expeditionsList means loading never finished. The whole chain then restarts
            // from the partner request, even if the cancelled request was the expedition one.
            if (expeditionsList == null) viewPartner();
            else if (TAG_UPDATE_ACCOUNT_PARTNER_SETTING.equals(strReq.getTag()))
                getActivity().invalidateOptionsMenu();
        }
    }
    /**
     * Both helpers check the current state first, so repeated calls neither show the dialog twice
     * nor dismiss one that is already hidden.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that the next onCreateView of this instance fetches the partner again.
        isFirst = true;
    }

}
