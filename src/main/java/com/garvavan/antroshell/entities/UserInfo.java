/*
 * A mutable holder for one user's register id, enterpiseCode, employee name, employee id and
 * device address. All five are strings that stay null until set. The getters and setters pass
 * values through unchanged, with no validation.
 */
package com.garvavan.antroshell.entities;

public class UserInfo {

    /**
     * None of these fields is set by a constructor, so a fresh instance returns null from every
     * getter.
     */
    private String registerId;
    private String enterpiseCode;
    private String employeeName;
    private String deviceAddress;
    private String employeeId;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getEnterpiseCode() {
        return enterpiseCode;
    }

    public void setEnterpiseCode(String enterpiseCode) {
        this.enterpiseCode = enterpiseCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
