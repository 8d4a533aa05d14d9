/** Stand-in for the host's main tab service, reached through ApiManager. */
package com.lorvonix.biz.maintab;

/** The host app's bottom tabs: a hint bubble on the tab that a fragment provider serves. */
public interface MaintabService {

    /** Shows text in a bubble of textSize sp, textColor on bgColor (#RRGGBB), on the tab of provider and fragmentKey. */
    void showHintBubble(String providerClass, String fragmentKey, String text, int textSize, String textColor,
                        String bgColor);

    void hideHintBubble(String providerClass, String fragmentKey);
}
