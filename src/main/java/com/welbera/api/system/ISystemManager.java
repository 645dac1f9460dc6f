/*
 * Carries device-control requests between processes over Android Binder. The requests cover key
 * and bar locks, power actions, brightness, network switches, backup, restore and update jobs, and
 * APN entries. A client turns an IBinder into an ISystemManager with Stub.asInterface. In the
 * service's own process that yields the service object itself; elsewhere it yields a Proxy that
 * writes the interface token and arguments into a Parcel and sends them under a numeric
 * transaction code. Stub.onTransact reads the same fields in the same order, calls the abstract
 * method and writes a status plus any result into the reply. A single process-wide fallback held
 * in Proxy.sDefaultImpl answers calls the remote side reports as unhandled, and Default is a
 * do-nothing implementation that can fill that slot.
 */
package com.welbera.api.system;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because a Proxy may carry the call across a process
 * boundary, while a Stub subclass in the same process is called directly. Int results of the
 * setters and actions are relayed unchanged, and this interface gives no meaning to particular
 * values.
 */
public interface ISystemManager extends IInterface {
    /**
     * Void, so the reply carries only a status. The listener, sent as a binder, is the only
     * argument through which the service could report back. The names are marshalled as a string
     * list, so their order and any duplicates reach the service as given.
     */
    void backUpPackage(List<String> packageNames, IBackUpListener listener) throws RemoteException;

    /**
     * Whatever int the service returns is passed back unchanged and is not range-checked here; the
     * Default fallback answers 0.
     */
    int getBatteryStateOfHealth() throws RemoteException;

    /**
     * May be null: the Stub writes a 0 marker instead of a Bundle, and the Proxy turns that marker
     * back into null, so callers must handle both cases.
     */
    Bundle getSecurityInfo() throws RemoteException;

    /**
     * Unlike reboot, recovery and shutDownDevice, which are void, this action returns an int that
     * the Proxy reads from the reply after the status.
     */
    int goToSleep() throws RemoteException;

    /**
     * Boolean queries travel as an int: the Stub writes 1 or 0, and the Proxy treats any nonzero
     * value as true.
     */
    boolean isHomeKeyDisabled() throws RemoteException;

    boolean isNavigationBarDisabled() throws RemoteException;

    boolean isNavigationBarInvisible() throws RemoteException;

    boolean isPowerKeyDisabled() throws RemoteException;

    boolean isRecentKeyDisabled() throws RemoteException;

    boolean isShortPressPowerKeyDisabled() throws RemoteException;

    boolean isStatusBarDisabled() throws RemoteException;

    boolean isStatusBarInvisible() throws RemoteException;

    boolean isVolumeKeyDisable() throws RemoteException;

    /**
     * Void with only a status in the reply, so a normal return tells the caller only that no
     * exception was recorded, not what the device did.
     */
    void recovery() throws RemoteException;

    void reboot() throws RemoteException;

    /**
     * The path crosses as a possibly null string. As with backUpPackage, the listener binder is
     * the only argument that can carry an outcome back to the caller.
     */
    void restore(String path, IRestoreListener listener) throws RemoteException;

    /**
     * Default returns 0 from every int setter, so when a fallback is installed a 0 does not by
     * itself show that the remote service handled the call.
     */
    int setBackKeyDisable(boolean disable) throws RemoteException;

    int setHomeKeyDisable(boolean disable) throws RemoteException;

    int setNavigationBarDisable(boolean disable) throws RemoteException;

    int setNavigationBarInvisible(boolean invisible) throws RemoteException;

    int setNotificationIconDisable(boolean disable) throws RemoteException;

    int setPowerKeyDisable(boolean disable) throws RemoteException;

    int setRecentKeyDisable(boolean disable) throws RemoteException;

    int setStatusBarDisable(boolean disable) throws RemoteException;

    int setStatusBarInvisible(boolean invisible) throws RemoteException;

    /**
     * The brightness is written and read as a raw int with no clamping on either side; any range
     * limit belongs to the implementation.
     */
    int setSystemBrightness(int brightness) throws RemoteException;

    int setVolumeKeyDisable(boolean disable) throws RemoteException;

    void shutDownDevice() throws RemoteException;

    /**
     * Arguments are marshalled as path, mode, then listener, and onTransact reads them back in
     * exactly that order.
     */
    void updateSystem(String path, int mode, IUpdateListener listener) throws RemoteException;

    /**
     * The slot is sent before the flag, and the Stub reads two ints in that order. Reordering the
     * writes on only one side would apply the flag to a different slot without any error.
     */
    int setSimNetworkDisable(int slot, boolean disable) throws RemoteException;

    int setWifiDisable(boolean disable) throws RemoteException;

    int getNetworkState() throws RemoteException;

    /**
     * The time travels as an uninterpreted string, and no format is checked anywhere in this
     * interface.
     */
    int setSystemRebootTime(String time) throws RemoteException;

