package com.hy.shucn;

/**
 * The places the app shows ads in, each with its ad position id.
 */
public enum AdPosition {
    SLAP_SCREEN("splash"),
    BANNER("banner");

    private final String posId;

    AdPosition(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }
}
