/*
 * Callback pair reporting whether USB initialisation succeeded or failed.
 */
package com.bellevan.library.smartpos.taxcontrol;

public interface InitUsbListener {
    void success();
    void fail();
}
