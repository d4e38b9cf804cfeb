// Stand-in for NoHttp's CacheMode: when a request may answer from its cache.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE
}
