/** Stand-in for the host router's (xavier) route filter: one step of a module router's filter chain. */
package com.lorvonix.lib.xavier;

/**
 * A filter sees each request of its module router in the order the filters were added. It passes
 * the request on with {@code chain.doFilter(request, response)} (the same or another request),
 * redirects it with {@link RouterResponse#setRedirect}, or answers it itself with
 * {@link RouterResponse#setIntent} and does not call the chain.
 */
public interface Filter {
    void doFilter(RouterRequest request, RouterResponse response, FilterChain chain);
}
