/*
 * Defines a Binder contract for the IEmv service together with both sides that carry it between
 * processes. A client passes a service binder to Stub.asInterface and gets back either the local
 * object or a Proxy. Each Proxy method writes the interface token and its arguments into a Parcel,
 * sends them under a fixed transaction number, and reads back an exception marker and then a
 * result. On the service side, Stub.onTransact matches that number, checks the token, reads the
 * arguments in the order they were written, calls the concrete method and writes the reply.
 * Listener and handler arguments travel as binders so the service can call back into the client,
 * and any IEmv, such as Default, can be installed once as a fallback for transactions that fail.
 */
package com.welbera.api.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Each method below is carried by one numbered transaction. The Proxy writes the arguments in
 * declared order and onTransact reads them back in that same order, so adding, removing or
 * reordering a parameter has to be done in the interface, the Proxy method and the matching
 * onTransact case together.
 */
public interface IEmv extends IInterface {
    /**
     * Transaction 1 sends the bundle behind a presence flag, then the timeout as an int, then the
     * listener's binder. A null listener is sent as a null binder.
     */
    void waitCard(Bundle terminalParamBundle, int timeout, OnWaitCardListener listener) throws RemoteException;

    /**
     * Transaction 2 carries only the interface token, and its reply holds nothing but the
     * exception marker.
     */
    void stopWaitCard() throws RemoteException;

    /**
     * Transaction 3 sends the listener as a binder, so the service can call it back from its own
     * process.
     */
    void readUPCard(OnUPCardListener listener) throws RemoteException;

    /**
     * Transaction 4 writes channel first, then the flagged bundle, then the handler's binder. The
     * service side reads them in exactly that order.
     */
    void startEMV(int channel, Bundle inputValueBundle, OnEMVHandler handler) throws RemoteException;

    /**
     * Transaction 5 carries only the token, like stopWaitCard.
     */
    void abortEMV() throws RemoteException;

    /**
     * Transaction 6 writes the operation type and then the string. The boolean reply crosses as an
     * int, and any non-zero value read back counts as true.
     */
    boolean updateAID(int operationType, String aid) throws RemoteException;

    /**
     * Transaction 7 has the same layout as updateAID: operation type, then the string, with the
     * boolean reply encoded as an int.
     */
    boolean updateRID(int operationType, String rid) throws RemoteException;

    /**
     * Transaction 8 writes the amount as a 64-bit long, so the full long range is carried without
     * truncation.
     */
    void onSetAmountResult(long amount) throws RemoteException;

    /**
     * Transaction 9 carries one int and returns nothing but the exception marker.
     */
    void onSetAppSelectResult(int result) throws RemoteException;

    /**
     * Transaction 10 writes pinMode and then the byte array. A null array is written with the
     * Parcel's null-array encoding and arrives as null.
     */
    void onSetPinResult(int pinMode, byte[] pin) throws RemoteException;

    /**
     * Transaction 11 carries one int.
     */
    void onSetCertConfirmResult(int mode) throws RemoteException;

    /**
     * Transaction 12 sends the boolean as 1 or 0. On receipt any non-zero int becomes true.
     */
    void onSetCardConfirmResult(boolean confirmed) throws RemoteException;

    /**
     * Transaction 13 sends the flagged bundle and then the handler's binder.
     */
    void onSetOnlineResult(Bundle bundle, OnOnlineResultHandler handler) throws RemoteException;

    /**
     * Transaction 14 writes type before data, and the service reads them in that order.
     */
    void setKernelData(int type, byte[] data) throws RemoteException;

    /**
     * Transaction 15 sends the tag bytes and gets a string back, which may be null if the service
     * returned null.
     */
    String getAppTLVList(byte[] tags) throws RemoteException;

    /**
     * Transaction 16 sends the tag string and gets a byte array back, which is null when the
     * service returned null.
     */
    byte[] getCardData(String tag) throws RemoteException;

    /**
     * Transaction 17 has no arguments. Its reply starts with a presence int, and 0 there means the
     * result is null.
     */
    CandidateAppInfo getCandidateAppInfo() throws RemoteException;

    /**
     * Transaction 18 sends one string and returns the service's int result as is.
     */
    int addAid(String aid) throws RemoteException;

    /**
     * Transaction 19 has the same shape as addAid: one string in, one int back.
     */
    int addCapk(String capk) throws RemoteException;

    /**
     * Transaction 20 has no arguments and returns an int.
     */
    int clearAids() throws RemoteException;

    /**
     * Transaction 21 has no arguments and returns an int.
     */
    int clearCapks() throws RemoteException;

