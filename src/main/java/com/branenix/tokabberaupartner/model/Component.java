/*
 * Reads components from a JSON array into a list in array order.
 */
package com.branenix.tokabberaupartner.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A kind of entry the partner can list (such as food or goods).
 */
public class Component {
    public String view_uid;
    public String name;

    /**
     * A missing view_uid or name throws JSONException, so one bad element fails the whole list; an
     * empty array gives an empty list.
     */
    public static ArrayList<Component> fromJsonPartnerProductView(JSONArray array) throws JSONException {
        ArrayList<Component> components = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Component component = new Component();
            component.view_uid = json.getString("view_uid");
            component.name = json.getString("name");
            components.add(component);
        }
        return components;
    }
}
