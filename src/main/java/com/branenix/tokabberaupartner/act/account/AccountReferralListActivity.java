/*
 * Fetches the users the partner referred with an authorised GET and shows each one's name and date
 * in a two-line list. If the answer's success flag is false, the server's message shows as a toast
 * instead. The request is built and queued once in onCreate under the view_referral tag. Its
 * headers are built at the moment Volley asks for them, from the bearer token and language in
 * PrefManager. The request is kept in a field so onStop can cancel it, and Volley does not deliver
 * an answer to a cancelled request.
 */
package com.branenix.tokabberaupartner.act.account;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.Log;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsTag;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users the partner referred: name and date of each, from URL_LIST_REFERRAL.
 */
public class AccountReferralListActivity extends AppCompatActivity {

    private static final String TAG = AccountReferralListActivity.class.getSimpleName();
    /**
     * Tags this screen's request in the queue and starts each of its log lines, so its traffic can
     * be told apart from other screens'.
     */
    private static final String TAG_VIEW_REFERRAL = "view_referral";

    private PrefManager prefManager;
    private StringRequest strReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        MainActivity.setToolbar(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.account_referral_list);
        prefManager = new PrefManager(this);

        // A plain StringRequest rather than PhpRequest: it sends no form fields, is authorised by
        // headers, and reads a success flag where PhpRequest reads an error flag.
        strReq = new StringRequest(Request.Method.GET, ConstantsUrl.URL_LIST_REFERRAL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_REFERRAL, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    JSONObject mainObj = new JSONObject(response);
                    // A body that is not JSON, a missing success key, or a row without name or
                    // date throws JSONException. That is caught below, so the list is not filled
                    // and no toast shows.
                    if (mainObj.getBoolean(ConstantsTag.TAG_SUCCESS)) {
                        JSONArray users = mainObj.getJSONArray(ConstantsTag.TAG_DATA);
                        // The SimpleAdapter below maps each row's name and date keys to the text1
                        // and text2 views of simple_list_item_2. An empty data array gives an
                        // empty list.
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (int i = 0; i < users.length(); i++) {
                            Map<String, String> row = new HashMap<>();
                            row.put("name", users.getJSONObject(i).getString("name"));
                            row.put("date", users.getJSONObject(i).getString("date"));
                            rows.add(row);
                        }
                        ((ListView) findViewById(R.id.list)).setAdapter(new SimpleAdapter(
                                AccountReferralListActivity.this, rows, android.R.layout.simple_list_item_2,
                                new String[]{"name", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    } else {
                        // Only reached when success is false. A missing message key also throws
                        // into the catch.
                        Toast.makeText(AccountReferralListActivity.this,
                                mainObj.getString(ConstantsTag.TAG_MESSAGE), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are only logged; the user sees nothing.
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_REFERRAL, ConstantsTag.TAG_LOG_ERROR, error.getMessage()));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Built on each call, so the token and language are the ones PrefManager holds
                // when the request goes out. The token is placed into the
                // HEADERS_AUTHORIZATION_BEARER format string.
                Map<String, String> headers = new HashMap<>();
                headers.put(ConstantsUrl.HEADERS_ACCEPT, ConstantsUrl.HEADERS_ACCEPT_APPLICATION_JSON);
                headers.put(ConstantsUrl.HEADERS_AUTHORIZATION,
                        String.format(ConstantsUrl.HEADERS_AUTHORIZATION_BEARER, prefManager.getBearerToken()));
                headers.put(ConstantsUrl.HEADERS_ACCEPT_LANGUAGE, prefManager.getLanguage());
                return headers;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_REFERRAL);
    }

    @Override
    protected void onStop() {
        // If the user leaves before the answer arrives, the list is not filled. It is fetched
        // again only when the activity is created anew.
        if (strReq != null) strReq.cancel();
        super.onStop();
    }
}
