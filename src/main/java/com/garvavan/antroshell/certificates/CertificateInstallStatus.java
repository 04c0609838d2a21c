/*
 * Holds a job id with its install result, using a boxed Boolean so the result can also be unset
 * (null).
 */
package com.garvavan.antroshell.certificates;

public class CertificateInstallStatus {
    private String jobId;
    private Boolean isInstalled;

    public Boolean getInstalled() {
        return isInstalled;
    }

    public void setInstalled(Boolean installed) {
        isInstalled = installed;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
