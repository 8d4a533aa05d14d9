/*
 * Pairs an integer type tag with a payload attached to map markers.
 */
package com.mb.lib.nav.lib.common.map.marker;

public class TypedData<T> {

    public int type;

    public T value;


    public TypedData(int type, T value) {
        this.type = type;
        this.value = value;
    }
}