    int setSystemRebootDisable(boolean disable) throws RemoteException;

    boolean setSysSettingPwd(String password) throws RemoteException;

    int setSysSettingPwdDisable(boolean disable) throws RemoteException;

    /**
     * A null list and an empty list stay distinct on the wire. writeTypedList(null) writes a count
     * of -1, which createTypedArrayList turns back into null, while a count of 0 gives an empty
     * list.
     */
    List<APN> getApnList() throws RemoteException;

    /**
     * Uses the same 1/0 presence marker as getSecurityInfo, so null is a possible answer.
     */
    APN getCurrentApn() throws RemoteException;

    /**
     * The argument may be null: the Proxy writes a presence marker before the APN fields, and the
     * Stub passes null to the implementation when the marker is 0.
     */
    boolean addApn(APN apn) throws RemoteException;

    boolean removeApn(String name) throws RemoteException;

    /**
     * All three strings are positional and carry no labels on the wire, so the Stub can only tell
     * name, apn and type apart by their order.
     */
    int switchApn(String name, String apn, String type) throws RemoteException;

    /**
     * Base class for the service side: an implementation extends Stub, fills in the abstract
     * methods and hands the object out as its IBinder. Incoming transactions reach onTransact,
     * which maps each code to one method and converts between Parcel data and Java values.
     */
    public static abstract class Stub extends Binder implements ISystemManager {
        /**
         * Token written first by every Proxy request and checked by enforceInterface before every
         * dispatched call. asInterface also uses it to find a local object, so both processes must
         * use exactly this string.
         */
        private static final String DESCRIPTOR = "com.welbera.api.system.ISystemManager";
        /**
         * These codes are the wire contract: each Proxy method sends one, and onTransact switches
         * on it. They cover 1 to 41 in an order unrelated to the method declarations. Changing any
         * number breaks calls between a client and a service that disagree on it.
         */
        static final int TRANSACTION_addApn = 39;
        static final int TRANSACTION_backUpPackage = 3;
        static final int TRANSACTION_getApnList = 37;
        static final int TRANSACTION_getBatteryStateOfHealth = 18;
        static final int TRANSACTION_getCurrentApn = 38;
        static final int TRANSACTION_getNetworkState = 32;
        static final int TRANSACTION_getSecurityInfo = 19;
        static final int TRANSACTION_goToSleep = 20;
        static final int TRANSACTION_isHomeKeyDisabled = 6;
        static final int TRANSACTION_isNavigationBarDisabled = 7;
        static final int TRANSACTION_isNavigationBarInvisible = 8;
        static final int TRANSACTION_isPowerKeyDisabled = 9;
        static final int TRANSACTION_isRecentKeyDisabled = 10;
        static final int TRANSACTION_isShortPressPowerKeyDisabled = 11;
        static final int TRANSACTION_isStatusBarDisabled = 12;
        static final int TRANSACTION_isStatusBarInvisible = 13;
        static final int TRANSACTION_isVolumeKeyDisable = 14;
        static final int TRANSACTION_recovery = 15;
        static final int TRANSACTION_removeApn = 40;
        static final int TRANSACTION_reboot = 2;
        static final int TRANSACTION_restore = 4;
        static final int TRANSACTION_setBackKeyDisable = 16;
        static final int TRANSACTION_setHomeKeyDisable = 17;
        static final int TRANSACTION_setNavigationBarDisable = 21;
        static final int TRANSACTION_setNavigationBarInvisible = 22;
        static final int TRANSACTION_setNotificationIconDisable = 23;
        static final int TRANSACTION_setPowerKeyDisable = 24;
        static final int TRANSACTION_setRecentKeyDisable = 25;
        static final int TRANSACTION_setSimNetworkDisable = 31;
        static final int TRANSACTION_setStatusBarDisable = 26;
        static final int TRANSACTION_setStatusBarInvisible = 27;
        static final int TRANSACTION_setSysSettingPwd = 35;
        static final int TRANSACTION_setSysSettingPwdDisable = 36;
        static final int TRANSACTION_setSystemBrightness = 28;
        static final int TRANSACTION_setSystemRebootDisable = 34;
        static final int TRANSACTION_setSystemRebootTime = 33;
        static final int TRANSACTION_setVolumeKeyDisable = 29;
        static final int TRANSACTION_setWifiDisable = 30;
        static final int TRANSACTION_shutDownDevice = 5;
        static final int TRANSACTION_switchApn = 41;
        static final int TRANSACTION_updateSystem = 1;

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface on this
         * binder in the same process returns it and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service object is its own binder, and this is what other processes receive when the
         * Stub is passed to them.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null. A binder whose local interface is an ISystemManager registered
         * under DESCRIPTOR is returned as is, so calls skip parceling entirely. Any other binder
         * is wrapped in a new Proxy, and a fresh Proxy is built on every such call.
         */
        public static ISystemManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof ISystemManager)) ? new Proxy(binder) : (ISystemManager) localInterface;
        }

        /**
         * Installs the fallback only once. The first non-null impl is stored and true is returned;
         * later calls, and any call with null, return false and leave the slot as it was. Example:
         * setDefaultImpl(a) returns true, then setDefaultImpl(b) returns false and a stays
         * installed.
         */
        public static boolean setDefaultImpl(ISystemManager impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Null until setDefaultImpl succeeds. Every Proxy method reads this value to decide
         * whether a call the remote side did not handle can be answered locally.
         */
        public static ISystemManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Each handled case first checks the token, then reads arguments in the order the matching
         * Proxy method wrote them. It then calls the implementation and writes a no-exception
         * status followed by any result. Returning true tells Binder the code was handled, and the
         * caller's transact reports that back.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface transaction code ('_NTF')
            if (code != 1598968902) {
                // Cases are grouped by code value, not by declaration order. A code missing here
                // falls through to Binder's own handling instead of failing inside this switch.
                switch (code) {
                    case TRANSACTION_updateSystem /* 1 */:
                        // enforceInterface reads the token the Proxy wrote first and throws when
                        // it differs from DESCRIPTOR, so a parcel meant for another interface is
                        // rejected before any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // Reads the path, then the mode, then the listener binder. The binder is
                        // converted through IUpdateListener.Stub.asInterface before the
                        // implementation sees it.
                        updateSystem(data.readString(), data.readInt(), IUpdateListener.Stub.asInterface(data.readStrongBinder()));
                        // Void methods still write a status header, because the Proxy always calls
                        // readException on the reply it receives.
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_reboot /* 2 */:
                        data.enforceInterface(DESCRIPTOR);
                        reboot();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_backUpPackage /* 3 */:
                        data.enforceInterface(DESCRIPTOR);
                        // createStringArrayList mirrors the Proxy's writeStringList and rebuilds
                        // the package names as a new list in the order they were sent.
                        backUpPackage(data.createStringArrayList(), IBackUpListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_restore /* 4 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Same layout as updateSystem without the mode: a string, then the
                        // listener binder converted through IRestoreListener.Stub.asInterface.
                        restore(data.readString(), IRestoreListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_shutDownDevice /* 5 */:
                        data.enforceInterface(DESCRIPTOR);
                        shutDownDevice();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isHomeKeyDisabled /* 6 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The query takes no arguments, so the token is the only content read from
                        // data before the call.
                        boolean homeKeyDisabled = isHomeKeyDisabled();
                        reply.writeNoException();
                        // The boolean goes out as int 1 or 0 after the status, and the Proxy reads
                        // it back with readInt.
                        reply.writeInt(homeKeyDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_isNavigationBarDisabled /* 7 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean navigationBarDisabled = isNavigationBarDisabled();
                        reply.writeNoException();
                        reply.writeInt(navigationBarDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_isNavigationBarInvisible /* 8 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean navigationBarInvisibleState = isNavigationBarInvisible();
                        reply.writeNoException();
                        reply.writeInt(navigationBarInvisibleState ? 1 : 0);
                        return true;
                    case TRANSACTION_isPowerKeyDisabled /* 9 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean powerKeyDisabled = isPowerKeyDisabled();
                        reply.writeNoException();
                        reply.writeInt(powerKeyDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_isRecentKeyDisabled /* 10 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean recentKeyDisabled = isRecentKeyDisabled();
                        reply.writeNoException();
                        reply.writeInt(recentKeyDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_isShortPressPowerKeyDisabled /* 11 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean shortPressPowerKeyDisabled = isShortPressPowerKeyDisabled();
                        reply.writeNoException();
                        reply.writeInt(shortPressPowerKeyDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_isStatusBarDisabled /* 12 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean statusBarDisabled = isStatusBarDisabled();
                        reply.writeNoException();
                        reply.writeInt(statusBarDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_isStatusBarInvisible /* 13 */:
                        data.enforceInterface(DESCRIPTOR);
                        boolean statusBarInvisibleState = isStatusBarInvisible();
                        reply.writeNoException();
                        reply.writeInt(statusBarInvisibleState ? 1 : 0);
                        return true;
                    // Code 14 is the value of TRANSACTION_isVolumeKeyDisable written as a number;
                    // the matching Proxy method sends the same literal 14.
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        boolean volumeKeyDisabled = isVolumeKeyDisable();
                        reply.writeNoException();
                        reply.writeInt(volumeKeyDisabled ? 1 : 0);
                        return true;
                    case TRANSACTION_recovery /* 15 */:
                        data.enforceInterface(DESCRIPTOR);
                        recovery();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setBackKeyDisable /* 16 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Any nonzero int is read as true, so the 1 or 0 the Proxy writes restores
                        // the original flag.
                        int backKeyDisable = setBackKeyDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(backKeyDisable);
                        return true;
                    case TRANSACTION_setHomeKeyDisable /* 17 */:
                        data.enforceInterface(DESCRIPTOR);
                        int homeKeyDisable = setHomeKeyDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(homeKeyDisable);
                        return true;
                    case TRANSACTION_getBatteryStateOfHealth /* 18 */:
                        data.enforceInterface(DESCRIPTOR);
                        // No arguments are read. The implementation's int is written after the
                        // status exactly as returned.
                        int batteryStateOfHealth = getBatteryStateOfHealth();
                        reply.writeNoException();
                        reply.writeInt(batteryStateOfHealth);
                        return true;
                    case TRANSACTION_getSecurityInfo /* 19 */:
                        data.enforceInterface(DESCRIPTOR);
                        Bundle securityInfo = getSecurityInfo();
                        reply.writeNoException();
                        // A leading 1 or 0 tells the Proxy whether a Bundle follows; without this
                        // marker the reader could not tell a null result from a present one.
                        if (securityInfo != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // Bundle as being written as a return value.
                            securityInfo.writeToParcel(reply, 1);
                            return true;
                        }
                        reply.writeInt(0);
                        return true;
                    case TRANSACTION_goToSleep /* 20 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Though it is an action, goToSleep replies with an int result in the same
                        // layout as the setters.
                        int sleepResult = goToSleep();
                        reply.writeNoException();
                        reply.writeInt(sleepResult);
                        return true;
                    case TRANSACTION_setNavigationBarDisable /* 21 */:
                        data.enforceInterface(DESCRIPTOR);
                        int navigationBarDisable = setNavigationBarDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(navigationBarDisable);
                        return true;
                    case TRANSACTION_setNavigationBarInvisible /* 22 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The invisible flag uses the same int-to-boolean rule as the disable
                        // flags: nonzero means true.
                        int navigationBarInvisible = setNavigationBarInvisible(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(navigationBarInvisible);
                        return true;
                    case TRANSACTION_setNotificationIconDisable /* 23 */:
                        data.enforceInterface(DESCRIPTOR);
                        int notificationIconDisable = setNotificationIconDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(notificationIconDisable);
                        return true;
                    case TRANSACTION_setPowerKeyDisable /* 24 */:
                        data.enforceInterface(DESCRIPTOR);
                        int powerKeyDisable = setPowerKeyDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(powerKeyDisable);
                        return true;
                    case TRANSACTION_setRecentKeyDisable /* 25 */:
                        data.enforceInterface(DESCRIPTOR);
                        int recentKeyDisable = setRecentKeyDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(recentKeyDisable);
                        return true;
                    case TRANSACTION_setStatusBarDisable /* 26 */:
                        data.enforceInterface(DESCRIPTOR);
                        int statusBarDisable = setStatusBarDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(statusBarDisable);
                        return true;
                    case TRANSACTION_setStatusBarInvisible /* 27 */:
                        data.enforceInterface(DESCRIPTOR);
                        int statusBarInvisible = setStatusBarInvisible(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(statusBarInvisible);
                        return true;
                    case TRANSACTION_setSystemBrightness /* 28 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The brightness int is passed on untouched, unlike the flag setters
                        // around it, which turn their int into a boolean.
                        int systemBrightness = setSystemBrightness(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(systemBrightness);
                        return true;
                    case TRANSACTION_setVolumeKeyDisable /* 29 */:
                        data.enforceInterface(DESCRIPTOR);
                        int volumeKeyDisable = setVolumeKeyDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(volumeKeyDisable);
                        return true;
                    case TRANSACTION_setWifiDisable /* 30 */:
                        data.enforceInterface(DESCRIPTOR);
                        // One readInt for the flag; the reply holds the status and then the
                        // setter's int.
                        int wifiDisable = setWifiDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(wifiDisable);
                        return true;
                    case TRANSACTION_setSimNetworkDisable /* 31 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readInt is the slot
                        // and the second is the flag, matching the Proxy's write order. Example:
                        // ints 1 then 1 become slot 1 with disable true.
                        int simNetworkDisable = setSimNetworkDisable(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(simNetworkDisable);
                        return true;
                    case TRANSACTION_getNetworkState /* 32 */:
                        data.enforceInterface(DESCRIPTOR);
                        int networkState = getNetworkState();
                        reply.writeNoException();
                        reply.writeInt(networkState);
                        return true;
                    case TRANSACTION_setSystemRebootTime /* 33 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The time string is passed on as read, which may be null if the Proxy
                        // sent null.
                        int systemRebootTime = setSystemRebootTime(data.readString());
                        reply.writeNoException();
                        reply.writeInt(systemRebootTime);
                        return true;
                    case TRANSACTION_setSystemRebootDisable /* 34 */:
                        data.enforceInterface(DESCRIPTOR);
                        int systemRebootDisable = setSystemRebootDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(systemRebootDisable);
                        return true;
                    case TRANSACTION_setSysSettingPwd /* 35 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The password is read as a string, and the boolean answer is narrowed to
                        // 1 or 0 in the reply.
                        boolean sysSettingPwd = setSysSettingPwd(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sysSettingPwd ? 1 : 0);
                        return true;
                    case TRANSACTION_setSysSettingPwdDisable /* 36 */:
                        data.enforceInterface(DESCRIPTOR);
                        int sysSettingPwdDisable = setSysSettingPwdDisable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(sysSettingPwdDisable);
                        return true;
                    case TRANSACTION_getApnList /* 37 */:
                        data.enforceInterface(DESCRIPTOR);
                        List<APN> apnList = getApnList();
                        reply.writeNoException();
                        // writeTypedList writes a count followed by each APN, or -1 for a null
                        // list, which the Proxy's createTypedArrayList reverses.
                        reply.writeTypedList(apnList);
                        return true;
                    case TRANSACTION_getCurrentApn /* 38 */:
                        data.enforceInterface(DESCRIPTOR);
                        APN currentApn = getCurrentApn();
                        reply.writeNoException();
                        if (currentApn != null) {
                            reply.writeInt(1);
                            // Same presence-marker layout as getSecurityInfo: 1 followed by the
                            // APN fields, or a lone 0 for null.
                            currentApn.writeToParcel(reply, 1);
                            return true;
                        }
                        reply.writeInt(0);
                        return true;
                    case TRANSACTION_addApn /* 39 */:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads the presence marker first. When it is 0 no APN bytes follow and
                        // null is passed on; otherwise APN.CREATOR rebuilds the object from the
                        // bytes that follow. The boolean answer is then narrowed to 1 or 0.
                        int added = addApn(data.readInt() != 0 ? APN.CREATOR.createFromParcel(data) : null) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(added);
                        return true;
                    case TRANSACTION_removeApn /* 40 */:
                        data.enforceInterface(DESCRIPTOR);
                        // removeApn's boolean becomes 1 or 0 before the reply is written.
                        int removed = removeApn(data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(removed);
                        return true;
                    case TRANSACTION_switchApn /* 41 */:
                        data.enforceInterface(DESCRIPTOR);
                        // The three readString calls run left to right, filling name, apn and type
                        // in the order the Proxy wrote them.
                        int switchResult = switchApn(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(switchResult);
                        return true;
                    default:
                        // Binder's own onTransact handles its built-in codes and returns false for
                        // the rest, which the remote caller sees as a false result from transact.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Replies to the interface query with the descriptor string, without calling
            // enforceInterface, so a client can learn which interface this binder serves.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy implements ISystemManager {
            /**
             * Shared by every Proxy in the process and set only through Stub.setDefaultImpl. It is
             * consulted only when the remote transact returns false.
             */
            public static ISystemManager sDefaultImpl;
            /**
             * Remote binder that every call is sent through. asBinder returns it, so passing this
             * proxy on hands over the original remote reference rather than a wrapper.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that every request writes before its arguments.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends path, mode and listener in that order and reads back only the status, since
             * the method is void.
             */
            @Override
            public void updateSystem(String path, int mode, IUpdateListener listener) throws RemoteException {
                // Both parcels come from Android's pool and must be given back with recycle, which
                // the finally block does even when transact or readException throws.
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    data.writeInt(mode);
                    // A null listener is sent as a null binder, so the slot is still written and
                    // the Stub's read order stays aligned.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a fallback is registered, does the fallback run. Otherwise
                    // the reply is read, and readException rethrows any exception the service
                    // recorded in the status.
                    if (this.mRemote.transact(TRANSACTION_updateSystem, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateSystem(path, mode, listener);
                    }
                } finally {
                    // Recycled in finally so that an exception from transact, readException or the
                    // fallback does not leak the pooled parcels; neither may be used after this
                    // point.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Requests with no arguments still carry the interface token, because the Stub's
             * enforceInterface always reads one before dispatching.
             */
            @Override
            public void reboot() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_reboot, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback receives the call as made; the remote binder is not tried
                        // again.
                        Stub.getDefaultImpl().reboot();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Packs the package list and the listener binder; the reply holds only a status.
             */
            @Override
            public void backUpPackage(List<String> packageNames, IBackUpListener listener) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList also accepts a null list by writing -1, which
                    // createStringArrayList on the receiving side reads back as null.
                    data.writeStringList(packageNames);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(TRANSACTION_backUpPackage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback gets the caller's original list and listener objects, not
                        // the marshalled copies.
                        Stub.getDefaultImpl().backUpPackage(packageNames, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as backUpPackage but with a single path string in place of the list.
             */
            @Override
            public void restore(String path, IRestoreListener listener) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(path);
                    // As in updateSystem, a null listener still takes its slot as a null binder.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(TRANSACTION_restore, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().restore(path, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * No arguments and no result: a normal return means only that the reply carried no
             * recorded exception.
             */
            @Override
            public void shutDownDevice() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_shutDownDevice, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().shutDownDevice();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Boolean queries test the same condition as the void methods, with the test turned
             * round. The fallback answers only when transact returned false and a fallback exists,
             * and every other path reads the status and then the flag.
             */
            @Override
            public boolean isHomeKeyDisabled() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Starts false and turns true only when the reply int is nonzero, so a reply
                    // of 0 and a reply of 1 give false and true.
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isHomeKeyDisabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isHomeKeyDisabled();
                    }
                    reply.readException();
                    // Must come after readException, because the status header precedes the flag
                    // in the reply.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same shape as isHomeKeyDisabled, sent under TRANSACTION_isNavigationBarDisabled; a
             * reply int of 1 gives true.
             */
            @Override
            public boolean isNavigationBarDisabled() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isNavigationBarDisabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isNavigationBarDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape; the Stub reports the navigation-bar invisibility flag as 1 or 0.
             */
            @Override
            public boolean isNavigationBarInvisible() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isNavigationBarInvisible, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isNavigationBarInvisible();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape; with a fallback installed and an unhandled code, the fallback's
             * answer is returned and the reply is never read.
             */
            @Override
            public boolean isPowerKeyDisabled() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isPowerKeyDisabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isPowerKeyDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape under TRANSACTION_isRecentKeyDisabled.
             */
            @Override
            public boolean isRecentKeyDisabled() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isRecentKeyDisabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRecentKeyDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape, sent under TRANSACTION_isShortPressPowerKeyDisabled, which is
             * distinct from the isPowerKeyDisabled code.
             */
            @Override
            public boolean isShortPressPowerKeyDisabled() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isShortPressPowerKeyDisabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isShortPressPowerKeyDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape under TRANSACTION_isStatusBarDisabled.
             */
            @Override
            public boolean isStatusBarDisabled() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isStatusBarDisabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isStatusBarDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape; the invisibility flag is separate from the disabled flag queried
             * under code 12.
             */
            @Override
            public boolean isStatusBarInvisible() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    if (!this.mRemote.transact(TRANSACTION_isStatusBarInvisible, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isStatusBarInvisible();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same query shape, but the code is written as the number 14 instead of the named
             * constant.
             */
            @Override
            public boolean isVolumeKeyDisable() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result = false;
                    // 14 is the value of TRANSACTION_isVolumeKeyDisable, and the Stub's case 14
                    // handles it.
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isVolumeKeyDisable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Codes in this and later methods are qualified with Stub., but they name the same
             * constants used unqualified above.
             */
            @Override
            public void recovery() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_recovery, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().recovery();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Int setters take the straight form of the test: when transact handled the call, or
             * no fallback exists, the status and then the int are read; otherwise the fallback's
             * value is returned.
             */
            @Override
            public int setBackKeyDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is sent as int 1 or 0, and the Stub's readInt() != 0 turns it back
                    // into a boolean.
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setBackKeyDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Comes after readException, because the int follows the status header;
                        // reading it first would consume the status as the result.
                        return reply.readInt();
                    }
                    // Reached only when transact returned false and a fallback is registered; the
                    // reply is left unread.
                    return Stub.getDefaultImpl().setBackKeyDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape as setBackKeyDisable under TRANSACTION_setHomeKeyDisable; disable
             * true is sent as 1.
             */
            @Override
            public int setHomeKeyDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setHomeKeyDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setHomeKeyDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token; the answer is the single int after the status.
             */
            @Override
            public int getBatteryStateOfHealth() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getBatteryStateOfHealth, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getBatteryStateOfHealth();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Nullable result: the fallback test comes first, then the status, then the presence
             * marker that says whether a Bundle follows.
             */
            @Override
            public Bundle getSecurityInfo() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getSecurityInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSecurityInfo();
                    }
                    reply.readException();
                    // A marker of 0 gives null, and otherwise Bundle.CREATOR rebuilds the Bundle
                    // from the bytes that follow.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * An action with an int answer; the layout matches getBatteryStateOfHealth, with no
             * arguments and one int after the status.
             */
            @Override
            public int goToSleep() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_goToSleep, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().goToSleep();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape: one 1/0 int out, and the status plus one int back.
             */
            @Override
            public int setNavigationBarDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNavigationBarDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setNavigationBarDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The invisible flag uses the same 1/0 encoding as the disable flags; invisible false
             * is sent as 0.
             */
            @Override
            public int setNavigationBarInvisible(boolean invisible) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(invisible ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNavigationBarInvisible, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setNavigationBarInvisible(invisible);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setNotificationIconDisable.
             */
            @Override
            public int setNotificationIconDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNotificationIconDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setNotificationIconDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setPowerKeyDisable; this request has no separate
             * short-press variant.
             */
            @Override
            public int setPowerKeyDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setPowerKeyDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setPowerKeyDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setRecentKeyDisable.
             */
            @Override
            public int setRecentKeyDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setRecentKeyDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setRecentKeyDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setStatusBarDisable.
             */
            @Override
            public int setStatusBarDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setStatusBarDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setStatusBarDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape; the status-bar invisibility flag is separate from
             * setStatusBarDisable.
             */
            @Override
            public int setStatusBarInvisible(boolean invisible) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(invisible ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setStatusBarInvisible, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setStatusBarInvisible(invisible);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Unlike the flag setters, the argument is a full int written as is.
             */
            @Override
            public int setSystemBrightness(int brightness) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Values reach the service unchanged, with no range check; for example -5 is
                    // written as -5 and read back as -5.
                    data.writeInt(brightness);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSystemBrightness, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setSystemBrightness(brightness);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setVolumeKeyDisable, which is a different code
             * from the volume-key query sent as 14.
             */
            @Override
            public int setVolumeKeyDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setVolumeKeyDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setVolumeKeyDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setWifiDisable.
             */
            @Override
            public int setWifiDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setWifiDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setWifiDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Two ints go out, slot then flag; the reply is the status and one int.
             */
            @Override
            public int setSimNetworkDisable(int slot, boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The order must match the Stub's two readInt calls. Example: slot 0 with
                    // disable true writes 0 then 1.
                    data.writeInt(slot);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSimNetworkDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setSimNetworkDisable(slot, disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * No arguments; the state comes back as one int after the status, as the service
             * returned it.
             */
            @Override
            public int getNetworkState() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getNetworkState, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getNetworkState();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends one string and reads one int back.
             */
            @Override
            public int setSystemRebootTime(String time) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeString also accepts null, which arrives as null on the service side.
                    data.writeString(time);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSystemRebootTime, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setSystemRebootTime(time);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setSystemRebootDisable.
             */
            @Override
            public int setSystemRebootDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSystemRebootDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setSystemRebootDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a string and reads back a boolean encoded as 1 or 0.
             */
            @Override
            public boolean setSysSettingPwd(String password) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a plain string into the request parcel, in the same way as the
                    // other string arguments.
                    data.writeString(password);
                    boolean result = false;
                    if (!this.mRemote.transact(Stub.TRANSACTION_setSysSettingPwd, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSysSettingPwd(password);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same setter shape under TRANSACTION_setSysSettingPwdDisable.
             */
            @Override
            public int setSysSettingPwdDisable(boolean disable) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(disable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSysSettingPwdDisable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setSysSettingPwdDisable(disable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reads a typed list of APN objects after the status.
             */
            @Override
            public List<APN> getApnList() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getApnList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Rebuilds each element with APN.CREATOR. A count of -1 gives null, and a
                        // count of 0 gives an empty list.
                        return reply.createTypedArrayList(APN.CREATOR);
                    }
                    return Stub.getDefaultImpl().getApnList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same nullable-result layout as getSecurityInfo, with APN.CREATOR in place of
             * Bundle.CREATOR.
             */
            @Override
            public APN getCurrentApn() throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getCurrentApn, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCurrentApn();
                    }
                    reply.readException();
                    // A marker of 0 gives null, and otherwise the APN is rebuilt from the bytes
                    // that follow it.
                    return reply.readInt() != 0 ? APN.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The argument is nullable and sent behind a presence marker; the answer comes back as
             * a 1/0 int.
             */
            @Override
            public boolean addApn(APN apn) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Returned only when the reply int is nonzero, and a 0 gives false; for
                    // example a reply of 1 returns true.
                    boolean result = true;
                    // Writes the marker and then the APN fields with flag 0, because here the APN
                    // is an argument rather than a return value.
                    if (apn != null) {
                        data.writeInt(1);
                        apn.writeToParcel(data, 0);
                    } else {
                        // A lone 0 marker stands for null, and no APN fields follow it.
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_addApn, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? result : false;
                    }
                    // The fallback gets the caller's original APN, which may be null.
                    return Stub.getDefaultImpl().addApn(apn);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a single name string and reads back a boolean encoded as 1 or 0.
             */
            @Override
            public boolean removeApn(String name) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    boolean result = false;
                    if (!this.mRemote.transact(Stub.TRANSACTION_removeApn, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().removeApn(name);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // False unless the reply int was nonzero.
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Three strings go out, and one int comes back after the status.
             */
            @Override
            public int switchApn(String name, String apn, String type) throws RemoteException {
                Parcel data =  Parcel.obtain();
                Parcel reply =  Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the order name, apn, type, which is the order the Stub reads
                    // them. If a caller swaps two arguments, the wrong values are sent without any
                    // error.
                    data.writeString(name);
                    data.writeString(apn);
                    data.writeString(type);
                    if (this.mRemote.transact(Stub.TRANSACTION_switchApn, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().switchApn(name, apn, type);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Do-nothing implementation: every query answers false, 0 or null, and every void action
     * returns at once. It has no binder of its own, so it can serve as the Stub.setDefaultImpl
     * fallback but cannot be handed to another process.
     */
    public static class Default implements ISystemManager {
        /**
         * A false answer here matches what a reply int of 0 means to the Proxy.
         */
        @Override
        public boolean addApn(APN apn) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            // Null because Default is backed by no binder, so writeStrongBinder on this value
            // would send a null binder.
            return null;
        }

        /**
         * Returns without doing anything; the listener is never called.
         */
        @Override
        public void backUpPackage(List<String> packageNames, IBackUpListener listener) throws RemoteException {
        }

        /**
         * Returns null rather than an empty list, so callers that rely on the fallback must handle
         * null here as well as for remote replies.
         */
        @Override
        public List<APN> getApnList() throws RemoteException {
            return null;
        }

        /**
         * 0 is also what any int-returning Default method answers, so it cannot be told apart from
         * a real result of 0.
         */
        @Override
        public int getBatteryStateOfHealth() throws RemoteException {
            return 0;
        }

        /**
         * Null, matching the nullable result the Proxy can already produce from a 0 marker.
         */
        @Override
        public APN getCurrentApn() throws RemoteException {
            return null;
        }

        /**
         * 0 whatever the network state actually is.
         */
        @Override
        public int getNetworkState() throws RemoteException {
            return 0;
        }

        /**
         * Null, the same value the Proxy yields when the service sends a 0 marker.
         */
        @Override
        public Bundle getSecurityInfo() throws RemoteException {
            return null;
        }

        /**
         * Returns 0 and does not act on the device.
         */
        @Override
        public int goToSleep() throws RemoteException {
            return 0;
        }

        /**
         * Like every Default query, this answers false without consulting any service.
         */
        @Override
        public boolean isHomeKeyDisabled() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isNavigationBarDisabled() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isNavigationBarInvisible() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isPowerKeyDisabled() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isRecentKeyDisabled() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isShortPressPowerKeyDisabled() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isStatusBarDisabled() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isStatusBarInvisible() throws RemoteException {
            return false;
        }

        /**
         * false, the same as a reply int of 0.
         */
        @Override
        public boolean isVolumeKeyDisable() throws RemoteException {
            return false;
        }

        /**
         * Empty body: a reboot routed to this fallback returns normally and has no effect.
         */
        @Override
        public void reboot() throws RemoteException {
        }

        /**
         * Empty body: nothing happens and no exception is raised.
         */
        @Override
        public void recovery() throws RemoteException {
        }

        /**
         * false, reporting that nothing was removed.
         */
        @Override
        public boolean removeApn(String name) throws RemoteException {
            return false;
        }

        /**
         * Returns at once; the restore listener is never called.
         */
        @Override
        public void restore(String path, IRestoreListener listener) throws RemoteException {
        }

        /**
         * Every Default setter ignores its argument and returns 0.
         */
        @Override
        public int setBackKeyDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setHomeKeyDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setNavigationBarDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setNavigationBarInvisible(boolean invisible) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setNotificationIconDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setPowerKeyDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setRecentKeyDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores both the slot and the flag and returns 0.
         */
        @Override
        public int setSimNetworkDisable(int slot, boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setStatusBarDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setStatusBarInvisible(boolean invisible) throws RemoteException {
            return 0;
        }

        /**
         * false; the password is not stored or checked.
         */
        @Override
        public boolean setSysSettingPwd(String password) throws RemoteException {
            return false;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setSysSettingPwdDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the brightness value, whatever its range, and returns 0.
         */
        @Override
        public int setSystemBrightness(int brightness) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setSystemRebootDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the time string, including null, and returns 0.
         */
        @Override
        public int setSystemRebootTime(String time) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setVolumeKeyDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the flag and returns 0.
         */
        @Override
        public int setWifiDisable(boolean disable) throws RemoteException {
            return 0;
        }

        /**
         * Empty body: the device stays on when a call reaches this fallback.
         */
        @Override
        public void shutDownDevice() throws RemoteException {
        }

        /**
         * Ignores all three strings and returns 0.
         */
        @Override
        public int switchApn(String name, String apn, String type) throws RemoteException {
            return 0;
        }

        /**
         * Returns at once; the path and mode are unused, and the update listener is never called.
         */
        @Override
        public void updateSystem(String path, int mode, IUpdateListener listener) throws RemoteException {
        }
    }
}
