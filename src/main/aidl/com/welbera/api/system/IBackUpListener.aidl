package com.welbera.api.system;

/** Progress (0-100) of ISystemManager.backUpPackage, then its result (0 for success) and the backup file restore takes. */
interface IBackUpListener {
    void onProgress(int progress);
    void onResult(int result, String path);
}
