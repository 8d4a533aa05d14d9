/** Stand-in for the host's region (province, city, district) bean. */
package com.solnorix.host.region;

/** One administrative region: its numeric id and name. */
public class Region {
    public long id;
    public String name;

    public Region() {
    }

    public Region(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "Region{" + id + "," + name + "}";
    }
}
