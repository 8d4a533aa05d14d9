/*
 * Singleton stack of screen states, each named by a prime and a child string, that notifies one
 * listener on each push and pop. push seeds an empty stack with MAIN/INITIAL unless the incoming
 * entry's prime is MAIN itself. It replaces, rather than stacks, back-to-back bottom detail
 * states, and refreshes only the object when the top already has the same prime and child. clear
 * empties the stack without notifying the listener.
 */
package com.solnorix.phantom.plugin.amap.main.state;

import com.solnorix.utils.LogUtil;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class DefaultStateManager implements StateManager{

    private StateListener listener;

    private ArrayDeque<StateEntry> stack;
    private Map<String, StateListener> listeners;

    private DefaultStateManager() {
        stack = new ArrayDeque<>();
        listeners = new HashMap<>();
    }

    /**
     * The nested Holder class creates the instance on first use, and class initialisation makes
     * that creation happen once.
     */
    public static StateManager getInstance() {
        DefaultStateManager manager = Holder.INSTANCE;
        return manager;
    }

    private static final class Holder {
        private static final DefaultStateManager INSTANCE = new DefaultStateManager();
    }

    @Override
    public void setListener(StateListener listener) {
        // Only one listener is held; setting a new one replaces the previous one.
        this.listener = listener;
    }

    @Override
    public void push(StateEntry state) {
        if (stack.isEmpty()) {
            if (!"MAIN".equals(state.prime)) {
                pushState(new StateEntry("MAIN", "INITIAL"));
            }
            pushState(state);
        } else {
            // Consecutive bottom detail states replace each other instead of stacking up
            if (isBottomDetail(peek()) && isBottomDetail(state)) {
                StateEntry latest = pop();
                // Only child is copied from the incoming entry; the reused entry keeps its own
                // object and flagged values.
                latest.child = state.child;
                state = latest;
            }

            StateEntry latest = peek();
            // Entries match on prime and child only, so an equal top entry just takes the new
            // object and the listener is not called.
            if (latest != null && latest.matches(state)) {
                latest.object = state.object;
            } else {
                pushState(state);
            }
        }
    }

    private boolean isBottomDetail(StateEntry entry) {
        // child is read only when prime is MAIN, and must then be non-null or equals throws
        // NullPointerException.
        return "MAIN".equals(entry.prime) && (entry.child.equals("BOTTOM_BIZ_DETAIL")
                || entry.child.equals("BOTTOM_POI_DETAIL")
                || entry.child.equals("BOTTOM_RESTRICTION"));
    }

    private void pushState(StateEntry state) {
        stack.push(state);
        if (listener != null) {
            listener.onStatePushed(state);
        }
        LogUtil.log("myamap-StateManager", " push >>> " + state.toString());
    }

    @Override
    public StateEntry peek() {
        return stack.isEmpty() ? null : stack.getFirst();
    }

    @Override
    public StateEntry pop() {
        // ArrayDeque.pop throws NoSuchElementException on an empty stack, unlike peek, which
        // returns null.
        StateEntry entry = stack.pop();
        if (listener != null && entry != null) {
            listener.onStatePopped(entry);
        }
        return entry;
    }

    @Override
    public void clear() {
        stack.clear();
        LogUtil.log("myamap-StateManager", " clear");
    }
}
