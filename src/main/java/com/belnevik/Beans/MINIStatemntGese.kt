/*
 * Mutable string holder for one statement entry, fields defaulting empty.
 */
package com.belnevik.Beans

class MINIStatemntGese {
    var date: String = ""
    var txntyp: String = ""
    var amount: String = ""
    var narration: String = ""
}
