/*
 * Wraps the remote serial-port interface from the bound service manager so callers can open,
 * close, read and write a port and get exceptions instead of status codes. getInstance hands out
 * one shared instance, and only while the service manager check passes. Each I/O method looks up
 * the service manager again and converts its serial-port binder. Non-zero or negative results and
 * RemoteExceptions become IllegalArgumentException, with the code in hex where one is shown.
 * getPortPath picks a device path from the ro.hardware system property and needs no service.
 */
package com.bellevan.library.smartpos.serialport;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.serialport.ISerialPort;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class SerialPort {
    private static final String TAG = "SerialPort";
    /**
     * Shared instance created lazily in getInstance under the class lock; it keeps the Context
     * from its first successful call, and contexts passed later are ignored.
     */
    private static SerialPort instance;
    private Context context;

    private SerialPort(Context context){
        this.context = context;
    }

    /**
     * Runs the service manager check on every call, so an instance that already exists is still
     * withheld, and null returned, while the check fails; because the check may itself start a
     * bind, an early call can return null and a later one succeed once the connection callback has
     * stored the interface.
     */
    public static SerialPort getInstance(Context context){
        synchronized (SerialPort.class) {
            if (ServiceManager.checkServiceManager(context) == false) {
                return null;
            }
            if (instance == null) {
                instance = new SerialPort(context);
            }
        }
        return instance;
    }


    @Deprecated
    public void open(int baudRate) throws Exception{
        // The DEVICE_MODE_F100 model is refused with a fixed error text before any service lookup.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            throw new IllegalArgumentException("error=21");
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            // asInterface converts the raw binder returned by the service manager; a null result
            // is reported with the same message as a missing manager.
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            // The two values after the baud rate are fixed and passed unchanged; init must return
            // 0 before open is tried, and each failure carries its code in hex, e.g. a code of 26
            // gives "init error 1a".
            int result = iSerialPort.init(baudRate, 78, 8);
            if(result != 0) {
                throw new IllegalArgumentException(String.format("init error %x",result));
            }
            result = iSerialPort.open();
            if(result != 0) {
                throw new IllegalArgumentException(String.format("open error %x", result));
            }
        } catch (RemoteException e) {
            // Only RemoteException is caught, and only its message is kept; the
            // IllegalArgumentExceptions thrown above pass through untouched.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Accepts only port 0 or 1; port 1 passes -1 in place of the baud rate, so the given rate is
     * used only for port 0, e.g. open(1, 115200) calls open(-1).
     */
    public void open(int whichport,int baudRate)throws Exception{
        if(whichport==0 || whichport==1) {
            open(whichport==1?-1:baudRate);
        }else{
            throw new IllegalArgumentException("port error ");
        }
    }

    //use this method,please where the port you want open
    public void open(String port,int baudRate) throws Exception{
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            throw new IllegalArgumentException("error=21");
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            // openEx names the port and sets the baud rate in one call, followed by the same two
            // fixed values as the deprecated open.
            int result = iSerialPort.openEx(port,baudRate, 78, 8);

            if(result != 0) {
                // any negative service code is reported as one fixed api code
                if (result < 0) {
                    result = 0xe0010001;
                }
                // Positive codes are shown as returned, e.g. 3 gives "openEx error 3".
                throw new IllegalArgumentException(String.format("openEx error %x", result));
            }
        } catch (RemoteException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public void close() throws Exception{
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            throw new IllegalArgumentException("error=21");
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            int result = iSerialPort.close();
            if(result != 0) {
                throw new IllegalArgumentException(String.format("error %x", result));
            }
        } catch (Exception e) {
            // Unlike open, this catch takes every Exception, so the "Service not connected" and
            // status errors above are rewrapped in a new IllegalArgumentException carrying the
            // same message.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * On the DEVICE_MODE_F100 model this returns 21 instead of throwing, unlike open and close.
     */
    public int read(ByteBuffer buffer, int timeoutSeconds) throws Exception {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            BytesValue wrap = new BytesValue();
            // The service fills wrap with the received bytes and returns a status; timeoutSeconds
            // is passed through as given.
            int result = iSerialPort.read(wrap, timeoutSeconds);
            // One specific negative code is thrown as a port error; any other negative status
            // returns 0, which callers cannot tell apart from receiving no bytes.
            if(result < 0) {
                if (result == 0xfffffc18) {
                    throw new IllegalArgumentException("SerialPort is error");
                } else {
                    return 0;
                }
            }
            // put writes at the buffer's current position and advances it; too little remaining
            // space makes put throw BufferOverflowException, which the catch below rewraps. The
            // return value is the count of received bytes, not the new position.
            if (buffer.isDirect() || buffer.hasArray()) {
                buffer.put(wrap.getData());
                return wrap.getData().length;
            } else {
                throw new IllegalArgumentException("buffer is not direct and has no array");
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Same status handling as the ByteBuffer variant but with no device-model check, so every
     * model goes straight to the service lookup.
     */
    public int read(byte[] buffer, int timeoutSeconds) throws Exception{
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            BytesValue wrap = new BytesValue();
            int result = iSerialPort.read(wrap, timeoutSeconds);
            if(result < 0) {
                if(result == 0xfffffc18){
                    throw new IllegalArgumentException("SerialPort is error");
                } else {
                    return 0;
                }
            }
            // Copies to index 0 whatever the array held before; buffer must be at least as long as
            // the data, e.g. 10 received bytes into an 8-byte array make arraycopy throw, reported
            // as IllegalArgumentException.
            System.arraycopy(wrap.getData(),0,buffer,0,wrap.getData().length);
            return wrap.getData().length;
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * length bytes are taken from the buffer's current position, advancing it; if fewer remain,
     * get throws BufferUnderflowException, which is not a RemoteException and so propagates
     * unchanged.
     */
    public int write(ByteBuffer buffer, int length) throws Exception{
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            int result = 0;
            if(buffer.isDirect()||buffer.hasArray()){
                byte[] bytes = new byte[length];
                buffer.get(bytes);
                result = iSerialPort.write(bytes,length);
            } else {
                throw new IllegalArgumentException("buffer is not direct and has no array");
            }
            // Non-negative results are returned as the service reports them; negative ones always
            // throw, with the same specific code singled out as in read.
            if(result < 0) {
                if(result == 0xfffffc18){
                    throw new IllegalArgumentException("SerialPort is error");
                } else {
                    throw new IllegalArgumentException("write error");
                }
            }
            return result;
        } catch (RemoteException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Hands buffer and length straight to the service with no device-model check and no local
     * check that length fits the array.
     */
    public int write(byte[] buffer, int length) throws Exception{
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(this.context);
            if (iServiceManager == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            ISerialPort iSerialPort = ISerialPort.Stub.asInterface(iServiceManager.getSerialPort());
            if (iSerialPort == null) {
                throw new IllegalArgumentException("Service not connected");
            }
            int result = iSerialPort.write(buffer,length);
            if(result < 0) {
                if(result == 0xfffffc18){
                    throw new IllegalArgumentException("SerialPort is error");
                } else {
                    throw new IllegalArgumentException("write error");
                }
            }
            return result;
        } catch (RemoteException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Reads ro.hardware through reflection on the hidden SystemProperties class; an empty value,
     * an unmatched chip name or any reflection failure all yield the default path.
     */
    public String getPortPath(){
        try {
            Class className = Class.forName("android.os.SystemProperties");
            Method getMethod = className.getDeclaredMethod("get", String.class);
            String DefaultPath = "/dev/ttyGS0";
            String chipModel = (String) getMethod.invoke(null, "ro.hardware");
            if (!TextUtils.isEmpty(chipModel)) {
                // matches needs the whole string to match, so only exactly "qcom" hits this branch
                // and the third takes "mt" followed only by digits, e.g. "mt6765"; "sl8541e" is a
                // prefix test and the only case that changes the path.
                if (chipModel.matches("qcom")) {
                    DefaultPath = "/dev/ttyGS0";
                } else if(chipModel.startsWith("sl8541e")) {
                    DefaultPath = "/dev/ttyGS8";
                } else if (chipModel.matches("mt[0-9]*")) {
                    DefaultPath = "/dev/ttyGS0";
                }
            }
            return DefaultPath;
        } catch (Exception e) {
            Log.e("SDK", "getChipModel: Unable to read system properties");
        }
        return "/dev/ttyGS0";
    }

}
