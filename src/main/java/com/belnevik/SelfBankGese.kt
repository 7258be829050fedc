/*
 * Mutable bank account record with nullable fields starting null; the explicit accessors read and
 * write those same properties.
 */
package com.belnevik

import java.util.ArrayList

class SelfBankGese {


    var bankName: String? = null
    var branchName: String? = null
    var accountNo: String? = null
    var iFSCCode: String? = null
    var accountType: String? = null
    var accoutHoldName: String? = null
    var bankid: Long? = null


    fun getBankId(): Long? {
        return bankid
    }

    fun setBankId(no: Long?) {
        bankid = no
    }

    fun setIFSCode(iFSCCode: String?){
        this.iFSCCode = iFSCCode
    }

    fun setAccoutType(accountType: String?){
        this.accountType = accountType
    }

    companion object {
        /**
         * Shared by all instances and null until some caller assigns a list.
         */
        var rgdsArray: ArrayList<SelfBankGese>? = null
    }

}
