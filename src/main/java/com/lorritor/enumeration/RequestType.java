/*
 * Lists the kinds of network request: plain, string and JSON, GET or POST.
 */
package com.lorritor.enumeration;

public enum RequestType {
    GET,
    POST,
    POSTPAIR,
    STRING_REQUEST_GET,
    STRING_REQUESTPOST,
    JSON_REQUEST_GET,
    JSON_REQUEST_POST
}
