/*
 * Single callback taking an object and a click name, e.g. a beneficiary name with "addBene".
 */
package it.services.pspwdmt.interfaces;

public interface AllClickPPIInterface {
    void allClick(Object object, String click);
}
