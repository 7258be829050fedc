package com.solritra.payumoneytransfer;

import com.solritra.payscriptmoneytransfer.PSBasePage;

/**
 * Base of the PayU money-transfer screens: PSBasePage's error and success dialogs.
 */
public class PayUBasePage extends PSBasePage {
}
