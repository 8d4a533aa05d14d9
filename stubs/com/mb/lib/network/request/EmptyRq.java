/** Stand-in for the maker's network library (com.mb.lib.network): a request body without fields. */
package com.mb.lib.network.request;

public class EmptyRq {
}
