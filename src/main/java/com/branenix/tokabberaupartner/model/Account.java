package com.branenix.tokabberaupartner.model;

import org.json.JSONObject;

/**
 * A user account. The type says which answer the JSON comes from, and so which fields it holds.
 */
public class Account {
    public static final int TYPE_PROFILE = 1;
    public static final int TYPE_PARTNER = 6;

    public String username;
    /** Comma-separated view_uids of the partner's expeditions; null when none is stored. */
    public String partner_expeditions;
    public int partner_expedition_cod_cost;
    public double balance_total;
    public String currency;

    public Account() {
    }

    public Account(JSONObject json, int type) {
        if (type == TYPE_PROFILE) {
            username = json.isNull("username") ? null : json.optString("username");
        } else if (type == TYPE_PARTNER) {
            partner_expeditions = json.isNull("partner_expeditions") ? null : json.optString("partner_expeditions");
            partner_expedition_cod_cost = json.optInt("partner_expedition_cod_cost");
        }
    }
}
