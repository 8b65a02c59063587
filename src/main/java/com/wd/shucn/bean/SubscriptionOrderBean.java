package com.wd.shucn.bean;

/**
 * A plan on the subscription screen: a VIP period, or a pack of coins (coins plus freeCoins)
 * for cost. typeId and isPromotion are the second and fifth constructor arguments.
 */
public class SubscriptionOrderBean {
    public String typeName;
    public String typeId;
    public String typeSummary;
    public boolean isVip;
    public boolean isPromotion;
    public float cost;
    public int coins;
    public int freeCoins;
    private boolean checked;

    public SubscriptionOrderBean(String typeName, String typeId, String typeSummary, boolean isVip, boolean isPromotion, float cost) {
        this(typeName, typeId, typeSummary, isVip, isPromotion, cost, 0, 0);
    }

    public SubscriptionOrderBean(String typeName, String typeId, String typeSummary, boolean isVip, boolean isPromotion, float cost, int coins, int freeCoins) {
        this.typeName = typeName;
        this.typeId = typeId;
        this.typeSummary = typeSummary;
        this.isVip = isVip;
        this.isPromotion = isPromotion;
        this.cost = cost;
        this.coins = coins;
        this.freeCoins = freeCoins;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
