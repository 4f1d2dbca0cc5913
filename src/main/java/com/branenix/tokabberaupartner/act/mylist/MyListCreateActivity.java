/*
 * Shows one form for a new sub-menu or product and posts it to the create endpoint. onCreate reads
 * the mode from the intent, sets up the form with showForm, and wires the save button to readForm
 * and then save. readForm checks the title and builds the field map. save adds the component and
 * parent ids and sends a PhpRequest; from its answer, the new view_uid goes back to the caller
 * before the screen finishes. The members are protected so MyListUpdateActivity can reuse the
 * form, the checks and send(), overriding save.
 */
package com.branenix.tokabberaupartner.act.mylist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.PhpRequest;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a sub-menu (EXTRA_CREATE_SUB_MENU 0: a title only) or a product (title, price and
 * whether it uses variants) under the component and parent the intent names. Given
 * EXTRA_SELECTED_TYPE_SUB_MENU, the entry is created at the sub-menu level (no parent), whichever
 * form it shows. It finishes with RESULT_OK, the new entry's view_uid and its variant flag.
 */
public class MyListCreateActivity extends AppCompatActivity {

    private static final String TAG_CREATE = "create_product";

    protected PrefManager prefManager;
    protected StringRequest strReq;
    /**
     * True for the sub-menu form. It is set in onCreate and again by every showForm call, and
     * readForm uses it for the sub_menu, price and use_variant values.
     */
    protected boolean subMenu;

    protected TextInputLayout titleLayout;
    protected TextView titleText;
    protected TextView priceText;
    protected CheckBox useVariantBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list_form);
        MainActivity.setToolbar(this);
        prefManager = new PrefManager(this);

        titleLayout = findViewById(R.id.title_layout);
        titleText = findViewById(R.id.title);
        priceText = findViewById(R.id.price);
        useVariantBox = findViewById(R.id.use_variant);

        // Only an explicit 0 selects the sub-menu form. An absent extra defaults to 1, so the
        // product form shows.
        subMenu = getIntent().getIntExtra(ConstantsExtras.EXTRA_CREATE_SUB_MENU, 1) == 0;
        showForm(subMenu, subMenu ? R.string.my_list_create_sub_menu_title : R.string.my_list_create_product_title);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null map means the title was empty and its error is already showing, so
                // nothing is posted.
                Map<String, String> fields = readForm();
                if (fields != null) {
                    save(fields);
                }
            }
        });
    }

    /** A sub-menu has a title only; a product also a price and the variant box. */
    protected void showForm(boolean subMenu, int title) {
        // Stores the mode as well as changing the views, since readForm and MyListUpdateActivity's
        // delete branch read the field rather than the views.
        this.subMenu = subMenu;
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        findViewById(R.id.price_layout).setVisibility(subMenu ? View.GONE : View.VISIBLE);
        useVariantBox.setVisibility(subMenu ? View.GONE : View.VISIBLE);
    }

    /** The form's fields, or null with an error on the title when it is empty. */
    protected Map<String, String> readForm() {
        String title = titleText.getText().toString().trim();
        if (title.isEmpty()) {
            titleLayout.setError(getString(R.string.form_error_empty));
            return null;
        }
        // Clears an error left by an earlier empty attempt.
        titleLayout.setError(null);

        Map<String, String> fields = new HashMap<>();
        fields.put("title", title);
        // The extra only has to be present, whatever its value. A product form opened with it,
        // titled Tea, priced 5 and ticked, posts sub_menu 1, price 5, use_variant 1.
        fields.put("sub_menu", subMenu || getIntent().hasExtra(ConstantsExtras.EXTRA_SELECTED_TYPE_SUB_MENU) ? "1" : "0");
        // A sub-menu always posts price 0 and use_variant 0. A product's price is sent as typed
        // after trimming, so an empty price field posts an empty string.
        fields.put("price", subMenu ? "0" : priceText.getText().toString().trim());
        fields.put("use_variant", !subMenu && useVariantBox.isChecked() ? "1" : "0");
        return fields;
    }

    protected void save(final Map<String, String> fields) {
        // Ids absent from the intent are posted as empty strings, by way of extra().
        fields.put("component_view_uid", extra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID));
        fields.put("parent_view_uid", extra(ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_ID));
        send(new PhpRequest(this, prefManager, ConstantsUrl.URL_PARTNER_CREATE_PRODUCT, fields,
                new PhpRequest.Listener() {
                    @Override
                    public void onAnswer(JSONObject answer) throws JSONException {
                        Intent data = new Intent();
                        data.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, answer.getString("view_uid"));
                        // readForm only ever sets use_variant to "1" or "0", so the flag returned
                        // to the caller is 1 or 0, next to the new view_uid.
                        data.putExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, Integer.parseInt(fields.get("use_variant")));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }), TAG_CREATE);
    }

    /** A string extra of the intent, empty when absent. */
    protected String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /**
     * Remembers the request so onStop can cancel it, then queues it under the given tag.
     */
    protected void send(StringRequest request, String tag) {
        strReq = request;
        AppController.getInstance().addToRequestQueue(request, tag);
    }

    @Override
    protected void onStop() {
        // Only the request stored last by send() is cancelled.
        if (strReq != null) strReq.cancel();
        super.onStop();
    }
}
