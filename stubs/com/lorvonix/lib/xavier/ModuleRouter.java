/** Stand-in for the host router's (xavier) per-module router: hands a module's URLs to the router the module delegates to. */
package com.lorvonix.lib.xavier;

import com.manbang.biz.router.habit.HcbPluginModuleRouter;

/**
 * The router of one module ({@code MBModule.of(name).router()}). A plug-in hands the module's
 * pages to its own router with {@link #delegateTo}; a later call replaces the earlier delegate.
 * Without a delegate the module resolves nothing.
 */
public class ModuleRouter {
    private volatile HcbPluginModuleRouter delegate;

    public ModuleRouter() {
    }

    public void delegateTo(HcbPluginModuleRouter router) {
        this.delegate = router;
    }

    void route(RouterRequest request, RouterResponse response) {
        HcbPluginModuleRouter target = delegate;
        if (target != null) {
            target.route(request, response);
        }
    }
}
