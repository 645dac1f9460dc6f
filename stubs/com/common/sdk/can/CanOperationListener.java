/*
 * Stand-in for the CAN listener interface of the terminal's service app (com.common.service),
 * defined in that app's own class loader. Same callbacks as the app's
 * com.common.apiutil.can.CanOperationListener.
 */
package com.common.sdk.can;

public interface CanOperationListener {
    void onCanRecv(int frameFormat, int frameType, String frameId, byte[] data);

    void onStatusChanged(int status);
}
