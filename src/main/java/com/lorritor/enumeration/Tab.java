/*
 * Four constants, one per tab: SEARCH, MyACCOUNT, JOB_ALERTS and CONTACT.
 */
package com.lorritor.enumeration;

public enum Tab {
    SEARCH,
    MyACCOUNT,
    JOB_ALERTS,
    CONTACT
}
