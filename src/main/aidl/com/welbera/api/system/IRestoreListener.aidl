package com.welbera.api.system;

/** Progress (0-100) of ISystemManager.restore, then its result (0 for success). */
interface IRestoreListener {
    void onProgress(int progress);
    void onResult(int result);
}
