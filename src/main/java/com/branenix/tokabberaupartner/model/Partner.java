/*
 * Turns partner JSON into Partner objects, choosing which fields to read by a type code; the
 * static list builders run every array element through the constructor with one fixed type.
 */
package com.branenix.tokabberaupartner.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A partner's page: its header (type 0), a product of its grid (type 1) or one of its vouchers
 * (type 2). Each type fills the fields its answer holds.
 */
public class Partner {
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_VOUCHER = 2;

    public String name;
    public String city_name;
    public String photo;
    public double seller_rating;
    public int seller_discussion_rate;
    public int seller_message_rate;

    public double price;
    public String image;

    public String code;
    public String description;

    /**
     * Fields outside the chosen type keep their defaults, null or zero. Only name, or code for a
     * voucher, is required and throws JSONException when missing; the rest fall back to empty text
     * or zero. A type other than 0, 1 or 2 reads nothing.
     */
    public Partner(JSONObject json, int type) throws JSONException {
        if (type == TYPE_DETAIL) {
            name = json.getString("name");
            city_name = json.optString("city_name");
            photo = json.optString("photo");
            seller_rating = json.optDouble("seller_rating", 0);
            seller_discussion_rate = json.optInt("seller_discussion_rate");
            seller_message_rate = json.optInt("seller_message_rate");
        } else if (type == TYPE_PRODUCT) {
            name = json.getString("name");
            price = json.optDouble("price", 0);
            image = json.optString("image");
        } else if (type == TYPE_VOUCHER) {
            code = json.getString("code");
            description = json.optString("description");
        }
    }

    private static ArrayList<Partner> fromJsonList(JSONArray array, int type) throws JSONException {
        ArrayList<Partner> partners = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            partners.add(new Partner(array.getJSONObject(i), type));
        }
        return partners;
    }

    /**
     * Builds TYPE_PRODUCT entries, so each element needs a name and may hold price and image.
     */
    public static ArrayList<Partner> fromJsonPartnerDetailList(JSONArray array) throws JSONException {
        return fromJsonList(array, TYPE_PRODUCT);
    }

    /**
     * Each element needs a code; its description is optional.
     */
    public static ArrayList<Partner> fromJsonPartnerVoucherList(JSONArray array) throws JSONException {
        return fromJsonList(array, TYPE_VOUCHER);
    }
}
