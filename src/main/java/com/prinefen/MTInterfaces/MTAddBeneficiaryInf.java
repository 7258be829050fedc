/*
 * Callback delivering bank name, bank code, account number, name and IFSC.
 */
package com.prinefen.MTInterfaces;

public interface MTAddBeneficiaryInf {
    void bankdetails(String bankName, String bankcode, String accNo, String name, String ifsc);
}
