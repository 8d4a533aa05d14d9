/** Stand-in for the host's main tab service: the host's tabs are not here; it keeps which bubbles are shown. */
package com.lorvonix.biz.maintab;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Default {@link MaintabService}. The host's tab bar is not part of the plug-in: the stand-in keeps
 * the text of each shown bubble by tab, readable with {@link #getHintBubble(String, String)}.
 */
public class MaintabServiceStandIn implements MaintabService {

    private final Map<String, String> bubbles = new ConcurrentHashMap<>();

    public MaintabServiceStandIn() {
    }

    @Override
    public void showHintBubble(String providerClass, String fragmentKey, String text, int textSize,
                               String textColor, String bgColor) {
        bubbles.put(tab(providerClass, fragmentKey), text == null ? "" : text);
    }

    @Override
    public void hideHintBubble(String providerClass, String fragmentKey) {
        bubbles.remove(tab(providerClass, fragmentKey));
    }

    /** The text of the bubble shown on that tab, or null when none is shown. */
    public String getHintBubble(String providerClass, String fragmentKey) {
        return bubbles.get(tab(providerClass, fragmentKey));
    }

    private static String tab(String providerClass, String fragmentKey) {
        return providerClass + "#" + fragmentKey;
    }
}
