/*
 * Single no-argument action that the dialog runs after its button dismisses it.
 */
package com.norvalia.awesomedialoglibrary.interfaces;

public interface Closure {
    void exec();
}
