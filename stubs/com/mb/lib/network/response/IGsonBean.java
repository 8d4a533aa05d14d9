/** Stand-in for the maker's network library (com.mb.lib.network): marks a class as a Gson bean. */
package com.mb.lib.network.response;

public interface IGsonBean {
}
