package com.branenix.tokabberaupartner.model;

/**
 * A courier service the partner may offer; selected when the partner's account holds it.
 */
public class Expedition {
    public String service_name;
    public int type;
    public String view_uid;
    public int cost;
    public boolean selected;
}
