/** Stand-in for the Davinci dynamic-view engine's view model. */
package io.manbang.davinci.service.engine;

import android.view.View;

import io.manbang.davinci.service.action.IActionEventProxy;

/** The model behind a loaded dynamic view. */
public interface IViewModel {

    /** The view of the component with that id, or null. */
    View findViewByComponentId(String componentId);

    /** Routes the event eventId of type actionType (see ActionType) to proxy. */
    void registerNativeActionEvent(String eventId, String actionType, IActionEventProxy proxy);
}
