/*
 * Reuses the create screen's form to edit or delete one entry. The parent onCreate builds the form
 * and its save button. This screen then shows the delete button and posts the entry's view_uid to
 * fetch it. The answer refills the form and resets the sub-menu mode from the server's sub_menu
 * flag. The inherited save button reaches the overridden save, which posts to the update endpoint
 * instead of create.
 */
package com.branenix.tokabberaupartner.act.mylist;

import android.os.Bundle;
import android.view.View;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.helper.PhpRequest;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the entry (sub-menu or product) whose view_uid comes in EXTRA_SELECTED_LIST_ID: loads it
 * into the create screen's form, saves it (RESULT_OK) or deletes it (RESULT_DELETED for a sub-menu,
 * RESULT_OK for a product).
 */
public class MyListUpdateActivity extends MyListCreateActivity {

    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a deleted
     * sub-menu from an edit or a back press.
     */
    public static final int RESULT_DELETED = -2;

    private static final String
            TAG_VIEW = "view_product",
            TAG_UPDATE = "update_product",
            TAG_DELETE = "delete_product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the create title set by the parent. The mode stays as the intent gave it until
        // the view answer arrives.
        showForm(subMenu, R.string.my_list_update_title);

        View deleteButton = findViewById(R.id.delete);
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(new PhpRequest(MyListUpdateActivity.this, prefManager, ConstantsUrl.URL_PARTNER_DELETE,
                        entry(), new PhpRequest.Listener() {
                            @Override
                            public void onAnswer(JSONObject answer) {
                                // subMenu matches the loaded entry only after the view answer. A
                                // delete tapped before that uses the mode taken from
                                // EXTRA_CREATE_SUB_MENU.
                                setResult(subMenu ? RESULT_DELETED : RESULT_OK);
                                finish();
                            }
                        }), TAG_DELETE);
            }
        });

        send(new PhpRequest(this, prefManager, ConstantsUrl.URL_PARTNER_VIEW_PRODUCT, entry(),
                new PhpRequest.Listener() {
                    @Override
                    public void onAnswer(JSONObject answer) throws JSONException {
                        JSONObject product = answer.getJSONObject("product");
                        // Calls showForm again with the server's flag, so the price and variant
                        // inputs match the stored entry whatever the intent said.
                        showForm(product.getInt("sub_menu") == 1, R.string.my_list_update_title);
                        titleText.setText(product.getString("title"));
                        priceText.setText(product.getString("price"));
                        useVariantBox.setChecked(product.getInt("use_variant") == 1);
                    }
                }), TAG_VIEW);
    }

    private Map<String, String> entry() {
        Map<String, String> fields = new HashMap<>();
        fields.put("view_uid", extra(ConstantsExtras.EXTRA_SELECTED_LIST_ID));
        return fields;
    }

    @Override
    protected void save(Map<String, String> fields) {
        // Adds view_uid to readForm's fields. Unlike the create path, no component or parent id is
        // posted, and success finishes with RESULT_OK and no data.
        fields.putAll(entry());
        send(new PhpRequest(this, prefManager, ConstantsUrl.URL_PARTNER_UPDATE_PRODUCT, fields,
                new PhpRequest.Listener() {
                    @Override
                    public void onAnswer(JSONObject answer) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }), TAG_UPDATE);
    }
}
