/*
 * Single-method callback that hands a list of ProofDetailsGeSe items over.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.ProofDetailsGeSe;

import java.util.ArrayList;

public interface proofInterface {
    void run(ArrayList<ProofDetailsGeSe> proofArray);
}
