package com.lorritor.model;

/**
 * A job whose application is pending or was declined.
 */
public class PendingJobList extends SearchJobList {
}
