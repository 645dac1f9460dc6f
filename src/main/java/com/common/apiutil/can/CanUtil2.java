/*
 * Forwards CAN configuration, sending and reading to the CanService system service through
 * reflection, keeping no state besides the Context. Each call resolves the manager class by name,
 * fetches the service and looks up the method again, so nothing is cached between calls. The int
 * methods share one result scheme: 61447 when the class or method cannot be found, 61448 for any
 * other failure or a null result, and otherwise the service's own value. read returns null on any
 * failure. All public methods are synchronized on the instance.
 */
package com.common.apiutil.can;

import android.content.Context;

import com.common.apiutil.util.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CanUtil2 {
    /**
     * Despite its name, this holds a fully qualified class name, which is passed to Class.forName.
     */
    private static final String SERVICE_NAME = "CanService";
    private static final String PACKAGE_NAME = "com.common.sdk.can.CanServiceManager";

    private final Context mContext;

    public CanUtil2(Context mContext) {
        this.mContext = mContext;
        // Runs in the constructor so it happens before any of the reflective calls below.
        SystemUtil.releaseReflectionLimit();
    }

    /**
     * These values match write's extendedId parameter: 0 for a standard frame and 4 (bit 2) for an
     * extended one.
     */
    public static final int CAN_ID_STANDARD = 0;
    public static final int CAN_ID_EXTENDED = 1 << 2;

    /**
     * These values match write's remoteFrame parameter: 0 for a data frame and 2 (bit 1) for a
     * remote one.
     */
    public static final int CAN_RTR_DATA = 0;
    public static final int CAN_RTR_REMOTE = 1 << 1;

    /**
     * 功能：配置CAN通讯模式
     *
     * @param bitRate  波特率
     * @param id_mode  是否为扩展ID
     * @param rtr_mode 是否为远程帧
     * @param br_spd   通信速率
     * @param port     发送端口
     * @return 61447 对应的方法不可使用; 61448 调用失败; 其他为服务返回值
     */
    public synchronized int configMode(int bitRate, int id_mode, int rtr_mode, int br_spd, int port) {
        final String methodName = "configMode";

        // ret holds 61447, which is returned only when the class or method is missing; every other
        // failure path ends at 61448.
        int ret = 61447;
        try {
            Class<?> clazz = Class.forName(PACKAGE_NAME);
            // getSystemService can return null when the service is absent; invoking an instance
            // method on null throws NullPointerException, which ends as 61448.
            Object owner = mContext.getSystemService(SERVICE_NAME);
            // The five int parameters must match the service method exactly, otherwise
            // NoSuchMethodException gives 61447.
            Method can = clazz.getMethod(methodName, int.class, int.class, int.class, int.class, int.class);
            Integer integer = (Integer) can.invoke(owner, bitRate, id_mode, rtr_mode, br_spd, port);
            // A null result is not passed on; control falls through to 61448.
            if (integer != null) {
                return integer;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return ret;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return ret;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return 61448;
    }

    /**
     * 功能：配置接收过滤器
     *
     * @param fmi      过滤发送器
     * @param fr0      接收器0
     * @param fr1      接收器1
     * @param id_mode  是否为扩展ID
     * @param rtr_mode 是否为远程帧
     * @param canid    所要接收的CAN-ID
     * @param canidm   CAN-ID对应的掩码
     * @param port     发送端口
     * @return 61447 对应的方法不可使用; 61448 调用失败; 其他为服务返回值
     */
    public synchronized int configFilter(int fmi, int fr0, int fr1, int id_mode, int rtr_mode, int canid, int canidm, int port) {
        final String methodName = "configFilter";

        int ret = 61447;
        try {
            Class<?> clazz = Class.forName(PACKAGE_NAME);
            Object owner = mContext.getSystemService(SERVICE_NAME);
            // Eight int parameters are looked up, in the same order as this method's arguments.
            Method can = clazz.getMethod(methodName, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class);
            Integer integer = (Integer) can.invoke(owner, fmi, fr0, fr1, id_mode, rtr_mode, canid, canidm, port);
            if (integer != null) {
                return integer;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return ret;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return ret;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return 61448;
    }

    /**
     * 功能：发送数据
     *
     * @param id          CAN-ID
     * @param extendedId  (0:标准帧 4:扩展帧)
     * @param remoteFrame (0: 数据帧 2:远程帧)
     * @param data        发送的数据
     * @param port        发送端口
     * @return 61447 对应的方法不可使用; 61448 调用失败; 其他为服务返回值
     */
    public synchronized int write(int id, int extendedId, int remoteFrame, byte[] data, int port) {
        final String methodName = "write";

        int ret = 61447;
        try {
            Class<?> clazz = Class.forName(PACKAGE_NAME);
            Object owner = mContext.getSystemService(SERVICE_NAME);
            Method can = clazz.getMethod(methodName, int.class, int.class, int.class, byte[].class, int.class);
            // The mode arguments are passed as raw ints; an extended data frame, for example, uses
            // extendedId 4 and remoteFrame 0.
            Integer integer = (Integer) can.invoke(owner, id, extendedId, remoteFrame, data, port);
            if (integer != null) {
                return integer;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return ret;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return ret;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return 61448;
    }

    /**
     * 功能：读取数据
     *
     * @param timeout 设置的超时时间
     * @param port    接收端口
     * @return null 失败
     */
    public synchronized byte[] read(int timeout, int port) {
        final String methodName = "read";

        // Unlike the int methods, read has no separate code for a missing class or method: every
        // failure, and a null from the service, returns null.
        byte[] ret = null;
        try {
            Class<?> clazz = Class.forName(PACKAGE_NAME);
            Object owner = mContext.getSystemService(SERVICE_NAME);
            Method can = clazz.getMethod(methodName, int.class, int.class);
            // The service's result is cast to byte[]; timeout and port are passed through
            // unchanged.
            ret = (byte[]) can.invoke(owner, timeout, port);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
