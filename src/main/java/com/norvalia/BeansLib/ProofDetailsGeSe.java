/*
 * Mutable pair of an int proofId and a proofName, matching the ID and ProofName columns of the
 * ProofDetails table.
 */
package com.norvalia.BeansLib;

public class ProofDetailsGeSe {

    private int proofId;
    private String proofName;

    public int getProofId() { return proofId; }
    public void setProofId(int proofId) { this.proofId = proofId; }
    public String getProofName() { return proofName; }
    public void setProofName(String proofName) { this.proofName = proofName; }
}
