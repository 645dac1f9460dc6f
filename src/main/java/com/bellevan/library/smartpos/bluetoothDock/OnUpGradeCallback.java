package com.bellevan.library.smartpos.bluetoothDock;

public interface OnUpGradeCallback {

    /**
     * 获取响应结果
     * @param statusCode   状态码
     * @param statusMsg     状态码文字描述
     * @param responseData  响应数据
     */
    public void onResponseResult(String statusCode, String statusMsg, String responseData);

    /**
     * The value comes unchanged from the service's onProcess, and no range is enforced.
     */
    public void onProgress(int progress);
  
}
