/*
 * Plain mutable record of one transaction entry. Every field, amount and date included, is kept as
 * a String exactly as given, so callers parse amount or trnDate themselves and get null for any
 * field never set.
 */
package com.norvalia.BeansLib;

public class LastRechargeGeSe {

    private String trnNo;
    private String serviceName;
    private String custNo;
    /**
     * amount is plain text here; no number format or sign is checked, so "10.50" and "abc" are
     * stored alike.
     */
    private String amount;
    private String status;
    private String trnDate;
    private String operatorId;
    private String statusMsg;
    /**
     * serviceId and serviceType share their names with the SERVICEID and SERVICETYPE columns of
     * the OperatorList table and with fields of OperatorListGeSe.
     */
    private String serviceId;
    private String serviceType;

    public String getTrnNo() { return trnNo; }
    public void setTrnNo(String trnNo) { this.trnNo = trnNo; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getCustNo() { return custNo; }
    public void setCustNo(String custNo) { this.custNo = custNo; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getTrnDate() { return trnDate; }
    public void setTrnDate(String trnDate) { this.trnDate = trnDate; }
    public String getOperatorId() { return operatorId; }
    public void setOperatorId(String operatorId) { this.operatorId = operatorId; }
    public String getStatusMsg() { return statusMsg; }
    public void setStatusMsg(String statusMsg) { this.statusMsg = statusMsg; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
}
