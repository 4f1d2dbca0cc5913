/*
 * Shows a partner's profile screen: a header with name, city, round photo and rating figures, a
 * horizontal voucher strip, a two-column product grid, and a button that opens a conversation with
 * the partner. onCreateView reads two ids from the host activity's intent and runs init, which
 * creates the preference manager and wires the chat button. It then fires three POST requests
 * through the app-wide Volley queue, each sent only when the device is online and the user is
 * logged in. A response with success true and non-null data is parsed into Partner objects that
 * fill the header or a RecyclerView, while success false shows the server's message. The lifecycle
 * methods cancel or resend requests through the shared strReq field and the queue tags.
 */
package com.branenix.tokabberaupartner.fragment.partner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.message.MessageConversationActivity;
import com.branenix.tokabberaupartner.adapter.partner.PartnerInfoDetailAdapter;
import com.branenix.tokabberaupartner.adapter.partner.PartnerInfoVoucherAdapter;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.Log;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.helper.utility.ConstantsTag;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;
import com.branenix.tokabberaupartner.helper.utility.CustomColor;
import com.branenix.tokabberaupartner.helper.utility.FunctionsGlobal;
import com.branenix.tokabberaupartner.model.Partner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerInfoDetailFragment extends Fragment {

    private static final String TAG = "PartnerInfoDetailFragment";
    /**
     * Name of the single POST parameter each request sends; the header and product requests fill
     * it with view_uid, the voucher request with partner_view_uid.
     */
    private static final String TAG_VIEW_UID = "view_uid";
    /**
     * Queue tag and log label of the header request, also used by onDestroy to cancel it.
     */
    private static final String TAG_VIEW_DETAIL_PARTNER = "view_detail_partner";
    private static final String TAG_VIEW_DETAIL_LIST = "view_detail_list";
    /**
     * Queue tag and log label of the voucher request; onDestroy does not cancel by this tag, and
     * onStop reaches the request only through strReq.
     */
    private static final String TAG_VIEW_LIST_VOUCHER = "view_list_voucher";

    private PrefManager pm;
    /**
     * Each of the three online methods overwrites this field, so after onCreateView it holds the
     * last request built, which is the voucher request when that one was sent.
     */
    private StringRequest strReq;
    /**
     * Read from the list view id extra; the header and product requests send it.
     */
    private String view_uid;
    /**
     * Read from the app view id extra; the voucher request and the chat button use it.
     */
    private String partner_view_uid;

    private ViewHolder vH;
    /**
     * Null until a successful header response arrives; loadPartner reads it only after it is set.
     */
    private Partner partner;
    private ArrayList<Partner> partners;
    /**
     * Stays null until a voucher response with data arrives; onResume checks it to decide whether
     * to resend.
     */
    private ArrayList<Partner> voucherPartners;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_partner_info_detail, container, false);

        // Every callback writes into vH, so it must exist before init and the requests run; setTag
        // lets the layout carry the holder.
        vH = new ViewHolder(layout, getActivity());
        layout.setTag(vH);

        // The ids come from the host activity's intent, not from fragment arguments, so both
        // requests and the chat button depend on the extras that started the activity.
        Intent intent = getActivity().getIntent();
        partner_view_uid = intent.getStringExtra(ConstantsExtras.EXTRA_SELECTED_APP_VIEW_ID);
        view_uid = intent.getStringExtra(ConstantsExtras.EXTRA_SELECTED_LIST_VIEW_ID);

        // init must come first because it creates pm, which all three gate methods query; the
        // responses then arrive asynchronously in any order, and each fills only its own views.
        init();
        detailPartner();
        detailList();
        listVoucher();

        return layout;
    }

    @Override
    public void onStop() {
        // Cancelling keeps Volley from delivering that response to its listener; only the request
        // currently held in strReq is affected.
        if(strReq != null) strReq.cancel();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A voucher request that onStop cut short is sent again.
        if(strReq != null && strReq.isCanceled() && voucherPartners == null) listVoucher();
    }

    @Override
    public void onDestroy() {
        // The header and product requests are not in strReq; cancelling them by tag keeps their
        // answers from reaching a fragment that has left its activity.
        AppController.getInstance().cancelPendingRequests(TAG_VIEW_DETAIL_PARTNER);
        AppController.getInstance().cancelPendingRequests(TAG_VIEW_DETAIL_LIST);
        super.onDestroy();
    }

    private void init() {
        pm = new PrefManager(getContext());
        // The toolbar title belongs to the activity, so this fragment overwrites the activity's
        // title text.
        vH.toolbarText.setText(getString(R.string.fragment_partner_info_detail_toolbar));
        vH.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MessageConversationActivity.class);
                // The partner's id is passed as the recipient; the type numbers are read by
                // MessageConversationActivity.
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_FROM_TYPE, 2);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_TO_VIEW_ID, partner_view_uid);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_TO_TYPE, 0);
                startActivity(intent);
            }
        });
        CustomColor.changeBackgroundColorCustomCircle(getContext(), vH.chatButton, 5);
    }

    private void detailPartner() {
        // Connectivity is checked before login; on either failure a short toast is shown and
        // nothing is sent, so when offline the three calls in onCreateView each show their own
        // toast.
        if(FunctionsGlobal.isOnline(getActivity())) {
            if(pm.isLoggedIn()) {
                detailPartnerOnline();
            } else Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
        } else Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
    }

    private void detailList() {
        if(FunctionsGlobal.isOnline(getActivity())) {
            if(pm.isLoggedIn()) {
                detailListOnline();
            } else Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
        } else Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
    }

    private void listVoucher() {
        if(FunctionsGlobal.isOnline(getActivity())) {
            if(pm.isLoggedIn()) {
                listVoucherOnline();
            } else Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
        } else Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
    }

    private void detailPartnerOnline() {
        // Volley calls getHeaders and getParams when it executes the request, so the token and
        // language are read at send time, not when the request is built.
        strReq = new StringRequest(Request.Method.POST, ConstantsUrl.URL_DETAIL_PARTNER, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_DETAIL_PARTNER, ConstantsTag.TAG_LOG_RESPONSE, response));

                try {
                    JSONObject mainObj = new JSONObject(response);

                    // getBoolean throws JSONException when the key is missing or not a boolean;
                    // the catch below only prints the stack trace, so the user sees nothing and
                    // the views stay unchanged.
                    boolean success = mainObj.getBoolean(ConstantsTag.TAG_SUCCESS);
                    if(success) {
                        // Success with a null or missing data field leaves the header untouched
                        // without any message.
                        if(!mainObj.isNull(ConstantsTag.TAG_DATA)) {
                            JSONObject result = mainObj.getJSONObject(ConstantsTag.TAG_DATA);

                            // TYPE_DETAIL selects how Partner reads the object; loadPartner then
                            // copies its fields into the views.
                            partner = new Partner(result, Partner.TYPE_DETAIL);

                            loadPartner();
                        }
                    } else {
                        // A failed response without a message key throws here and ends in the same
                        // silent catch.
                        String message = mainObj.getString(ConstantsTag.TAG_MESSAGE);

                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_DETAIL_PARTNER, ConstantsTag.TAG_LOG_ERROR, message));
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged, with no toast; getMessage can be null,
                // which String.format prints as "null".
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_DETAIL_PARTNER, ConstantsTag.TAG_LOG_ERROR, error.getMessage()));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put(ConstantsUrl.HEADERS_ACCEPT, ConstantsUrl.HEADERS_ACCEPT_APPLICATION_JSON);
                // The bearer token from preferences is inserted into the
                // HEADERS_AUTHORIZATION_BEARER pattern; Accept-Language carries the language
                // stored in preferences.
                headers.put(ConstantsUrl.HEADERS_AUTHORIZATION, String.format(ConstantsUrl.HEADERS_AUTHORIZATION_BEARER, pm.getBearerToken()));
                headers.put(ConstantsUrl.HEADERS_ACCEPT_LANGUAGE, pm.getLanguage());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put(TAG_VIEW_UID, view_uid);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_DETAIL_PARTNER);
    }

    private void detailListOnline() {
        strReq = new StringRequest(Request.Method.POST, ConstantsUrl.URL_DETAIL_PARTNER_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_DETAIL_LIST, ConstantsTag.TAG_LOG_RESPONSE, response));

                try {
                    JSONObject mainObj = new JSONObject(response);

                    boolean success = mainObj.getBoolean(ConstantsTag.TAG_SUCCESS);
                    if(success) {
                        if(!mainObj.isNull(ConstantsTag.TAG_DATA)) {
                            JSONArray result = mainObj.getJSONArray(ConstantsTag.TAG_DATA);

                            // A new adapter is built on each successful response rather than
                            // updating an existing one.
                            partners = Partner.fromJsonPartnerDetailList(result);
                            PartnerInfoDetailAdapter adapter = new PartnerInfoDetailAdapter(getContext(), partners);
                            vH.listProduct.setAdapter(adapter);

                            // Two vertical columns let product cards of different heights pack
                            // into whichever column is shorter.
                            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            vH.listProduct.setLayoutManager(manager);
                        }
                    } else {
                        String message = mainObj.getString(ConstantsTag.TAG_MESSAGE);

                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_DETAIL_LIST, ConstantsTag.TAG_LOG_ERROR, message));
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_DETAIL_LIST, ConstantsTag.TAG_LOG_ERROR, error.getMessage()));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put(ConstantsUrl.HEADERS_ACCEPT, ConstantsUrl.HEADERS_ACCEPT_APPLICATION_JSON);
                headers.put(ConstantsUrl.HEADERS_AUTHORIZATION, String.format(ConstantsUrl.HEADERS_AUTHORIZATION_BEARER, pm.getBearerToken()));
                headers.put(ConstantsUrl.HEADERS_ACCEPT_LANGUAGE, pm.getLanguage());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put(TAG_VIEW_UID, view_uid);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_DETAIL_LIST);
    }

    private void listVoucherOnline() {
        strReq = new StringRequest(Request.Method.POST, ConstantsUrl.URL_VOUCHER_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_LIST_VOUCHER, ConstantsTag.TAG_LOG_RESPONSE, response));

                try {
                    JSONObject mainObj = new JSONObject(response);

                    boolean success = mainObj.getBoolean(ConstantsTag.TAG_SUCCESS);
                    if(success) {
                        if(!mainObj.isNull(ConstantsTag.TAG_DATA)) {
                            JSONArray result = mainObj.getJSONArray(ConstantsTag.TAG_DATA);

                            // Once this is non-null, onResume no longer resends the voucher
                            // request.
                            voucherPartners = Partner.fromJsonPartnerVoucherList(result);
                            PartnerInfoVoucherAdapter adapter = new PartnerInfoVoucherAdapter(getContext(), voucherPartners);
                            vH.listVoucher.setAdapter(adapter);

                            // Horizontal and not reversed, so vouchers scroll sideways starting
                            // from the left.
                            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            vH.listVoucher.setLayoutManager(manager);
                        }
                    } else {
                        String message = mainObj.getString(ConstantsTag.TAG_MESSAGE);

                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_LIST_VOUCHER, ConstantsTag.TAG_LOG_ERROR, message));
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_LIST_VOUCHER, ConstantsTag.TAG_LOG_ERROR, error.getMessage()));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put(ConstantsUrl.HEADERS_ACCEPT, ConstantsUrl.HEADERS_ACCEPT_APPLICATION_JSON);
                headers.put(ConstantsUrl.HEADERS_AUTHORIZATION, String.format(ConstantsUrl.HEADERS_AUTHORIZATION_BEARER, pm.getBearerToken()));
                headers.put(ConstantsUrl.HEADERS_ACCEPT_LANGUAGE, pm.getLanguage());

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Unlike the other two requests, vouchers are asked for by the partner's own id.
                params.put(TAG_VIEW_UID, partner_view_uid);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_LIST_VOUCHER);
    }

    private void loadPartner() {
        vH.nameView.setText(partner.name);
        vH.cityView.setText(partner.city_name);

        // The stored photo value is appended to the base photo URL as-is.
        String photoUrl = ConstantsUrl.URL_USER_PHOTO + partner.photo;
        Glide.with(getActivity()).asBitmap()
                .load(photoUrl)
                .apply(FunctionsGlobal.centerCropRequestOptions())
                .into(new BitmapImageViewTarget(vH.photoView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // If there is no bitmap or the fragment has detached (getContext null),
                        // nothing is shown; super.setResource is not called, so only the circular
                        // version ever reaches the view.
                        if(resource == null || getContext() == null) return;

                        RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        circular.setCircular(true);
                        vH.photoView.setImageDrawable(circular);
                    }
                });

        // The pattern keeps at most two decimals and drops trailing zeros: 4.567 becomes "4.57"
        // and 4.0 becomes "4".
        DecimalFormat df = new DecimalFormat(".##");
        // A rating of exactly 0 shows a dash instead of a number.
        if(partner.seller_rating == 0) vH.ratingView.setText("-");
        else vH.ratingView.setText(df.format(partner.seller_rating));
        // The rate and its label are joined with no space, so a rate of 90 shows as "90" directly
        // followed by the label text.
        vH.discussionView.setText(String.format(Locale.getDefault(), "%d%s", partner.seller_discussion_rate, getString(R.string.fragment_partner_info_detail_discussion_label)));
        vH.chatView.setText(String.format(Locale.getDefault(), "%d%s", partner.seller_message_rate, getString(R.string.fragment_partner_info_detail_chat_label)));
    }

    // UI
    public static class ViewHolder {
        public final TextView toolbarText;

        public final TextView nameView;
        public final TextView cityView;
        public final ImageView photoView;
        public final Button chatButton;

        public final TextView ratingView;
        public final TextView discussionView;
        public final TextView chatView;

        public final RecyclerView listVoucher;
        public final RecyclerView listProduct;

        /**
         * The toolbar title is looked up in the activity's window, while every other view comes
         * from the fragment's inflated layout.
         */
        public ViewHolder(View v, Activity a) {
            this.toolbarText = a.findViewById(R.id.toolbar_title);

            this.nameView = v.findViewById(R.id.name_partner);
            this.cityView = v.findViewById(R.id.city);
            this.photoView = v.findViewById(R.id.photo);
            this.chatButton = v.findViewById(R.id.chat_partner);

            this.ratingView = v.findViewById(R.id.rating);
            this.discussionView = v.findViewById(R.id.discussion);
            this.chatView = v.findViewById(R.id.chat);

            this.listVoucher = v.findViewById(R.id.list_voucher);
            this.listProduct = v.findViewById(R.id.list_product);
        }
    }
}