    /**
     * Transaction 22 sends the AID as raw bytes, unlike addAid, which sends a string.
     */
    int deleteAid(byte[] aid) throws RemoteException;

    /**
     * Transaction 23 writes rid before index.
     */
    int deleteCapk(byte[] rid, int index) throws RemoteException;

    /**
     * Transaction 24 has no arguments and returns an int.
     */
    int getAidsNum() throws RemoteException;

    /**
     * Transaction 25 has no arguments and returns an int.
     */
    int getCapksNum() throws RemoteException;

    /**
     * Transaction 26 returns a string, which may be null.
     */
    String getKernelVersion() throws RemoteException;

    /**
     * Transaction 27 returns a flagged parcelable, so a null config arrives as null rather than as
     * an empty object.
     */
    EmvTermConfig getTermConfig() throws RemoteException;

    /**
     * Transaction 28 writes the appName bytes before the int.
     */
    int init(byte[] appName, int emvTermConfig) throws RemoteException;

    /**
     * Transaction 29 sends a whole string array in one request and returns a single int.
     */
    int addAids(String[] aids) throws RemoteException;

    /**
     * Transaction 30 sends a whole string array in one request and returns a single int.
     */
    int addCapks(String[] capks) throws RemoteException;

    /**
     * Transaction 31 carries a single byte.
     */
    void setDebugFlag(byte flag) throws RemoteException;

    /**
     * Transaction 32 sends the config behind a presence flag, so a null config arrives as null.
     */
    void setTermConfig(EmvTermConfig config) throws RemoteException;

    /**
     * Transaction 33 writes startPosition and then recordNum, and returns a byte array.
     */
    byte[] readIccLog(int startPosition, int recordNum) throws RemoteException;

    /**
     * Transaction 34 carries one int in and one int out.
     */
    int startGetIccLog(int logType) throws RemoteException;

    /**
     * Transaction 35 sends the boolean as an int and returns a long.
     */
    long getECBalance(boolean isOnline) throws RemoteException;

    /**
     * Transaction 36 sends the boolean as an int and returns a byte array.
     */
    byte[] getCurrencyCode(boolean isOnline) throws RemoteException;

    /**
     * Transaction 37 writes the string array before nType.
     */
    int addAidByType(String[] strArgs, int nType) throws RemoteException;

    /**
     * Transaction 38 writes, in order, trackNo and encDataType as bytes, timeOut as an int, the
     * keyIndexs array, and keyType as a byte.
     */
    byte[] getEnTrackData(byte trackNo, byte encDataType, int timeOut, byte[] keyIndexs, byte keyType) throws RemoteException;

    /**
     * Transaction 39 writes the flagged bundle first, then the same five values in the same order
     * as getEnTrackData, and returns a string.
     */
    String getSwipeEnTrackData(Bundle bundle, byte trackNo, byte encDataType, int timeOut, byte[] keyIndexs, byte keyType) throws RemoteException;

    /**
     * Transaction 40 sends the binding info behind a presence flag.
     */
    void setAidBindKernelTable(EmvBindKernel bindInfo) throws RemoteException;

    /**
     * Transaction 41 returns a typed list. The service writes it with writeTypedList and the Proxy
     * rebuilds it with createTypedArrayList.
     */
    List<EmvAidCandidate> getAidCandidateList() throws RemoteException;

