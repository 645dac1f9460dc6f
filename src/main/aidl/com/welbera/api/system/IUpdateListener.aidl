package com.welbera.api.system;

/** Progress (0-100) of ISystemManager.updateSystem, then its result (0 for success). */
interface IUpdateListener {
    void onProgress(int progress);
    void onResult(int result);
}
