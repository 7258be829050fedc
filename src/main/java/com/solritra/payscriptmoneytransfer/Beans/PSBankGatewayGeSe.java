/*
 * Plain bean for one bank gateway: a numeric id, a display name that PSAdapterBANK shows, and a
 * separate API gateway name. Its fields default to 0 and null.
 */
package com.solritra.payscriptmoneytransfer.Beans;

public class PSBankGatewayGeSe {
    private int gatewayId;
    private String gatewayName, APIGatewayName;

    public int getGatewayId() { return gatewayId; }
    public void setGatewayId(int gatewayId) { this.gatewayId = gatewayId; }
    public String getGatewayName() { return gatewayName; }
    public void setGatewayName(String gatewayName) { this.gatewayName = gatewayName; }
    public String getAPIGatewayName() { return APIGatewayName; }
    public void setAPIGatewayName(String APIGatewayName) { this.APIGatewayName = APIGatewayName; }
}
