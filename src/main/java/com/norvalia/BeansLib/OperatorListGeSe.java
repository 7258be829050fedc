/*
 * Mutable bean for one operator entry whose six fields match, in order, the columns of the
 * OperatorList table in DatabaseHelper. Nothing in this class reads or writes that table, and
 * every field is a String returned as set, null until then.
 */
package com.norvalia.BeansLib;

public class OperatorListGeSe {

    private String serviceID;
    private String serviceName;
    private String smsCode;
    private String serviceType;
    private String serviceMode;
    private String operatorID;

    public String getServiceID() { return serviceID; }
    public void setServiceID(String serviceID) { this.serviceID = serviceID; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    /**
     * The accessors spell the name SMSCode in capitals while the field is smsCode.
     */
    public String getSMSCode() { return smsCode; }
    public void setSMSCode(String smsCode) { this.smsCode = smsCode; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public String getServiceMode() { return serviceMode; }
    public void setServiceMode(String serviceMode) { this.serviceMode = serviceMode; }
    public String getOperatorID() { return operatorID; }
    public void setOperatorID(String operatorID) { this.operatorID = operatorID; }
}
