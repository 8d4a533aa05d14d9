/** Stand-in for the Davinci dynamic-view engine's load result. */
package io.manbang.davinci.service.load;

import android.view.View;

import io.manbang.davinci.service.engine.IViewModel;

/** The outcome of loading a dynamic view: on success its view and view model. */
public interface ILoadResult {

    boolean isSuccess();

    View getView();

    IViewModel getViewModel();
}
