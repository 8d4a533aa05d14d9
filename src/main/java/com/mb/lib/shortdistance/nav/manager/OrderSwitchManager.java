/*
 * One shared instance holds one flag, which is false until setSwitching changes it.
 */
package com.mb.lib.shortdistance.nav.manager;

/**
 * Whether the driver is leaving the order navigation for another order.
 */
public class OrderSwitchManager {
    /**
     * Created eagerly with the class, so every caller sees the same flag.
     */
    private static final OrderSwitchManager INSTANCE = new OrderSwitchManager();

    private boolean switching;

    public static OrderSwitchManager getInstance() {
        return INSTANCE;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }
}
