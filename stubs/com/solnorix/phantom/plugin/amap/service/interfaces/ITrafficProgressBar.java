/** Stand-in for the map plug-in's API: the bar that shows route progress (and traffic) during guidance. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import android.view.View;

public interface ITrafficProgressBar {
    View getView();
}
