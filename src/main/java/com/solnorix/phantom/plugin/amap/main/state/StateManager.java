/*
 * State stack contract: set listener, push, clear, peek and pop.
 */
package com.solnorix.phantom.plugin.amap.main.state;

public
interface StateManager {
    void setListener(StateListener listener);
    void push(StateEntry state);
    void clear();
    StateEntry peek();
    StateEntry pop();
}
