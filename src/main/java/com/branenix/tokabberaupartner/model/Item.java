package com.branenix.tokabberaupartner.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An entry of the partner's list: a sub-menu (with its balance) or a product under one.
 */
public class Item {
    public String view_uid;
    public String title;
    public String component_view_uid;
    public String component_name;
    public double balance_total;
    public String currency;
    public double price;

    private static Item fromJson(JSONObject json) throws JSONException {
        Item item = new Item();
        item.view_uid = json.getString("view_uid");
        item.title = json.getString("title");
        item.component_view_uid = json.optString("component_view_uid");
        item.component_name = json.optString("component_name");
        item.balance_total = json.optDouble("balance_total", 0);
        item.currency = json.optString("currency");
        item.price = json.optDouble("price", 0);
        return item;
    }

    public static ArrayList<Item> fromJsonSubMenu(JSONArray array) throws JSONException {
        ArrayList<Item> items = new ArrayList<>();
        fromJsonProduct(items, array);
        return items;
    }

    /** Appends the array's products to the list, so a later page goes below the rows shown. */
    public static void fromJsonProduct(ArrayList<Item> items, JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            items.add(fromJson(array.getJSONObject(i)));
        }
    }
}
