/** Stand-in for the host's plug-in module router base (router.habit): filters, page-to-activity bindings and page parsers of a plug-in module. */
package com.manbang.biz.router.habit;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lorvonix.lib.scheme.SchemeParser;
import com.lorvonix.lib.xavier.Filter;
import com.lorvonix.lib.xavier.FilterChain;
import com.lorvonix.lib.xavier.RouterRequest;
import com.lorvonix.lib.xavier.RouterResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plug-in's router for one module, installed with {@code ModuleRouter.delegateTo}. A request
 * runs through the filters in the order they were added, then reaches its page (the URL path
 * without the leading slash): a page bound with {@link #bindActivity} gives an Intent for that
 * activity in the plug-in package, with each query parameter as a String extra and the URL as
 * data; a page registered with {@link #register} gives what its parser builds. Any other page
 * gives no Intent.
 */
public abstract class HcbPluginModuleRouter {
    private static final String TAG = "HcbPluginModuleRouter";

    private final List<Filter> filters = new CopyOnWriteArrayList<>();
    private final Map<String, Class<? extends Activity>> activities = new ConcurrentHashMap<>();
    private final Map<String, SchemeParser> parsers = new ConcurrentHashMap<>();

    protected HcbPluginModuleRouter() {
    }

    /** The package the plug-in's activities are started in. */
    public abstract String getPluginPackage();

    public void addFilter(Filter filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    /** Maps a page name to an activity; the page's query parameters become String extras. */
    public void bindActivity(String page, Class<? extends Activity> activity) {
        if (page != null && activity != null) {
            parsers.remove(page);
            activities.put(page, activity);
        }
    }

    /** Maps a page name to a parser that builds the Intent from the whole URL. */
    public void register(String page, SchemeParser parser) {
        if (page != null && parser != null) {
            activities.remove(page);
            parsers.put(page, parser);
        }
    }

    /** Runs the filters and then the page target; called by the module router. */
    public void route(RouterRequest request, RouterResponse response) {
        new FilterChain(filters, new Filter() {
            @Override
            public void doFilter(RouterRequest req, RouterResponse resp, FilterChain chain) {
                resp.setIntent(buildIntent(req));
            }
        }).doFilter(request, response);
    }

    private Intent buildIntent(RouterRequest request) {
        Uri uri = request.getUri();
        Context context = request.getContext();
        if (uri == null) {
            return null;
        }
        String page = pageOf(uri);
        Class<? extends Activity> activity = activities.get(page);
        if (activity != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPluginPackage(), activity.getName()));
            intent.setData(uri);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
            return intent;
        }
        SchemeParser parser = parsers.get(page);
        if (parser != null) {
            try {
                return parser.parse(context, uri);
            } catch (Exception e) {
                Log.w(TAG, "parser of " + page + " failed for " + uri, e);
                return null;
            }
        }
        Log.w(TAG, "no page " + page + " in " + getPluginPackage() + " for " + uri);
        return null;
    }

    private static String pageOf(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return "";
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
