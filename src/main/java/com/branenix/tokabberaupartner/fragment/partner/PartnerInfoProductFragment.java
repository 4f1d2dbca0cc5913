/*
 * Shows a partner's products grouped under sub menus, loaded through a chain of three requests: a
 * POST for the partner's components, then a GET for the sub menus, then a paged GET for the
 * products of the selected sub menu. The chain begins in onCreateView and runs through the success
 * listeners, so each step starts only after the step before it succeeds. Shared instance state
 * links the steps: the selectedSubMenu index, currentPage and lastPage, the itemsProduct list that
 * grows page by page, and strReq, which holds whichever request was queued last. Buttons and
 * dialogs start create and update activities, and onActivityResult reloads the sub menus or the
 * products from page 1 according to the request code. onStop cancels the latest request, and
 * onResume restarts it by tag if its loader is still showing.
 */
package com.branenix.tokabberaupartner.fragment.partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.mylist.MyListCreateActivity;
import com.branenix.tokabberaupartner.act.mylist.MyListUpdateActivity;
import com.branenix.tokabberaupartner.adapter.partner.PartnerInfoListProductAdapter;
import com.branenix.tokabberaupartner.helper.AppController;
import com.branenix.tokabberaupartner.helper.Log;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantRequests;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.helper.utility.ConstantsTag;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;
import com.branenix.tokabberaupartner.helper.utility.CustomColor;
import com.branenix.tokabberaupartner.helper.utility.FunctionsGlobal;
import com.branenix.tokabberaupartner.model.Account;
import com.branenix.tokabberaupartner.model.Component;
import com.branenix.tokabberaupartner.model.Item;
import com.branenix.tokabberaupartner.widget.dialog.BalanceTopupDialog;
import com.branenix.tokabberaupartner.widget.dialog.SelectPartnerComponentDialog;
import com.branenix.tokabberaupartner.widget.dialog.SubMenuDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built through newInstance with no arguments; everything it shows comes from PrefManager and the
 * three network requests.
 */
public class PartnerInfoProductFragment extends Fragment {

    private static final String TAG = "PartnerInfoProductFragment";

    /**
     * These tags have three roles: select_component, balance_top_up and sub_menu_dialog name
     * dialogs in the fragment manager; the three view_ tags label queued requests and log lines,
     * and onResume uses them to pick the load to restart; component, info, current_page and
     * last_page are JSON keys; parent_view_uid and page are query names.
     */
    private static final String TAG_SELECT_COMPONENT = "select_component";
    private static final String TAG_COMPONENT = "component";
    private static final String TAG_VIEW_PARTNER_COMPONENT_PRODUCT = "view_partner_component_product";
    private static final String TAG_INFO = "info";
    private static final String TAG_BALANCE_TOP_UP = "balance_top_up";
    private static final String TAG_VIEW_LIST_SUB_MENU = "view_list_sub_menu";
    private static final String TAG_PARENT_VIEW_UID = "parent_view_uid";
    private static final String TAG_VIEW_LIST_PRODUCT = "view_list_product";
    private static final String TAG_PAGE = "page";
    private static final String TAG_SUB_MENU_DIALOG = "sub_menu_dialog";
    private static final String TAG_LAST_PAGE = "last_page";
    private static final String TAG_CURRENT_PAGE = "current_page";

    /**
     * Mode codes sent as EXTRA_CREATE_SUB_MENU to MyListCreateActivity and passed to
     * SelectPartnerComponentDialog.init, telling the create screen whether to make a sub menu or a
     * product.
     */
    private final int CREATE_SUB_MENU = 0;
    private final int CREATE_PRODUCT = 1;

    /**
     * Index into itemsSubMenu, and into components when there are no sub menus; -1 counts as no
     * selection, and every read of itemsSubMenu here checks it first. It is reset to 0 whenever
     * the sub menu list is reloaded after a create or update.
     */
    private int selectedSubMenu = 0;
    /**
     * currentPage is the product page last asked for, and the server's current_page replaces it on
     * success; lastPage comes only from the server and decides whether the reload button offers
     * another page.
     */
    private int currentPage, lastPage;

    private ViewHolder viewHolder;
    private PrefManager prefManager;

    private SubMenuDialog subMenuDialog;

    private SelectPartnerComponentDialog selectPartnerComponentDialog;

    /**
     * Null until the first sub menu response arrives; each later response replaces the whole list
     * instead of merging into it.
     */
    private ArrayList<Item> itemsSubMenu;
    /**
     * Holds the products of every page loaded so far for the selected sub menu; each full reload
     * clears it and sets currentPage to 1 before page 1 is requested.
     */
    private ArrayList<Item> itemsProduct;
    /**
     * Starts empty in init and is replaced by the component response; when no sub menus exist, the
     * fallback create intents read their component id and name from here.
     */
    private ArrayList<Component> components;
    /**
     * Only the most recently queued request is kept, so onStop can cancel just that one, and
     * onResume reads its tag to know which step was cut off.
     */
    private StringRequest strReq;

    public PartnerInfoProductFragment() {
        // Required empty public constructor
    }

    public static PartnerInfoProductFragment newInstance() {
        return new PartnerInfoProductFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_partner_info_product,
                container,
                false
        );

        // The holder has to exist before init runs, because init and every later load reach all
        // views through it.
        view.setTag(viewHolder = new ViewHolder(
                view,
                getActivity()
        ));

