/*
 * Embeds a map view, obtained from the IMapService implementation, as a child of this
 * RelativeLayout. The constructor checks whether the plugin named by pluginName is loaded; if so
 * it creates the texture map view at once, otherwise it starts an asynchronous load and creates
 * the view in the finish callback. getCurrentMapView therefore returns null until creation
 * succeeds, and stays null when the service or view is missing or the load fails.
 */
package com.mb.lib.nav.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mb.lib.nav.lib.common.router.NavRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITextureMapView;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;

public class TextureMapViewPage extends RelativeLayout {

    /**
     * Plugin identifier passed to the controller both for the loaded check and for the load
     * request.
     */
    private String pluginName = "com.solnorix.phantom.plugin.ymm.map";

    private ITextureMapView mapView;

    public TextureMapViewPage(Context context, AttributeSet attr) {
        super(context, attr);
        AppMethodBeat.i(514998);
        initMapView(context);
        AppMethodBeat.o(514998);
    }

    /**
     * Both branches build the view the same way; only the timing differs.
     */
    private void initMapView(Context context) {
        AppMethodBeat.i(514999);
        if (!((IPluginController) ApiManager.getImpl(IPluginController.class)).hasLoadedPlugin(pluginName)) {
            ((IPluginController) ApiManager.getImpl(IPluginController.class)).loadPluginAsync(pluginName,
                    new IPluginController.OnPluginLoadListener() {
                        @Override
                        public void onLoadFinish(String s) {
                            AppMethodBeat.i(517180);
                            IMapService iMapService = (IMapService) ApiManager.getImpl(IMapService.class);
                            if (iMapService != null) {
                                // Uses the context captured from initMapView, so the view is built
                                // against the context this layout was created with.
                                mapView = iMapService.getTextureMapView(context, NavRouter.createBizModel());
                                if (mapView != null) {
                                    // Added with default layout params at the end of the child
                                    // list.
                                    addView(mapView.getMapView());
                                }
                            }
                            AppMethodBeat.o(517180);
                        }

                        // A failed load adds nothing, so mapView remains null.
                        @Override
                        public void onLoadFail(String s, String s1) {

                        }
                    });
        } else {
            // Plugin already loaded: the view is created synchronously inside the constructor.
            IMapService iMapService = (IMapService) ApiManager.getImpl(IMapService.class);
            if (iMapService != null) {
                mapView = iMapService.getTextureMapView(context, NavRouter.createBizModel());
                if (mapView != null) {
                    addView(mapView.getMapView());
                }
            }
        }
        AppMethodBeat.o(514999);
    }

    public ITextureMapView getCurrentMapView() {
        return this.mapView;
    }
}
