package com.lorritor.model;

/**
 * A job whose application was approved.
 */
public class ApprovedJobList extends SearchJobList {
}
