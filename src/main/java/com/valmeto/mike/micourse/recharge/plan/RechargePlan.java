/*
 * Holds one recharge option parsed from a JSON object, with an id, a mili amount, a complimentary
 * amount and a price. It also carries two UI flags, checked (initially false) and enabled
 * (initially true), and formats the price for display.
 */
package com.valmeto.mike.micourse.recharge.plan;

import org.json.JSONObject;

public final class RechargePlan {
    private int id;
    private int mili;
    private int complimentary;
    private double money;
    private boolean checked = false;
    private boolean enabled = true;

    public RechargePlan() {
    }

    /**
     * Missing integer keys become 0 through optInt, and a missing money key becomes NaN through
     * optDouble.
     */
    public RechargePlan(JSONObject obj) {
        this.id = obj.optInt("id");
        this.mili = obj.optInt("mili");
        this.complimentary = obj.optInt("complimentary");
        this.money = obj.optDouble("money");
    }

    public final int getId() {
        return id;
    }

    public final int getMili() {
        return mili;
    }

    /**
     * Splits the double's string form at the dot: 30.0 gives "30元" and 12.5 gives "12.5元". For
     * 0.05 the fraction "05" parses to 5, and money is below 0.1, so the result is "5分".
     */
    public final String formatMoney() {
        String integer = String.valueOf(money).split("\\.")[0];
        String f = String.valueOf(money).split("\\.")[1];
        return Integer.parseInt(f) == 0 ? integer + "元" : money < 0.1 ? Integer.parseInt(f) + "分" : money + "元";
    }

    public final int getComplimentary() {
        return complimentary;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
