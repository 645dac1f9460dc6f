/*
 * Wraps the remote magnetic-stripe reader service in a single shared instance. Each call first
 * rejects the DEVICE_MODE_F100 model with 21. It then fetches the service manager through
 * ServiceManager, turns its getMagReader binder into an IMagReader and forwards the request.
 * readMagCard reports results and errors through OnMagReadCallback, checkMagCardreader returns a
 * code, and cancel reports nothing. No binder is cached, so every call looks the reader up again.
 */
package com.bellevan.library.smartpos.magreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.magreader.IMagReader;
import com.bellevan.apiservice.aidl.magreader.OnMagReaderListener;
import com.bellevan.apiservice.aidl.magreader.TrackData;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * 磁条读卡器接口
 *
 */
public class MagReader {
    /**
     * Shared instance, created on the first getInstance that passes the service check; it keeps
     * the Context from that first call.
     */
    private static MagReader instance = null;
    Context context;

    private MagReader(Context context) {
        this.context = context;
    }

    public static MagReader getInstance(Context context)
    {
        // Locking on the class means the instance is created at most once across threads. The
        // service check runs on every call, so a later call can return null even after the
        // instance exists, and a different Context passed later is ignored.
        synchronized (MagReader.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            if (instance == null) {
                instance = new MagReader(context);
            }
            return instance;
        }
    }

    /**
     * 刷卡操作
     *
     * @param sec 超时时间
     * @param WorkingMode 工作模式
     * @param onMagReadCallback
     */
    public void readMagCard(int sec, final int WorkingMode, final OnMagReadCallback onMagReadCallback) {
        // With no callback there is nowhere to report anything, so the call returns without
        // reaching the service.
        if (onMagReadCallback == null) {
            return;
        }

        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            onMagReadCallback.onError(21);
            return;
        }

        // A negative timeout is reported as error 1, while zero is passed on to the service.
        if (sec < 0) {
            onMagReadCallback.onError(1);
            return;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager != null) {
                IMagReader magReader = IMagReader.Stub.asInterface(serviceManager.getMagReader());
                if (magReader == null) {
                    onMagReadCallback.onError(-536674303);
                    return;
                }
                // The service calls back into this stub through binder, so onMagReadCallback runs
                // on a binder thread rather than on the caller's thread.
                magReader.readMagCard(sec, WorkingMode, new OnMagReaderListener.Stub() {
                    @Override
                    public void onTrackData(TrackData tdata) throws RemoteException {
                        // Copies the three track fields into the library's own TrackDataInfo, so
                        // callers never handle the AIDL TrackData type.
                        TrackDataInfo info = new TrackDataInfo();
                        info.setmTrack1Data(tdata.getmTrack1Data());
                        info.setmTrack2Data(tdata.getmTrack2Data());
                        info.setmTrack3Data(tdata.getmTrack3Data());
                        onMagReadCallback.onTrackData(info);
                    }

                    @Override
                    public void onError(int err) throws RemoteException {
                        onMagReadCallback.onError(err);
                    }
                });
            } else {
                onMagReadCallback.onError(-536674303);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // Failures of the remote call reach the caller only through the callback and are never
            // thrown.
            onMagReadCallback.onError(-536674302);
        }
    }

    /**
     * 检查设备的刷卡功能是否正常，是否有故障
     *
     * @return
     *      <li> 0 正常
     *      <li> 21:该设备型号不支持此功能
     *      <li> -536674303:服务接口异常，请将应用退出后重试
     *      <li> -536674302:远程调用异常
     */
    public int checkMagCardreader() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            // A result of 0 means only that the reader interface was obtained; no call is made to
            // the reader itself.
            IMagReader magReader = IMagReader.Stub.asInterface(serviceManager.getMagReader());
            if (magReader == null) {
                return -536674303;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }

        return 0;
    }

    /**
     * 取消操作
     *
     */
    public void cancel() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager != null) {
                IMagReader magReader = IMagReader.Stub.asInterface(serviceManager.getMagReader());
                if (magReader == null)
                    return;
                // A missing manager, a missing reader or a RemoteException all make cancel return
                // silently.
                magReader.cancel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
