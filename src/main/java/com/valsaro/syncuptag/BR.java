package com.valsaro.syncuptag;

/**
 * Generated code of the app: data-binding property ids. Id 0 means "all properties", which is the
 * only id the bindings compare against.
 */
public class BR {
    public static final int _all = 0;
}