    /**
     * Service-side base class. A concrete service extends Stub, implements the IEmv methods and
     * hands out this object as its binder. Incoming transactions are decoded in onTransact and
     * dispatched to those same methods on this object.
     */
    public abstract static class Stub extends Binder implements IEmv {
        /**
         * Every Proxy request writes this string first and every onTransact case except the
         * descriptor query checks it. It is also the key for the local-interface lookup, so client
         * and service must use the identical string.
         */
        private static final String DESCRIPTOR = "com.welbera.api.emv.IEmv";
        /**
         * These numbers agree with the literals used in onTransact's cases and in the Proxy's
         * transact calls. Client and service must agree on each number for a call to reach the
         * right method.
         */
        static final int TRANSACTION_abortEMV = 5;
        static final int TRANSACTION_addAid = 18;
        static final int TRANSACTION_addAidByType = 37;
        static final int TRANSACTION_addAids = 29;
        static final int TRANSACTION_addCapk = 19;
        static final int TRANSACTION_addCapks = 30;
        static final int TRANSACTION_clearAids = 20;
        static final int TRANSACTION_clearCapks = 21;
        static final int TRANSACTION_deleteAid = 22;
        static final int TRANSACTION_deleteCapk = 23;
        static final int TRANSACTION_getAidCandidateList = 41;
        static final int TRANSACTION_getAidsNum = 24;
        static final int TRANSACTION_getAppTLVList = 15;
        static final int TRANSACTION_getCandidateAppInfo = 17;
        static final int TRANSACTION_getCapksNum = 25;
        static final int TRANSACTION_getCardData = 16;
        static final int TRANSACTION_getCurrencyCode = 36;
        static final int TRANSACTION_getECBalance = 35;
        static final int TRANSACTION_getEnTrackData = 38;
        static final int TRANSACTION_getKernelVersion = 26;
        static final int TRANSACTION_getSwipeEnTrackData = 39;
        static final int TRANSACTION_getTermConfig = 27;
        static final int TRANSACTION_init = 28;
        static final int TRANSACTION_onSetAmountResult = 8;
        static final int TRANSACTION_onSetAppSelectResult = 9;
        static final int TRANSACTION_onSetCardConfirmResult = 12;
        static final int TRANSACTION_onSetCertConfirmResult = 11;
        static final int TRANSACTION_onSetOnlineResult = 13;
        static final int TRANSACTION_onSetPinResult = 10;
        static final int TRANSACTION_readIccLog = 33;
        static final int TRANSACTION_readUPCard = 3;
        static final int TRANSACTION_setAidBindKernelTable = 40;
        static final int TRANSACTION_setDebugFlag = 31;
        static final int TRANSACTION_setKernelData = 14;
        static final int TRANSACTION_setTermConfig = 32;
        static final int TRANSACTION_startEMV = 4;
        static final int TRANSACTION_startGetIccLog = 34;
        static final int TRANSACTION_stopWaitCard = 2;
        static final int TRANSACTION_updateAID = 6;
        static final int TRANSACTION_updateRID = 7;
        static final int TRANSACTION_waitCard = 1;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it directly.
         * That is how asInterface skips IPC when the caller and the service share a process.
         */
        public Stub() {
            this.attachInterface(this, "com.welbera.api.emv.IEmv");
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements IEmv, and otherwise a new Proxy that marshals every call. For example, a
         * binder from another process yields null from queryLocalInterface and so gets wrapped in
         * a Proxy.
         */
        public static IEmv asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under the descriptor that does not implement IEmv falls
            // through and is wrapped in a Proxy.
            if (iInterface != null && iInterface instanceof IEmv) {
                return (IEmv) iInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Installs a process-wide fallback that every Proxy uses when transact returns false. The
         * first non-null value wins: later calls, and calls with null, return false and leave the
         * stored value unchanged.
         */
        public static boolean setDefaultImpl(IEmv iEmv) {
            if (Proxy.sDefaultImpl == null && iEmv != null) {
                Proxy.sDefaultImpl = iEmv;
                return true;
            }
            return false;
        }

        /**
         * Each Proxy method reads this right after a failed transact. Null means there is no
         * fallback, and the Proxy goes on to readException.
         */
        public static IEmv getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The Stub is itself the Binder, so handing it to another process exposes this same
         * object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads each request in exactly the order the matching Proxy method wrote it. It answers
         * with writeNoException followed by the result, which the Proxy consumes with
         * readException and a matching read. Returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Shared by the whole switch but used only in case 12. It stays false unless the
            // incoming int is non-zero.
            boolean confirmed = false;
            switch (code) {
                default: {
                    // Codes this interface does not define go to Binder's own handling, which
                    // deals with its built-in codes and otherwise returns false.
                    return super.onTransact(code, parcel, reply, flags);
                }
                // Answers with the descriptor and nothing else, and skips enforceInterface, so a
                // caller can learn which interface this binder serves before sending any real
                // call.
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // writeTypedList here pairs with createTypedArrayList in the Proxy. A null list is
                // encoded so the reader receives null.
                case 41: 
                {
                    // Throws before any argument is read if the request's leading token is not
                    // DESCRIPTOR. Every case below starts the same way.
                    parcel.enforceInterface(DESCRIPTOR);
                    List<EmvAidCandidate> result = this.getAidCandidateList();
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case 40: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    EmvBindKernel bindInfo = null;
                    // A non-zero leading int means the Proxy wrote the object. Zero means it sent
                    // null, and the method is then called with null.
                    if (parcel.readInt() != 0) {
                        bindInfo = EmvBindKernel.CREATOR.createFromParcel(parcel);
                    }
                    this.setAidBindKernelTable(bindInfo);
                    reply.writeNoException();
                    return true;
                }
                case 39: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle bundle = null;
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    // Java evaluates call arguments left to right, so after the bundle the reads
                    // run trackNo, encDataType, timeOut, keyIndexs, keyType, matching the Proxy's
                    // write order exactly.
                    String result = this.getSwipeEnTrackData(bundle, parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.createByteArray(), parcel.readByte());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 38: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same left-to-right read order as case 39, without the leading bundle.
                    byte[] result = this.getEnTrackData(parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.createByteArray(), parcel.readByte());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case 37: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The string array is read before the int, matching addAidByType's write
                    // order.
                    int result = this.addAidByType(parcel.createStringArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 36: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The boolean arrives as an int, and any non-zero value becomes true.
                    byte[] result = this.getCurrencyCode(0 != parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case 35: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The long reply is read back on the client with readLong, so all 64 bits
                    // survive.
                    long result = this.getECBalance(0 != parcel.readInt());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 34: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.startGetIccLog(parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 33: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // startPosition is read first and recordNum second, because the arguments
                    // evaluate left to right.
                    byte[] result = this.readIccLog(parcel.readInt(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case 32: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    EmvTermConfig config = null;
                    // Only a non-zero flag is followed by config data, so the flag must be
                    // consumed before the object is built.
                    if (parcel.readInt() != 0) {
                        config = EmvTermConfig.CREATOR.createFromParcel(parcel);
                    }
                    this.setTermConfig(config);
                    reply.writeNoException();
                    return true;
                }
                case 31: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // Read as a single byte, matching the Proxy's writeByte.
                    this.setDebugFlag(parcel.readByte());
                    reply.writeNoException();
                    return true;
                }
                case 30: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.addCapks(parcel.createStringArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 29: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.addAids(parcel.createStringArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 28: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The appName array is read before the int, matching the write order.
                    int result = this.init(parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 27: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // A non-null result is written as 1 followed by its fields, with flag 1
                    // marking it as a return value. Null is written as a single 0, which the Proxy
                    // turns back into null.
                    EmvTermConfig result = this.getTermConfig();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 26: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = this.getKernelVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 25: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.getCapksNum();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 24: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.getAidsNum();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 23: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // rid is read before index, as the Proxy writes them.
                    int result = this.deleteCapk(parcel.createByteArray(), parcel.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 22: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.deleteAid(parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 21: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.clearCapks();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 20: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.clearAids();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 19: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.addCapk(parcel.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 18: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    int result = this.addAid(parcel.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 17: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // Uses the same presence-flag reply as case 27, so the client can tell a null
                    // result apart from an empty object.
                    CandidateAppInfo result = this.getCandidateAppInfo();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 16: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    byte[] result = this.getCardData(parcel.readString());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case 15: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = this.getAppTLVList(parcel.createByteArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 14: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.setKernelData(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case 13: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle bundle = null;
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    // The bundle precedes the binder in the Parcel, so it must be read first. The
                    // binder is then turned back into a handler by that handler type's own
                    // asInterface.
                    this.onSetOnlineResult(bundle, OnOnlineResultHandler.Stub.asInterface(parcel.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 12: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    if (parcel.readInt() != 0) {
                        confirmed = true;
                    }
                    this.onSetCardConfirmResult(confirmed);
                    reply.writeNoException();
                    return true;
                }
                case 11: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // One int, passed straight through.
                    this.onSetCertConfirmResult(parcel.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 10: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // pinMode is read first and the byte array second.
                    this.onSetPinResult(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case 9: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.onSetAppSelectResult(parcel.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 8: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // Read as a long to match the Proxy's writeLong.
                    this.onSetAmountResult(parcel.readLong());
                    reply.writeNoException();
                    return true;
                }
                case 7: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean result = this.updateRID(parcel.readInt(), parcel.readString());
                    reply.writeNoException();
                    // The boolean goes back as 1 or 0, and the Proxy treats any non-zero value as
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 6: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean result = this.updateAID(parcel.readInt(), parcel.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 5: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.abortEMV();
                    reply.writeNoException();
                    return true;
                }
                case 4: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // channel was written before the bundle flag, so it is read into a local
                    // first, ahead of the optional bundle.
                    int channel = parcel.readInt();
                    Bundle inputValueBundle = null;
                    if (parcel.readInt() != 0) {
                        inputValueBundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    // The handler's binder is the last item in the Parcel, read after the bundle.
                    this.startEMV(channel, inputValueBundle, OnEMVHandler.Stub.asInterface(parcel.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 3: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The listener travels as a binder, so callbacks from the service reach the
                    // client's process.
                    this.readUPCard(OnUPCardListener.Stub.asInterface(parcel.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 2: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.stopWaitCard();
                    reply.writeNoException();
                    return true;
                }
                case 1: 
                {
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle terminalParamBundle = null;
                    if (parcel.readInt() != 0) {
                        terminalParamBundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    // Arguments read left to right: first the optional bundle, then the timeout,
                    // then the listener binder.
                    this.waitCard(terminalParamBundle, parcel.readInt(), OnWaitCardListener.Stub.asInterface(parcel.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
        }

        private static class Proxy implements IEmv {
            /**
             * Process-wide fallback shared by every Proxy. It is set only through
             * Stub.setDefaultImpl and consulted only when transact returns false.
             */
            public static IEmv sDefaultImpl;
            /**
             * The binder every call is sent through. asBinder returns this same object, so passing
             * a Proxy on forwards the underlying remote binder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that each request writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Each Proxy method follows one pattern. It takes request and reply Parcels from the
             * pool and writes the token and arguments. It then transacts with flags 0, so the
             * caller waits for the reply. If transact returns false and a default is set, it
             * delegates to that default. Otherwise it rethrows any service exception through
             * readException. Both Parcels are recycled in finally.
             */
            public void waitCard(Bundle bundle, int timeout, OnWaitCardListener callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // A null bundle sends a single 0 so the service receives null. A non-null
                    // bundle sends 1 followed by its contents.
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeInt(timeout);
                    IBinder iBinder = null;
                    // A null listener is written as a null binder rather than causing an error
                    // here.
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    parcel.writeStrongBinder(iBinder);
                    // The fallback receives the original arguments, not the Parcel, so it runs as
                    // a plain local call.
                    if (!this.mRemote.transact(1, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().waitCard(bundle, timeout, callback);
                        return;
                    }
                    // Rethrows an exception recorded by the service. When none was recorded, this
                    // only consumes the marker.
                    reply.readException();
                    return;
                }
                finally {
                    // Recycling in finally returns both Parcels to the pool on every path,
                    // including the early return to the fallback and a thrown exception.
                    reply.recycle();
                    parcel.recycle();
                }
            }

            public void stopWaitCard() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is written, so a false transact result is the one way the
                    // fallback gets used.
                    if (!this.mRemote.transact(2, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stopWaitCard();
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The listener binder is the only argument after the token.
             */
            public void readUPCard(OnUPCardListener onUPCardListener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder = null;
                    if (onUPCardListener != null) {
                        iBinder = onUPCardListener.asBinder();
                    }
                    parcel.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(3, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().readUPCard(onUPCardListener);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * channel is written before the bundle flag. The service reads it first, so this order
             * cannot change on one side only.
             */
            public void startEMV(int channel, Bundle bundle, OnEMVHandler onEMVHandler) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(channel);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    IBinder iBinder = null;
                    if (onEMVHandler != null) {
                        iBinder = onEMVHandler.asBinder();
                    }
                    parcel.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(4, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startEMV(channel, bundle, onEMVHandler);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token only. The reply carries just the exception marker.
             */
            public void abortEMV() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(5, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().abortEMV();
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The reply int is stored back into operationType, which is no longer needed once the
             * request is sent. Any non-zero value returns true: a reply of 1 gives true and 0
             * gives false.
             */
            public boolean updateAID(int operationType, String aid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(operationType);
                    parcel.writeString(aid);
                    if (!this.mRemote.transact(6, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        boolean result = Stub.getDefaultImpl().updateAID(operationType, aid);
                        return result;
                    }
                    reply.readException();
                    operationType = reply.readInt();
                    boolean flag = false;
                    if (operationType != 0) {
                        flag = true;
                    }
                    return flag;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout and boolean decoding as updateAID, under transaction 7.
             */
            public boolean updateRID(int operationType, String rid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(operationType);
                    parcel.writeString(rid);
                    if (!this.mRemote.transact(7, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        boolean result = Stub.getDefaultImpl().updateRID(operationType, rid);
                        return result;
                    }
                    reply.readException();
                    operationType = reply.readInt();
                    boolean flag = false;
                    if (operationType != 0) {
                        flag = true;
                    }
                    return flag;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The amount goes out as a long, matching the service's readLong.
             */
            public void onSetAmountResult(long amount) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeLong(amount);
                    if (!this.mRemote.transact(8, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSetAmountResult(amount);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * One int goes out, and nothing comes back but the exception marker.
             */
            public void onSetAppSelectResult(int result) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(result);
                    if (!this.mRemote.transact(9, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSetAppSelectResult(result);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * pinMode is written before the array. A null array is sent with the Parcel's null
             * encoding.
             */
            public void onSetPinResult(int pinMode, byte[] pin) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(pinMode);
                    parcel.writeByteArray(pin);
                    if (!this.mRemote.transact(10, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSetPinResult(pinMode, pin);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * One int goes out, and nothing comes back but the exception marker.
             */
            public void onSetCertConfirmResult(int mode) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(mode);
                    if (!this.mRemote.transact(11, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSetCertConfirmResult(mode);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The boolean is encoded as 1 or 0 for the service's readInt.
             */
            public void onSetCardConfirmResult(boolean confirmed) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(confirmed ? 1 : 0);
                    if (!this.mRemote.transact(12, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSetCardConfirmResult(confirmed);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Writes the flagged bundle, then the handler binder, the same order case 13 reads.
             */
            public void onSetOnlineResult(Bundle bundle, OnOnlineResultHandler onOnlineResultHandler) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    IBinder iBinder = null;
                    if (onOnlineResultHandler != null) {
                        iBinder = onOnlineResultHandler.asBinder();
                    }
                    parcel.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(13, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSetOnlineResult(bundle, onOnlineResultHandler);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * type goes before the byte array, matching case 14.
             */
            public void setKernelData(int type, byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(type);
                    parcel.writeByteArray(data);
                    if (!this.mRemote.transact(14, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setKernelData(type, data);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The reply string is returned as read, so a null from the service stays null.
             */
            public String getAppTLVList(byte[] tags) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByteArray(tags);
                    if (!this.mRemote.transact(15, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getAppTLVList(tags);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readString();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * createByteArray rebuilds the reply array and yields null when the service wrote
             * null.
             */
            public byte[] getCardData(String tag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(tag);
                    if (!this.mRemote.transact(16, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getCardData(tag);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.createByteArray();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The reply's leading int decides whether an object follows. 0 yields null without
             * reading further.
             */
            public CandidateAppInfo getCandidateAppInfo() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    CandidateAppInfo _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(17, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getCandidateAppInfo();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0 ? CandidateAppInfo.CREATOR.createFromParcel(reply) : null;
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The int result is read only after readException, so a service exception never
             * produces a value.
             */
            public int addAid(String aid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(aid);
                    if (!this.mRemote.transact(18, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().addAid(aid);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same shape as addAid: one string out, one int back.
             */
            public int addCapk(String capk) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(capk);
                    if (!this.mRemote.transact(19, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().addCapk(capk);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token only, with an int reply.
             */
            public int clearAids() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(20, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().clearAids();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token only, with an int reply.
             */
            public int clearCapks() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(21, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().clearCapks();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The AID goes out as raw bytes.
             */
            public int deleteAid(byte[] aid) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByteArray(aid);
                    if (!this.mRemote.transact(22, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().deleteAid(aid);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * rid is written before index, the order case 23 reads.
             */
            public int deleteCapk(byte[] rid, int index) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByteArray(rid);
                    parcel.writeInt(index);
                    if (!this.mRemote.transact(23, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().deleteCapk(rid, index);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token only, and the count comes back as an int.
             */
            public int getAidsNum() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(24, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getAidsNum();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Token only, and the count comes back as an int.
             */
            public int getCapksNum() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(25, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getCapksNum();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The version string is returned as read, so it may be null.
             */
            public String getKernelVersion() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(26, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getKernelVersion();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readString();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Mirrors case 27: a leading 0 in the reply means null, anything else means a config
             * follows.
             */
            public EmvTermConfig getTermConfig() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    EmvTermConfig _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(27, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getTermConfig();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0 ? EmvTermConfig.CREATOR.createFromParcel(reply) : null;
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The appName bytes are written before the int.
             */
            public int init(byte[] appName, int emvTermConfig) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByteArray(appName);
                    parcel.writeInt(emvTermConfig);
                    if (!this.mRemote.transact(28, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().init(appName, emvTermConfig);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The whole array goes in a single request, with its length written ahead of the
             * elements.
             */
            public int addAids(String[] aids) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStringArray(aids);
                    if (!this.mRemote.transact(29, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().addAids(aids);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Same layout as addAids, under transaction 30.
             */
            public int addCapks(String[] capks) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStringArray(capks);
                    if (!this.mRemote.transact(30, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().addCapks(capks);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * A single byte is written, matching the service's readByte.
             */
            public void setDebugFlag(byte flag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByte(flag);
                    if (!this.mRemote.transact(31, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setDebugFlag(flag);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Flags 0 mark the config as an argument rather than a return value. A null config
             * sends just 0.
             */
            public void setTermConfig(EmvTermConfig emvTermConfig) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (emvTermConfig != null) {
                        parcel.writeInt(1);
                        emvTermConfig.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (!this.mRemote.transact(32, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setTermConfig(emvTermConfig);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * startPosition is written before recordNum, and a byte array comes back.
             */
            public byte[] readIccLog(int startPosition, int recordNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(startPosition);
                    parcel.writeInt(recordNum);
                    if (!this.mRemote.transact(33, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().readIccLog(startPosition, recordNum);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.createByteArray();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * One int goes out and one int comes back.
             */
            public int startGetIccLog(int logType) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(logType);
                    if (!this.mRemote.transact(34, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().startGetIccLog(logType);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The boolean goes out as 1 or 0 and a long comes back.
             */
            public long getECBalance(boolean isOnline) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    long _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(isOnline ? 1 : 0);
                    if (!this.mRemote.transact(35, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getECBalance(isOnline);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readLong();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The boolean goes out as 1 or 0 and a byte array comes back, which may be null.
             */
            public byte[] getCurrencyCode(boolean isOnline) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(isOnline ? 1 : 0);
                    if (!this.mRemote.transact(36, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getCurrencyCode(isOnline);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.createByteArray();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The array is written before nType, the order case 37 reads.
             */
            public int addAidByType(String[] strArgs, int nType) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStringArray(strArgs);
                    parcel.writeInt(nType);
                    if (!this.mRemote.transact(37, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().addAidByType(strArgs, nType);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Five values in fixed order: two bytes, an int, a byte array, then a byte. Case 38
             * reads them in exactly this sequence.
             */
            public byte[] getEnTrackData(byte trackNo, byte encDataType, int timeOut, byte[] keyIndexs, byte keyType) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeByte(trackNo);
                    parcel.writeByte(encDataType);
                    parcel.writeInt(timeOut);
                    parcel.writeByteArray(keyIndexs);
                    parcel.writeByte(keyType);
                    if (!this.mRemote.transact(38, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getEnTrackData(trackNo, encDataType, timeOut, keyIndexs, keyType);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.createByteArray();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Flagged bundle first, then the same five values as getEnTrackData. The reply is a
             * string.
             */
            public String getSwipeEnTrackData(Bundle bundle, byte trackNo, byte encDataType, int timeOut, byte[] keyIndexs, byte keyType) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeByte(trackNo);
                    parcel.writeByte(encDataType);
                    parcel.writeInt(timeOut);
                    parcel.writeByteArray(keyIndexs);
                    parcel.writeByte(keyType);
                    if (!this.mRemote.transact(39, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getSwipeEnTrackData(bundle, trackNo, encDataType, timeOut, keyIndexs, keyType);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readString();
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The binding info goes behind a presence flag, so a null argument arrives as null.
             */
            public void setAidBindKernelTable(EmvBindKernel emvBindKernel) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (emvBindKernel != null) {
                        parcel.writeInt(1);
                        emvBindKernel.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    if (!this.mRemote.transact(40, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setAidBindKernelTable(emvBindKernel);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            /**
             * The list is rebuilt with the element CREATOR. A null list written by the service
             * comes back as null.
             */
            public List<EmvAidCandidate> getAidCandidateList() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    List<EmvAidCandidate> _result;
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(41, parcel, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getAidCandidateList();
                        return _result;
                    }
                    reply.readException();
                    _result = reply.createTypedArrayList(EmvAidCandidate.CREATOR);
                    return _result;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }

    /**
     * Every method does no work here: void methods return at once, and the rest return 0, false or
     * null. asBinder returns null, so this class has no binder to hand to another process. It can
     * serve as the value given to Stub.setDefaultImpl.
     */
    class Default implements IEmv {
        @Override
        public void waitCard(Bundle terminalParamBundle, int timeout, OnWaitCardListener listener) throws RemoteException {
        }

        @Override
        public void stopWaitCard() throws RemoteException {
        }

        @Override
        public void readUPCard(OnUPCardListener listener) throws RemoteException {
        }

        @Override
        public void startEMV(int channel, Bundle inputValueBundle, OnEMVHandler handler) throws RemoteException {
        }

        @Override
        public void abortEMV() throws RemoteException {
        }

        @Override
        public boolean updateAID(int operationType, String aid) throws RemoteException {
            // Returning false here looks the same to the caller as a service that reported false.
            return false;
        }

        @Override
        public boolean updateRID(int operationType, String rid) throws RemoteException {
            // Returning false here looks the same to the caller as a service that reported false.
            return false;
        }

        @Override
        public void onSetAmountResult(long amount) throws RemoteException {
        }

        @Override
        public void onSetAppSelectResult(int result) throws RemoteException {
        }

        @Override
        public void onSetPinResult(int pinMode, byte[] pin) throws RemoteException {
        }

        @Override
        public void onSetCertConfirmResult(int mode) throws RemoteException {
        }

        @Override
        public void onSetCardConfirmResult(boolean confirmed) throws RemoteException {
        }

        @Override
        public void onSetOnlineResult(Bundle bundle, OnOnlineResultHandler handler) throws RemoteException {
        }

        @Override
        public void setKernelData(int type, byte[] data) throws RemoteException {
        }

        @Override
        public String getAppTLVList(byte[] tags) throws RemoteException {
            // Null here matches what a caller would see if the service itself returned no string.
            return null;
        }

        @Override
        public byte[] getCardData(String tag) throws RemoteException {
            // Null rather than an empty array, so callers must be ready for null.
            return null;
        }

        @Override
        public CandidateAppInfo getCandidateAppInfo() throws RemoteException {
            // Null here matches the presence-flag 0 a Proxy would decode.
            return null;
        }

        @Override
        public int addAid(String aid) throws RemoteException {
            // Returning 0 cannot be told apart from a real result of 0 from the service.
            return 0;
        }

        @Override
        public int addCapk(String capk) throws RemoteException {
            return 0;
        }

        @Override
        public int clearAids() throws RemoteException {
            // Returning 0 cannot be told apart from a real result of 0 from the service.
            return 0;
        }

        @Override
        public int clearCapks() throws RemoteException {
            return 0;
        }

        @Override
        public int deleteAid(byte[] aid) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteCapk(byte[] rid, int index) throws RemoteException {
            return 0;
        }

        @Override
        public int getAidsNum() throws RemoteException {
            // Reports zero entries, whatever the service would have held.
            return 0;
        }

        @Override
        public int getCapksNum() throws RemoteException {
            return 0;
        }

        @Override
        public String getKernelVersion() throws RemoteException {
            // Null here matches a service that returned no version string.
            return null;
        }

        @Override
        public EmvTermConfig getTermConfig() throws RemoteException {
            // Null here matches a service that returned no config.
            return null;
        }

        @Override
        public int init(byte[] appName, int emvTermConfig) throws RemoteException {
            // Returning 0 cannot be told apart from a real result of 0 from the service.
            return 0;
        }

        @Override
        public int addAids(String[] aids) throws RemoteException {
            return 0;
        }

        @Override
        public int addCapks(String[] capks) throws RemoteException {
            return 0;
        }

        @Override
        public void setDebugFlag(byte flag) throws RemoteException {
        }

        @Override
        public void setTermConfig(EmvTermConfig config) throws RemoteException {
        }

        @Override
        public byte[] readIccLog(int startPosition, int recordNum) throws RemoteException {
            // Null rather than an empty array, so callers must be ready for null.
            return null;
        }

        @Override
        public int startGetIccLog(int logType) throws RemoteException {
            return 0;
        }

        @Override
        public long getECBalance(boolean isOnline) throws RemoteException {
            // Zero as a long, which matches a real zero reading.
            return 0;
        }

        @Override
        public byte[] getCurrencyCode(boolean isOnline) throws RemoteException {
            // Null rather than an empty array, so callers must be ready for null.
            return null;
        }

        @Override
        public int addAidByType(String[] strArgs, int nType) throws RemoteException {
            return 0;
        }

        @Override
        public byte[] getEnTrackData(byte trackNo, byte encDataType, int timeOut, byte[] keyIndexs, byte keyType) throws RemoteException {
            // Null rather than an empty array, so callers must be ready for null.
            return null;
        }

        @Override
        public String getSwipeEnTrackData(Bundle bundle, byte trackNo, byte encDataType, int timeOut, byte[] keyIndexs, byte keyType) throws RemoteException {
            // Null here matches a service that returned no string.
            return null;
        }

        @Override
        public void setAidBindKernelTable(EmvBindKernel bindInfo) throws RemoteException {
        }

        @Override
        public List<EmvAidCandidate> getAidCandidateList() throws RemoteException {
            // Null rather than an empty list, so callers must be ready for null.
            return null;
        }

        @Override
        public IBinder asBinder() {
            // Null, because this object is not backed by a Binder.
            return null;
        }
    }

}
