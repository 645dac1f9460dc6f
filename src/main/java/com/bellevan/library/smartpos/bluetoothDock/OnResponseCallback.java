package com.bellevan.library.smartpos.bluetoothDock;

/**
 * responseData is null except on a successful getID, which passes the hex ID.
 */
public interface OnResponseCallback {

    /**
     * 获取响应结果
     * @param statusCode   状态码
     * @param statusMsg     状态码文字描述
     * @param responseData  响应数据
     */
    public void onResponseResult(String statusCode, String statusMsg, String responseData);
}
