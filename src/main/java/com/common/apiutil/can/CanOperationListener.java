package com.common.apiutil.can;

/**
 * Receives the CAN frames the bus delivers and the changes of the CAN module's status.
 */
public interface CanOperationListener {
    /**
     * A frame arrived, in the form CanUtil.canSend takes it.
     */
    void onCanRecv(int frameFormat, int frameType, String frameId, byte[] data);

    /**
     * The module's status changed to the value CanUtil.getStatus reports.
     */
    void onStatusChanged(int status);
}
