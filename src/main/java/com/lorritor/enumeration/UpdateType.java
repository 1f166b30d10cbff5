/*
 * Four states an update check can report, from maintenance to compulsory update.
 */
package com.lorritor.enumeration;

public enum UpdateType {
    UNDER_MAINTENANCE, NO_UPDATE, OPTIONAL_UPDATE, COMPULSORY_UPDATE
}
