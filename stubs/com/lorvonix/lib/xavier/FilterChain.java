/** Stand-in for the host router's (xavier) filter chain: runs the filters in order, then the page target. */
package com.lorvonix.lib.xavier;

import java.util.List;

/**
 * The rest of a module router's filters after the current one, ending at the target that turns
 * the request into an Intent (the bound activity or the registered parser of the page).
 */
public class FilterChain {
    private final List<Filter> filters;
    private final int index;
    private final Filter target;

    /** @param target called after the last filter, with a chain that does nothing further */
    public FilterChain(List<Filter> filters, Filter target) {
        this(filters, 0, target);
    }

    private FilterChain(List<Filter> filters, int index, Filter target) {
        this.filters = filters;
        this.index = index;
        this.target = target;
    }

    /** Hands the request to the next filter, or to the target after the last one. */
    public void doFilter(RouterRequest request, RouterResponse response) {
        if (filters != null && index < filters.size()) {
            filters.get(index).doFilter(request, response, new FilterChain(filters, index + 1, target));
        } else if (target != null) {
            target.doFilter(request, response, new FilterChain(null, 0, null));
        }
    }
}
