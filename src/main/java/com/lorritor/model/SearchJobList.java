/*
 * A job value parsed from the server's lists. ApprovedJobList and PendingJobList extend it without
 * adding anything. Apart from apply, no field can change after parsing.
 */
package com.lorritor.model;

import java.io.Serializable;

/**
 * One job, with whether this applicant has applied (apply) and the application's status
 * (jobStatus: 0 pending, 1 approved, 2 declined).
 */
public class SearchJobList implements Serializable {
    private int id;
    private String title;
    private String location;
    private String salary;
    private String displayjobDate;
    private int availableApplications;
    private int applicantCount;
    private String jobDescription;
    private int apply;
    private int jobStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getSalary() {
        return salary;
    }

    public String getDisplayjobDate() {
        return displayjobDate;
    }

    public int getAvailableApplications() {
        return availableApplications;
    }

    public int getApplicantCount() {
        return applicantCount;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public int getApply() {
        return apply;
    }

    /**
     * The only setter, so the applied state can change in place without reparsing the job.
     */
    public void setApply(int apply) {
        this.apply = apply;
    }

    /**
     * Gson leaves this at 0 when the field is absent, which reads the same as pending.
     */
    public int getJobStatus() {
        return jobStatus;
    }
}
