/*
 * One state on the state stack: a prime and child name pair, an optional attached object and a
 * flag, compared by name pair only.
 */
package com.solnorix.phantom.plugin.amap.main.state;

public
class StateEntry {

    public String prime;
    public String child;
    public Object object;
    public boolean flagged;

    public StateEntry(String prime, String child) {
        this.prime = prime;
        this.child = child;
    }

    public StateEntry(String prime, String child, Object obj) {
        this.prime = prime;
        this.child = child;
        this.object = obj;
    }

    @Override
    public String toString() {
        // The object is logged by its simple class name only, or "null" when absent.
        return "prime=" + prime + " child=" + child + " object=" + (object == null ? "null" : object.getClass().getSimpleName());
    }

    public boolean matches(StateEntry that) {
        if (that == null) {
            return false;
        }
        // object and flagged are ignored, and a null prime or child on this entry throws
        // NullPointerException.
        return this.prime.equals(that.prime) && this.child.equals(that.child);
    }
}
