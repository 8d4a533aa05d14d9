/*
 * Contract for supplying a view and reacting when a LoadingView shows or hides it.
 */
package com.lorvonix.lib.ui.loading;

import android.view.View;

public interface LoadingHandler {

    View getView();

    void onShow(LoadingView spinner);

    void onHide(LoadingView spinner);

}