        // init must run first: it creates prefManager and the lists that viewComponentProduct and
        // the chained requests read.
        init();
        viewComponentProduct();

        return view;
    }


    /**
     * Routes each returning activity by request code; every successful path reloads data from page
     * 1, so no stale page is left in itemsProduct.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String viewList, productListViewUid;
        Intent intentUpdateProduct;
        if (requestCode == ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_CREATE) {
            // The component picker is closed whatever the result, once the create screen it opened
            // has returned; the checks skip a dialog that was never created, is no longer showing
            // or is already being removed.
            if (selectPartnerComponentDialog != null &&
                    selectPartnerComponentDialog.getDialog() != null &&
                    selectPartnerComponentDialog.getDialog().isShowing() &&
                    !selectPartnerComponentDialog.isRemoving()
            ) {
                selectPartnerComponentDialog.dismiss();
            }

            if (resultCode == Activity.RESULT_OK) {
                // Back to page 1 with an empty list, so the new product shows up in a fresh first
                // page and is not appended after the pages already loaded.
                currentPage = 1;
                itemsProduct.clear();
                viewList = "";
                // With no sub menu selected, the product request is sent with an empty
                // parent_view_uid.
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    viewList = itemsSubMenu.get(selectedSubMenu).view_uid;
                }
                viewListProduct(viewList);

                // A create screen can hand back the new list id together with a variant flag; with
                // flag 1, the update screen opens straight away for that new product, so its
                // variants can be entered.
                if (data != null) {
                    int variantFlag = data.getIntExtra(
                            ConstantsExtras.EXTRA_USE_VARIANT_FLAG,
                            0
                    );

                    String listViewUid = data.getStringExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_ID
                    );

                    // The update screen needs the parent sub menu's component and titles, so it
                    // opens only while a sub menu is selected and an id came back.
                    if (selectedSubMenu != -1 && itemsSubMenu.size() > 0 && listViewUid != null) {
                        if (variantFlag == 1) {
                            intentUpdateProduct = new Intent(
                                    getActivity(),
                                    MyListUpdateActivity.class
                            );
                            intentUpdateProduct.putExtra(
                                    ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                                    itemsSubMenu.get(selectedSubMenu).component_view_uid
                            );
                            intentUpdateProduct.putExtra(
                                    ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME,
                                    itemsSubMenu.get(selectedSubMenu).component_name
                            );
                            intentUpdateProduct.putExtra(
                                    ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_ID,
                                    itemsSubMenu.get(selectedSubMenu).view_uid
                            );
                            intentUpdateProduct.putExtra(
                                    ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_NAME,
                                    itemsSubMenu.get(selectedSubMenu).title
                            );
                            intentUpdateProduct.putExtra(
                                    ConstantsExtras.EXTRA_SELECTED_LIST_ID,
                                    listViewUid
                            );
                            intentUpdateProduct.putExtra(
                                    ConstantsExtras.EXTRA_USE_VARIANT_FLAG,
                                    1
                            );
                            // Its result comes back under the update request code, which reloads
                            // the products a second time once the variants are saved.
                            startActivityForResult(
                                    intentUpdateProduct,
                                    ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_UPDATE
                            );
                        }
                    }
                }
            }
        } else if (requestCode == ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_UPDATE) {
            // An edited product can change anywhere in the list, so the whole list is fetched
            // again from page 1.
            if (resultCode == Activity.RESULT_OK) {
                itemsProduct.clear();
                currentPage = 1;
                viewList = "";
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    viewList = itemsSubMenu.get(selectedSubMenu).view_uid;
                }
                viewListProduct(viewList);
            }
        } else if (requestCode == ConstantRequests.REQUEST_PARTNER_VIEW_SUB_MENU_CREATE) {
            // A new sub menu changes the list, so the picker is closed, the selection goes back to
            // the first entry, and the sub menu request runs again, which in turn reloads the
            // products.
            if (resultCode == Activity.RESULT_OK) {
                if (subMenuDialog != null) {
                    subMenuDialog.dismiss();
                }
                selectedSubMenu = 0;
                viewSubMenu();
            }
        } else if (requestCode == ConstantRequests.REQUEST_PARTNER_VIEW_SUB_MENU_UPDATE) {
            // Saving and deleting are handled alike: after a delete the old index may no longer
            // exist, so the selection goes back to 0 before the list is fetched again.
            if (resultCode == Activity.RESULT_OK) {
                if (subMenuDialog != null) {
                    subMenuDialog.dismiss();
                }
                selectedSubMenu = 0;
                viewSubMenu();
            } else if (resultCode == MyListUpdateActivity.RESULT_DELETED) {
                if (subMenuDialog != null) {
                    subMenuDialog.dismiss();
                }
                selectedSubMenu = 0;
                viewSubMenu();
            }
        }
    }

    /**
     * One-time setup: creates the shared lists and prefManager, applies the theme colours, and
     * wires the reload button; the other click handlers are set in loadListSubMenu, once the sub
     * menus are known.
     */
    private void init() {
        currentPage = 1;
        prefManager = new PrefManager(getActivity());
        itemsProduct = new ArrayList<>();
        components = new ArrayList<>();

        CustomColor.changeBackgroundTintColor(getContext(), viewHolder.addFab);
        CustomColor.changeBackgroundColorSemiCircle(getContext(), viewHolder.addSubMenu);
        CustomColor.changeBackgroundColorSemiCircle(getContext(), viewHolder.reloadButton);
        CustomColor.changeBackgroundColorSemiCircle(getContext(), viewHolder.addProduct);
        CustomColor.changeTextColor(getContext(), viewHolder.titleSubMenu);

        // When the preference asks for dark icons, the FAB's plus icon is swapped for the black
        // one, for contrast against the tinted background.
        if (prefManager.getLayoutColorIcon()) {
            viewHolder.addFab.setImageResource(R.drawable.plus_black);
        }

        // Loads the next product page for the current sub menu; the results go after the items
        // already in itemsProduct, because the list is not cleared here.
        viewHolder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is raised before the request is sent, for example from 2 to 3; if page
                // 3 fails, the error listener lowers it back to 2, so a second tap asks for page 3
                // again.
                currentPage = currentPage + 1;

                String viewList = "";
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    viewList = itemsSubMenu.get(selectedSubMenu).view_uid;
                }
                viewListProduct(viewList);
            }
        });
    }

    /**
     * Same guard as viewListProduct and viewComponentProduct: without a connection or a login, a
     * short toast is shown and no request is queued.
     */
    private void viewSubMenu() {
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                viewSubMenuOnline();
            } else {
                Toast.makeText(
                        getContext(),
                        R.string.not_login_error,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            Toast.makeText(
                    getContext(),
                    R.string.no_connection_error,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Fetches the sub menus with a Bearer token header; on success it stores them, resets the
     * product paging and hands over to loadListSubMenu, which starts the product request.
     */
    private void viewSubMenuOnline() {
        strReq = new StringRequest(Request.Method.GET,
                ConstantsUrl.URL_LIST_SUB_MENU,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, String.format(
                                "[%s][%s] %s",
                                TAG_VIEW_LIST_SUB_MENU,
                                ConstantsTag.TAG_LOG_RESPONSE,
                                response
                        ));

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean success = jsonObject.getBoolean(ConstantsTag.TAG_SUCCESS);
                            if (success) {
                                // When data is null, nothing is stored and no product load starts,
                                // so itemsSubMenu keeps its old value, or stays null on the first
                                // load.
                                if (!jsonObject.isNull(ConstantsTag.TAG_DATA)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(
                                            ConstantsTag.TAG_DATA
                                    );

                                    // The list is replaced and the product paging reset before
                                    // loadListSubMenu runs, because that method reads both for its
                                    // title, balance and first product request.
                                    itemsSubMenu = Item.fromJsonSubMenu(jsonArray);
                                    itemsProduct.clear();
                                    currentPage = 1;
                                    // This runs before the empty-list checks below, so the screen
                                    // is refreshed even when a create screen is about to open.
                                    loadListSubMenu();

                                    // components.size() > selectedSubMenu keeps
                                    // components.get(selectedSubMenu) in range when
                                    // selectedSubMenu is zero or more; if the component response
                                    // held fewer entries, no create screen opens.
                                    if (components != null && components.size() > selectedSubMenu &&
                                            itemsSubMenu != null
                                    ) {
                                        // With no sub menus yet and list rule "0", the partner is
                                        // sent straight to create a sub menu, in mode
                                        // CREATE_SUB_MENU, using the selected component's id and
                                        // name; the long toast explains why the screen opened.
                                        if (
                                                itemsSubMenu.size() == 0 &&
                                                        prefManager.getPartnerListRule().equals("0")
                                        ) {
                                            Intent intentAddItem = new Intent(
                                                    getContext(),
                                                    MyListCreateActivity.class
                                            );

                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                                                    components.get(selectedSubMenu).view_uid
                                            );
                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME,
                                                    components.get(selectedSubMenu).name
                                            );
                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_SELECTED_TYPE_SUB_MENU,
                                                    3
                                            );
                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_CREATE_SUB_MENU,
                                                    CREATE_SUB_MENU
                                            );

                                            startActivityForResult(
                                                    intentAddItem,
                                                    ConstantRequests.REQUEST_PARTNER_VIEW_SUB_MENU_CREATE
                                            );

                                            Toast.makeText(
                                                    getContext(),
                                                    getString(
                                                            R.string.partner_info_need_store
                                                    ),
                                                    Toast.LENGTH_LONG
                                            ).show();
                                        } else if (itemsSubMenu.size() == 0 &&
                                                prefManager.getPartnerListRule().equals("1")) {
                                            // With list rule "1" the same screen opens in mode
                                            // CREATE_PRODUCT. Both branches use the
                                            // sub-menu-create request code, so on success
                                            // onActivityResult fetches the sub menus again.
                                            Intent intentAddItem = new Intent(
                                                    getContext(),
                                                    MyListCreateActivity.class
                                            );

                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                                                    components.get(selectedSubMenu).view_uid
                                            );
                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME,
                                                    components.get(selectedSubMenu).name
                                            );
                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_SELECTED_TYPE_SUB_MENU,
                                                    3
                                            );
                                            intentAddItem.putExtra(
                                                    ConstantsExtras.EXTRA_CREATE_SUB_MENU,
                                                    CREATE_PRODUCT
                                            );

                                            startActivityForResult(
                                                    intentAddItem,
                                                    ConstantRequests.REQUEST_PARTNER_VIEW_SUB_MENU_CREATE
                                            );

                                            Toast.makeText(
                                                    getContext(),
                                                    getString(
                                                            R.string.partner_info_need_store
                                                    ),
                                                    Toast.LENGTH_LONG
                                            ).show();
                                        }
                                    }
                                }
                            } else {
                                // A response with success false carries a message, which is logged
                                // and shown as a long toast; the lists are left as they were.
                                String message = jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                                Log.e(TAG, String.format(
                                        "[%s][%s] %s",
                                        TAG_VIEW_LIST_SUB_MENU,
                                        ConstantsTag.TAG_LOG_ERROR,
                                        message
                                ));

                                Toast.makeText(
                                        getContext(),
                                        message,
                                        Toast.LENGTH_LONG
                                ).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On an HTTP error, the body, if any, is decoded as JSON and its message
                        // shown; a body with no message, or one that is not JSON, only gets
                        // logged.
                        NetworkResponse networkResponse = error.networkResponse;
                        String errorMessage;

                        if (networkResponse != null && networkResponse.data != null) {
                            String jsonError = new String(networkResponse.data);
                            Log.i(TAG, jsonError);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonError);
                                if (!jsonObject.isNull(ConstantsTag.TAG_MESSAGE)) {
                                    errorMessage = jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                                    Log.e(TAG, String.format(
                                            "[%s][%s] %s",
                                            TAG_VIEW_LIST_SUB_MENU,
                                            ConstantsTag.TAG_LOG_ERROR,
                                            errorMessage
                                    ));

                                    Toast.makeText(
                                            getContext(),
                                            errorMessage,
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }) {
            // Volley asks for these headers when it sends the request, so the token and language
            // are read from PrefManager at that moment and not when the request was built.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                params.put(ConstantsUrl.HEADERS_ACCEPT, ConstantsUrl.HEADERS_ACCEPT_APPLICATION_JSON);
                params.put(ConstantsUrl.HEADERS_AUTHORIZATION, String.format(
                        ConstantsUrl.HEADERS_AUTHORIZATION_BEARER,
                        prefManager.getBearerToken()
                ));
                params.put(ConstantsUrl.HEADERS_ACCEPT_LANGUAGE, prefManager.getLanguage());

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_LIST_SUB_MENU);
    }

    /**
     * Refreshes the balance strip, title and click handlers for the current sub menu, then starts
     * the page 1 product request. The handlers are set again on every call, and because each one
     * reads selectedSubMenu and itemsSubMenu when clicked, they always act on the current
     * selection.
     */
    private void loadListSubMenu() {
        // The balance strip is shown only when the stored balance flag is exactly 1.
        if (prefManager.getBalanceFlag() == 1) {
            viewHolder.balanceLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.balanceLayout.setVisibility(View.GONE);
        }

        // The top-up dialog gets the selected sub menu's balance and currency in a new Account,
        // along with strReq, prefManager and the context, which it is given through setters before
        // show.
        viewHolder.balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    Account account = new Account();

                    account.balance_total = itemsSubMenu.get(selectedSubMenu).balance_total;
                    account.currency = itemsSubMenu.get(selectedSubMenu).currency;

                    BalanceTopupDialog dialog = new BalanceTopupDialog();
                    dialog.setAccount(account);
                    dialog.setStrReq(strReq);
                    dialog.setPrefManager(prefManager);
                    dialog.setContext(getContext());

                    dialog.show(getActivity().getSupportFragmentManager(),
                            TAG_BALANCE_TOP_UP);
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE,
                            R.style.DialogSlideAnim);
                }
            }
        });

        // The title is left as it was when nothing is selected; loadListProduct later puts in the
        // fallback title.
        if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
            viewHolder.titleSubMenu.setText(itemsSubMenu.get(selectedSubMenu).title);
        }

        // Tapping the sub menu header either edits the one sub menu or opens the picker dialog.
        viewHolder.subMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly one sub menu under list rule "1", there is nothing to pick, so the
                // tap opens the update screen for it; a save or delete returns under the
                // sub-menu-update request code.
                if (itemsSubMenu.size() == 1 && prefManager.getPartnerListRule().equals(
                        "1") && selectedSubMenu != -1) {
                    Intent intent = new Intent(getContext(), MyListUpdateActivity.class);

                    intent.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                            itemsSubMenu.get(selectedSubMenu).component_view_uid
                    );
                    intent.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_ID,
                            itemsSubMenu.get(selectedSubMenu).view_uid
                    );

                    startActivityForResult(intent,
                            ConstantRequests.REQUEST_PARTNER_VIEW_SUB_MENU_UPDATE);
                } else {
                    // A new SubMenuDialog is built on every tap and stored in subMenuDialog, so
                    // onActivityResult can dismiss it after a sub menu is created or updated from
                    // inside it.
                    subMenuDialog = new SubMenuDialog();
                    subMenuDialog.init(itemsSubMenu, selectedSubMenu, components,
                            PartnerInfoProductFragment.this,
                            prefManager);
                    subMenuDialog.show(getActivity().getSupportFragmentManager(),
                            TAG_SUB_MENU_DIALOG);
                    subMenuDialog.setStyle(DialogFragment.STYLE_NO_TITLE,
                            R.style.BottomSheetDialogTheme);
                    subMenuDialog.setCancelable(true);
                }
            }
        });

        // The amount is grouped for the default locale: with currency field C and balance_total
        // 1500000, an English locale shows "C 1,500,000".
        if (selectedSubMenu != -1 && itemsSubMenu.size() > 0)
            viewHolder.balanceTotalView.setText(String.format(Locale.getDefault(), "%s %s",
                    itemsSubMenu.get(selectedSubMenu).currency,
                    NumberFormat.getNumberInstance(Locale.getDefault()).format(
                            itemsSubMenu.get(selectedSubMenu).balance_total)));

        // Products are always reloaded from page 1 here, because the sub menu list or the
        // selection may have changed since the last load.
        String viewList = "";
        if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
            viewList = itemsSubMenu.get(selectedSubMenu).view_uid;
        }

        itemsProduct.clear();
        currentPage = 1;
        viewListProduct(viewList);

        // While a sub menu is selected, the FAB opens the product create screen under that sub
        // menu, passing its component and titles as the parent.
        viewHolder.addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    Intent intentAddItem = new Intent(getContext(), MyListCreateActivity.class);

                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                            itemsSubMenu.get(selectedSubMenu).component_view_uid
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME,
                            itemsSubMenu.get(selectedSubMenu).component_name
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_ID,
                            itemsSubMenu.get(selectedSubMenu).view_uid
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_NAME,
                            itemsSubMenu.get(selectedSubMenu).title
                    );

                    startActivityForResult(
                            intentAddItem,
                            ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_CREATE
                    );
                } else {
                    // With no sub menu to attach to, the partner first picks a component in the
                    // dialog, which gets this fragment and CREATE_PRODUCT.
                    selectPartnerComponentDialog = new SelectPartnerComponentDialog();
                    selectPartnerComponentDialog.init(PartnerInfoProductFragment.this, components, CREATE_PRODUCT);
                    selectPartnerComponentDialog.show(
                            getActivity().getSupportFragmentManager(),
                            TAG_SELECT_COMPONENT
                    );
                }
            }
        });

        // Same behaviour as the FAB, for the button shown in the empty-product layout.
        viewHolder.addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    Intent intentAddItem = new Intent(getContext(), MyListCreateActivity.class);
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                            itemsSubMenu.get(selectedSubMenu).component_view_uid
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME,
                            itemsSubMenu.get(selectedSubMenu).component_name
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_ID,
                            itemsSubMenu.get(selectedSubMenu).view_uid
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_NAME,
                            itemsSubMenu.get(selectedSubMenu).title
                    );

                    startActivityForResult(
                            intentAddItem,
                            ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_CREATE
                    );
                } else {
                    selectPartnerComponentDialog = new SelectPartnerComponentDialog();
                    selectPartnerComponentDialog.init(PartnerInfoProductFragment.this, components, CREATE_PRODUCT);
                    selectPartnerComponentDialog.show(
                            getActivity().getSupportFragmentManager(),
                            TAG_SELECT_COMPONENT
                    );
                }
            }
        });

        // While a sub menu is selected, this starts the same product create flow as the FAB, under
        // the product-create request code.
        viewHolder.addSubMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    Intent intentAddItem = new Intent(getContext(), MyListCreateActivity.class);

                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID,
                            itemsSubMenu.get(selectedSubMenu).component_view_uid
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME,
                            itemsSubMenu.get(selectedSubMenu).component_name
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_ID,
                            itemsSubMenu.get(selectedSubMenu).view_uid
                    );
                    intentAddItem.putExtra(
                            ConstantsExtras.EXTRA_SELECTED_LIST_PARENT_NAME,
                            itemsSubMenu.get(selectedSubMenu).title
                    );

                    startActivityForResult(
                            intentAddItem,
                            ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_CREATE
                    );
                } else {
                    selectPartnerComponentDialog = new SelectPartnerComponentDialog();
                    // Same as the other add buttons, except for the third argument to init:
                    // CREATE_SUB_MENU here and CREATE_PRODUCT for the two product buttons.
                    selectPartnerComponentDialog.init(PartnerInfoProductFragment.this, components, CREATE_SUB_MENU);
                    selectPartnerComponentDialog.show(
                            getActivity().getSupportFragmentManager(),
                            TAG_SELECT_COMPONENT
                    );
                }
            }
        });
    }

    /**
     * Public so other classes can trigger a product load; parent is the sub menu's view_uid, or an
     * empty string. The page sent is whatever currentPage holds, so callers reset it first when
     * they want page 1.
     */
    public void viewListProduct(String parent) {
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                viewListProductOnline(parent);
            } else {
                Toast.makeText(
                        getContext(),
                        R.string.not_login_error,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            Toast.makeText(
                    getContext(),
                    R.string.no_connection_error,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Fetches one product page for the given parent; a success adds its items and redraws the
     * list, and every ending, whether success, failure or bad JSON, passes through
     * setReloadProductButton to clear the loaders.
     */
    private void viewListProductOnline(final String parent) {
        // This has to run before the request is queued: it picks the small loader when products
        // are already shown, or the full-screen loader on page 1.
        setLoadingProductLayout();

        // The URL is built from the format constant with two name/value pairs:
        // parent_view_uid=parent and page=currentPage.
        String url = String.format(
                ConstantsUrl.URL_GET_WITH_TWO_QUERY_STRING,
                ConstantsUrl.URL_LIST_PRODUCT,
                TAG_PARENT_VIEW_UID,
                parent,
                TAG_PAGE,
                currentPage
        );
        strReq = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, String.format(
                                "[%s][%s] %s",
                                TAG_VIEW_LIST_PRODUCT,
                                ConstantsTag.TAG_LOG_RESPONSE,
                                response
                        ));

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean(ConstantsTag.TAG_SUCCESS);
                            if (success) {
                                JSONObject data = jsonObject.getJSONObject(ConstantsTag.TAG_DATA);
                                // The server's page numbers replace the local ones, so
                                // setReloadProductButton below compares the values the server
                                // reported.
                                currentPage = data.getInt(TAG_CURRENT_PAGE);
                                lastPage = data.getInt(TAG_LAST_PAGE);

                                if (!data.isNull(ConstantsTag.TAG_DATA)) {
                                    JSONArray jsonArray = data.getJSONArray(
                                            ConstantsTag.TAG_DATA
                                    );

                                    // itemsProduct itself is handed to the parser with the new
                                    // JSON array; it was cleared before page 1 and not before
                                    // later pages, so pages add up in order.
                                    Item.fromJsonProduct(itemsProduct, jsonArray);
                                    loadListProduct();
                                }
                            } else {
                                String errorMessage = jsonObject.getString(
                                        ConstantsTag.TAG_MESSAGE
                                );
                                Log.e(TAG, String.format(
                                        "[%s][%s] %s",
                                        TAG_VIEW_LIST_PRODUCT,
                                        ConstantsTag.TAG_LOG_ERROR,
                                        errorMessage
                                ));

                                Toast.makeText(
                                        getContext(),
                                        errorMessage,
                                        Toast.LENGTH_LONG
                                ).show();
                            }

                            // Runs after a success or a server-side failure, so the loaders are
                            // hidden either way, and the reload button shows only if more pages
                            // remain.
                            setReloadProductButton();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setReloadProductButton();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the loaders are cleared first, then the page is
                        // lowered, so the next reload tap asks for the failed page again.
                        Log.e(TAG, String.format(
                                "[%s][%s] %s",
                                TAG_VIEW_LIST_PRODUCT,
                                ConstantsTag.TAG_LOG_ERROR,
                                error.getMessage()
                        ));

                        setReloadProductButton();

                        // Example: the reload tap moved currentPage from 1 to 2 and page 2 failed,
                        // so currentPage returns to 1, and the next tap asks for 2 again.
                        currentPage = currentPage - 1;

                        // This runs after setReloadProductButton, so a failed request always
                        // leaves the reload button visible, whatever that method chose.
                        // currentPage has gone back one page, so the button asks for the failed
                        // page again.
                        viewHolder.reloadButton.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                params.put(ConstantsUrl.HEADERS_ACCEPT, ConstantsUrl.HEADERS_ACCEPT_APPLICATION_JSON);
                params.put(
                        ConstantsUrl.HEADERS_AUTHORIZATION,
                        String.format(
                                ConstantsUrl.HEADERS_AUTHORIZATION_BEARER,
                                prefManager.getBearerToken()
                        )
                );
                params.put(ConstantsUrl.HEADERS_ACCEPT_LANGUAGE, prefManager.getLanguage());

                return params;
            }
        };

        // Queued under TAG_VIEW_LIST_PRODUCT; if onStop cancels it, onResume reads this tag and
        // requests the same parent and page again.
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_LIST_PRODUCT);
    }


    /**
     * Public entry for a full product reload of the selected sub menu: clears the list, goes back
     * to page 1 and fetches.
     */
    public void refreshProduct() {
        itemsProduct.clear();
        currentPage = 1;

        String listViewUid = "";
        if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
            listViewUid = itemsSubMenu.get(selectedSubMenu).view_uid;
        }

        viewListProduct(listViewUid);
    }

    /**
     * Chooses which of the empty-state layouts, sub menu bar, product list and FAB to show from
     * the sizes of both lists, then attaches a new adapter over itemsProduct.
     */
    private void loadListProduct() {
        String title;
        if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
            title = itemsSubMenu.get(selectedSubMenu).title;
        } else {
            title = getContext().getString(R.string.partner_info_sub_menu_no_sub_menu_product_title);
        }
        viewHolder.titleSubMenu.setText(title);

        // Nothing at all: both empty notices show and the sub menu bar and FAB are hidden.
        if (itemsProduct.size() == 0 && itemsSubMenu.size() == 0) {
            viewHolder.noListProductLayout.setVisibility(View.VISIBLE);
            viewHolder.noListSubMenuLayout.setVisibility(View.VISIBLE);
            viewHolder.menuLayout.setVisibility(View.GONE);
            viewHolder.addFab.hide();
        } else if (itemsSubMenu.size() == 0 && itemsProduct.size() > 0) {
            // Products exist without any sub menu, so the list and FAB show while the bar gives
            // way to the no-sub-menu notice.
            viewHolder.menuLayout.setVisibility(View.GONE);
            viewHolder.noListSubMenuLayout.setVisibility(View.VISIBLE);
            viewHolder.noListProductLayout.setVisibility(View.GONE);
            viewHolder.labelListProductView.setVisibility(View.VISIBLE);
            viewHolder.productList.setVisibility(View.VISIBLE);
            viewHolder.addFab.show();
        } else if (itemsSubMenu.size() > 0) {
            // With sub menus, the bar always shows; the product list or its empty notice shows
            // depending on whether the current sub menu has products.
            viewHolder.noListSubMenuLayout.setVisibility(View.GONE);
            viewHolder.menuLayout.setVisibility(View.VISIBLE);

            if (itemsProduct.size() != 0) {
                viewHolder.productList.setVisibility(View.VISIBLE);
                viewHolder.labelListProductView.setVisibility(View.VISIBLE);
                viewHolder.noListProductLayout.setVisibility(View.GONE);
                viewHolder.addFab.show();
            } else {
                viewHolder.productList.setVisibility(View.GONE);
                viewHolder.labelListProductView.setVisibility(View.GONE);
                viewHolder.noListProductLayout.setVisibility(View.VISIBLE);
                viewHolder.addFab.hide();
            }
        } else {
            viewHolder.noListProductLayout.setVisibility(View.GONE);
            viewHolder.labelListProductView.setVisibility(View.VISIBLE);
            viewHolder.productList.setVisibility(View.VISIBLE);
            viewHolder.addFab.show();
        }

        // A new adapter and layout manager are set on every call, including after each extra page,
        // so the RecyclerView redraws from the whole itemsProduct list.
        PartnerInfoListProductAdapter adapter = new PartnerInfoListProductAdapter(
                getContext(),
                itemsProduct,
                PartnerInfoProductFragment.this
        );
        viewHolder.productList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        viewHolder.productList.setLayoutManager(layoutManager);
    }

    /**
     * First link of the chain; called once from onCreateView, and again from onResume if its
     * request was cut off.
     */
    private void viewComponentProduct() {
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                viewComponentProductOnline();
            } else {
                Toast.makeText(
                        getActivity(),
                        R.string.not_login_error,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            Toast.makeText(
                    getActivity(),
                    R.string.no_connection_error,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Posts the user token, language and app uid as form parameters, not as headers; on success it
     * stores the components, then starts the sub menu request and shows the info banner when info
     * is present.
     */
    private void viewComponentProductOnline() {
        setLoadingLayout();

        strReq = new StringRequest(Request.Method.POST,
                ConstantsUrl.URL_PARTNER_VIEW_COMPONENT_PRODUCT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, String.format(
                                "[%s][%s] %s",
                                TAG_VIEW_PARTNER_COMPONENT_PRODUCT,
                                ConstantsTag.TAG_LOG_RESPONSE,
                                response
                        ));

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This endpoint reports failure through an error flag and an
                            // error-message key, unlike the other two, which use success and
                            // message.
                            if (!jsonObject.getBoolean(ConstantsTag.TAG_ERROR)) {
                                if (!jsonObject.isNull(TAG_COMPONENT)) {
                                    // Components are stored before viewSubMenu runs, because its
                                    // response reads them for the create intents it may launch.
                                    components = Component.fromJsonPartnerProductView(
                                            jsonObject.getJSONArray(TAG_COMPONENT)
                                    );

                                    // The sub menu request starts only when the response holds
                                    // components; without them the chain stops here.
                                    viewHolder.addFab.show();
                                    viewSubMenu();
                                }

                                // The banner is shown only when info is present, on a darker shade
                                // of the user's colour, with a font colour set to match.
                                if (!jsonObject.isNull(TAG_INFO)) {
                                    viewHolder.infoView.setVisibility(View.VISIBLE);
                                    viewHolder.infoView.setText(
                                            jsonObject.getString(TAG_INFO)
                                    );
                                    viewHolder.infoView.setBackgroundColor(
                                            CustomColor.darkenColor(
                                                    CustomColor.getColorByPref(getContext())
                                            )
                                    );
                                    CustomColor.changeTextColorFont(
                                            getContext(),
                                            viewHolder.infoView
                                    );
                                } else viewHolder.infoView.setVisibility(View.GONE);
                            } else {
                                String errorMessage = jsonObject.getString(
                                        ConstantsTag.TAG_ERROR_MESSAGE
                                );
                                Log.e(TAG, String.format(
                                        "[%s][%s] %s",
                                        TAG_VIEW_PARTNER_COMPONENT_PRODUCT,
                                        ConstantsTag.TAG_LOG_ERROR,
                                        errorMessage
                                ));
                                // Clears the loader that setLoadingLayout turned on, so the screen
                                // is not left spinning after a server-side error.
                                setReloadProductButton();
                                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, String.format(
                                "[%s][%s] %s",
                                TAG_VIEW_PARTNER_COMPONENT_PRODUCT,
                                ConstantsTag.TAG_LOG_ERROR,
                                error.getMessage()
                        ));
                        // Same loader cleanup for a network failure, plus a generic load-error
                        // toast, since there is no server message to show.
                        setReloadProductButton();
                        Toast.makeText(getContext(), R.string.load_error, Toast.LENGTH_LONG).show();
                    }
                }) {
            // Volley reads these form values when it builds the body, so they come from
            // PrefManager at send time.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put(ConstantsTag.TAG_TOKEN, prefManager.getUserToken());
                params.put(ConstantsTag.TAG_HL, prefManager.getLanguage());
                params.put(ConstantsTag.TAG_APPUID, getString(R.string.app_view_uid));

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(
                strReq,
                TAG_VIEW_PARTNER_COMPONENT_PRODUCT
        );
    }

    /**
     * Only the request in strReq is cancelled, the last one queued; the loader views keep their
     * state, and onResume checks them.
     */
    @Override
    public void onStop() {
        if (strReq != null) strReq.cancel();

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load that onStop cut short (its loader still shows) starts again at the same step.
        if (strReq != null && strReq.isCanceled() && (viewHolder.loadingLayout.getVisibility() == View.VISIBLE
                || viewHolder.loadingFirst.getVisibility() == View.VISIBLE)) {
            // The tag shows which step was cut off; the component and sub menu steps restart the
            // chain from that point, and the product step asks for the same parent and
            // currentPage.
            if (TAG_VIEW_PARTNER_COMPONENT_PRODUCT.equals(strReq.getTag())) {
                viewComponentProduct();
            } else if (TAG_VIEW_LIST_SUB_MENU.equals(strReq.getTag())) {
                viewSubMenu();
            } else if (TAG_VIEW_LIST_PRODUCT.equals(strReq.getTag())) {
                String viewList = "";
                if (selectedSubMenu != -1 && itemsSubMenu.size() > 0) {
                    viewList = itemsSubMenu.get(selectedSubMenu).view_uid;
                }
                viewListProduct(viewList);
            }
        }
    }

    /**
     * With products on screen, the small loader appears and the list stays visible; on an empty
     * list, the list and its label are hidden and the full-screen loader shows.
     */
    private void setLoadingProductLayout() {
        if (itemsProduct.size() != 0) {
            viewHolder.reloadButton.setVisibility(View.INVISIBLE);
            viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reloadButton.setVisibility(View.INVISIBLE);
            viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
            viewHolder.labelListProductView.setVisibility(View.GONE);
            viewHolder.productList.setVisibility(View.GONE);
            viewHolder.loadingFirst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reload button offers another page only while products exist and the server's last page
     * is not reached: current 2 and last 5 shows it, current 5 and last 5 hides it. Both loaders
     * are hidden in every case.
     */
    private void setReloadProductButton() {
        if (currentPage < lastPage && itemsProduct.size() > 0)
            viewHolder.reloadButton.setVisibility(View.VISIBLE);

        else
            viewHolder.reloadButton.setVisibility(View.INVISIBLE);

        viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
        viewHolder.loadingFirst.setVisibility(View.INVISIBLE);
    }

    /**
     * Used before the component request. A successful component response leaves loadingLayout
     * showing; setReloadProductButton hides it at the end of the chained product request, or
     * when the component request fails.
     */
    private void setLoadingLayout() {
        viewHolder.reloadButton.setVisibility(View.INVISIBLE);
        viewHolder.loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the index and returns it unchanged; nothing reloads and no view changes here, so the
     * title and products still show the old sub menu until a load such as refreshProduct runs.
     */
    public int selectedSubMenu(int selected) {
        selectedSubMenu = selected;

        return selectedSubMenu;
    }

    /**
     * Empties the product list and resets paging without sending a request or redrawing, so the
     * next viewListProduct call starts from page 1.
     */
    public void clearProduct() {
        itemsProduct.clear();
        currentPage = 1;
    }

    /**
     * Returns its argument unchanged, with no side effect.
     */
    public String titleSubMenu(String title) {
        return title;
    }

    /**
     * Holds every view the fragment touches, all found once when the holder is built.
     */
    public static class ViewHolder {
        public final TextView toolbarText;
        public final TextView infoView;

        public final Button reloadButton;

        public final RelativeLayout loadingLayout;

        public final FloatingActionButton addFab;

        public final LinearLayout noListSubMenuLayout;
        public final LinearLayout noListProductLayout;

        public final Button addSubMenu;
        public final Button addProduct;

        public final RecyclerView productList;

        public final RelativeLayout loadingFirst;
        public final TextView labelListProductView;

        public final TextView balanceTotalView;

        public final LinearLayout menuLayout;

        public final RelativeLayout subMenuLayout;

        public final RelativeLayout balanceLayout;

        public final TextView titleSubMenu;

        public ViewHolder(View view, Activity activity) {
            // This one is looked up in the host activity's views, not in the fragment layout, so
            // it is found only if the activity has already inflated its toolbar.
            this.toolbarText = activity.findViewById(R.id.toolbar_title);
            this.infoView = view.findViewById(R.id.partner_info_text);
            this.reloadButton = view.findViewById(R.id.partner_info_product_reload_button);
            this.loadingLayout = view.findViewById(R.id.partner_info_product_reload_loading);
            this.addFab = view.findViewById(R.id.add_product);
            this.noListSubMenuLayout = view.findViewById(R.id.no_list_sub_menu_layout);
            this.noListProductLayout = view.findViewById(R.id.no_list_product_layout);
            this.addSubMenu = view.findViewById(R.id.add_sub_menu);
            this.addProduct = view.findViewById(R.id.add_product_button);
            this.productList = view.findViewById(R.id.list_product);
            this.loadingFirst = view.findViewById(R.id.loading_first);
            this.labelListProductView = view.findViewById(R.id.label_list_product);
            this.balanceTotalView = view.findViewById(R.id.balance_total);
            this.menuLayout = view.findViewById(R.id.menu_layout);
            this.subMenuLayout = view.findViewById(R.id.sub_menu_layout);
            this.balanceLayout = view.findViewById(R.id.balance_layout);
            this.titleSubMenu = view.findViewById(R.id.title_sub_menu);
        }
    }
}
