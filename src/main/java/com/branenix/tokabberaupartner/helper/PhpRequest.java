/*
 * Wraps a Volley form POST so screens supply only a URL, their fields and a callback. The
 * constructor copies the fields and adds the user token, language and app id, and Volley reads
 * that map through getParams as the request body. The response handler parses the JSON and calls
 * the Listener only when the error flag is false. Parse failures and network errors are only
 * logged.
 */
package com.branenix.tokabberaupartner.helper;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.branenix.tokabberaupartner.R;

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

/**
 * A form post to one of the server's php endpoints, as the fragments send them: the user token,
 * language and app id go with the given fields. An answer whose error flag is false goes to the
 * listener; otherwise its error_msg shows as a toast.
 */
public class PhpRequest extends StringRequest {

    /**
     * Receives the whole parsed answer after a false error flag. It may throw JSONException when a
     * key it reads is missing, and the request catches that.
     */
    public interface Listener {
        void onAnswer(JSONObject answer) throws JSONException;
    }

    private static final String TAG = PhpRequest.class.getSimpleName();

    private final Map<String, String> params;

    public PhpRequest(final Context context, PrefManager prefManager, final String url,
                      Map<String, String> fields, final Listener listener) {
        super(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", url, TAG_LOG_RESPONSE, response));
                try {
                    JSONObject answer = new JSONObject(response);
                    // getBoolean throws when the error key is missing or is not a boolean, so such
                    // an answer reaches neither the listener nor a toast.
                    if (!answer.getBoolean(TAG_ERROR)) {
                        listener.onAnswer(answer);
                    } else {
                        Toast.makeText(context, answer.getString(TAG_ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Catches parse errors and errors thrown by the listener alike. The user sees
                    // nothing, and only the stack trace is printed.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logged with the URL; no toast is shown for network or HTTP failures.
                Log.e(TAG, String.format("[%s][%s] %s", url, TAG_LOG_ERROR, error.getMessage()));
            }
        });
        // A copy, so the additions below do not change the caller's map. Token, language and app
        // id are put after copying, so they replace any field of the same name.
        params = new HashMap<>(fields);
        params.put(TAG_TOKEN, prefManager.getUserToken());
        params.put(TAG_HL, prefManager.getLanguage());
        params.put(TAG_APPUID, context.getString(R.string.app_view_uid));
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map as the POST body. Its values were fixed at construction.
        return params;
    }
}
