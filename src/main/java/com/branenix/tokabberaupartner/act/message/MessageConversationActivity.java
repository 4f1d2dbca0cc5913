/*
 * Shows one conversation and lets the partner reply to it. Both calls go through PhpRequest with
 * the three fields that conversation() reads from the intent. load() posts them to the get
 * endpoint and fills the list. The send button adds the typed content, posts it, and on a good
 * answer clears the box and calls load() again. send() records each request as the current one for
 * onStop. Each row shows the message text above and the sender label with the date below.
 */
package com.branenix.tokabberaupartner.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.PhpRequest;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The conversation with the user the intent names (EXTRA_SELECTED_MESSAGE_TO_VIEW_ID and the two
 * types): lists its messages and sends the one typed, then lists them again.
 */
public class MessageConversationActivity extends AppCompatActivity {

    private static final String
            TAG_GET = "message_get",
            TAG_SEND = "message_send";

    private PrefManager prefManager;
    private StringRequest strReq;
    private EditText messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        MainActivity.setToolbar(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.message_conversation_title);
        prefManager = new PrefManager(this);

        findViewById(R.id.message_layout).setVisibility(View.VISIBLE);
        messageText = findViewById(R.id.message_text);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a message of only spaces counts as empty. The error shows on
                // the field and nothing is posted.
                String content = messageText.getText().toString().trim();
                if (content.isEmpty()) {
                    messageText.setError(getString(R.string.form_error_empty));
                    return;
                }
                // A new map from conversation() on every tap, so the content key added here is
                // never part of a later load() post.
                Map<String, String> fields = conversation();
                fields.put("content", content);
                send(new PhpRequest(MessageConversationActivity.this, prefManager,
                        ConstantsUrl.URL_MESSAGE_CONVERSATION_SEND, fields, new PhpRequest.Listener() {
                            @Override
                            public void onAnswer(JSONObject answer) {
                                // PhpRequest calls this only when the server's error flag is
                                // false. The reload then replaces the whole list with a fresh
                                // fetch.
                                messageText.setText("");
                                load();
                            }
                        }), TAG_SEND);
            }
        });
        load();
    }

    /**
     * Read from the intent on every call. A missing view id becomes an empty string and a missing
     * type becomes 0, so an empty intent posts to_view_uid "", to_type "0" and from_type "0".
     */
    private Map<String, String> conversation() {
        Map<String, String> fields = new HashMap<>();
        String toViewUid = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_TO_VIEW_ID);
        fields.put("to_view_uid", toViewUid == null ? "" : toViewUid);
        fields.put("to_type", String.valueOf(getIntent().getIntExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_TO_TYPE, 0)));
        fields.put("from_type", String.valueOf(getIntent().getIntExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_FROM_TYPE, 0)));
        return fields;
    }

    private void load() {
        send(new PhpRequest(this, prefManager, ConstantsUrl.URL_MESSAGE_CONVERSATION_GET, conversation(),
                new PhpRequest.Listener() {
                    @Override
                    public void onAnswer(JSONObject answer) throws JSONException {
                        // A missing messages array, or a message lacking content, from_me or date,
                        // throws JSONException. PhpRequest catches it, so the list keeps its
                        // earlier rows.
                        JSONArray messages = answer.getJSONArray("messages");
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (int i = 0; i < messages.length(); i++) {
                            JSONObject message = messages.getJSONObject(i);
                            Map<String, String> row = new HashMap<>();
                            row.put("content", message.getString("content"));
                            // from_me 1 picks the me label and any other number picks the partner
                            // label. Two spaces then separate the label from the raw date string.
                            row.put("from", getString(message.getInt("from_me") == 1
                                    ? R.string.message_conversation_me : R.string.message_conversation_partner)
                                    + "  " + message.getString("date"));
                            rows.add(row);
                        }
                        ((ListView) findViewById(R.id.list)).setAdapter(new SimpleAdapter(
                                MessageConversationActivity.this, rows, android.R.layout.simple_list_item_2,
                                new String[]{"content", "from"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }
                }), TAG_GET);
    }

    /**
     * Overwrites the stored request each time, so after a send whose answer starts load(), the
     * load request is the one onStop cancels.
     */
    private void send(StringRequest request, String tag) {
        strReq = request;
        AppController.getInstance().addToRequestQueue(request, tag);
    }

    @Override
    protected void onStop() {
        // Cancels the request send() stored last.
        if (strReq != null) strReq.cancel();
        super.onStop();
    }
}
