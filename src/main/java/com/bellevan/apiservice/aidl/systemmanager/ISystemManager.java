/*
 * Defines a binder interface for querying device identifiers, OS, kernel and firmware version
 * strings, and for setting a power-key state, along with the client and server plumbing that
 * carries these calls between processes. A service subclasses Stub and implements the eight
 * methods; Stub.onTransact unpacks each incoming call by its transaction code, calls the
 * implementation and writes the result back. Clients call Stub.asInterface, which hands back the
 * local object when the service is in the same process and a Proxy otherwise. Proxy writes the
 * interface token and arguments, sends the call, and reads the reply. If the remote side does not
 * handle the call, Proxy can fall back to a process-wide default implementation registered once
 * through setDefaultImpl.
 */
package com.bellevan.apiservice.aidl.systemmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISystemManager extends IInterface {
   String getWifiMac() throws RemoteException;
   String getBluetoothMac() throws RemoteException;
   /**
    * The index is sent as one int after the interface token and handed to the implementation
    * unchanged; its range is decided by the implementation.
    */
   String getIMEI(int index) throws RemoteException;
   String getIMSI(int index) throws RemoteException;
   String getAndroidOSVersion() throws RemoteException;
   String getAndroidKernelVersion() throws RemoteException;
   String getFirmwareVersion() throws RemoteException;
   /**
    * Returns whatever int the implementation produced, passed through the reply parcel unchanged;
    * Default returns 0.
    */
   int setPowerKeyDisabled(int enabled) throws RemoteException;


   /**
    * Server side of the interface: a service extends this and implements the eight methods, and
    * the binder framework delivers calls to onTransact.
    */
   abstract class Stub extends Binder implements ISystemManager {
      /**
       * Both sides must use exactly this string, because enforceInterface on the server compares
       * it with the token the proxy wrote via writeInterfaceToken.
       */
      private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.systemmanager.ISystemManager";
      /**
       * These codes must stay in step with the case labels in onTransact and the literal codes
       * each Proxy method passes to transact; changing one side alone routes calls to the wrong
       * method.
       */
      static final int TRANSACTION_getWifiMac = 1;
      static final int TRANSACTION_getBluetoothMac = 2;
      static final int TRANSACTION_getIMEI = 3;
      static final int TRANSACTION_getIMSI = 4;
      static final int TRANSACTION_getAndroidOSVersion = 5;
      static final int TRANSACTION_getAndroidKernelVersion = 6;
      static final int TRANSACTION_getFirmwareVersion = 7;
      static final int TRANSACTION_setPowerKeyDisabled = 8;

      public Stub() {
         // Registers this object under the descriptor so that queryLocalInterface in asInterface
         // finds it when client and service share a process.
         this.attachInterface(this, "com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
      }

      /**
       * Returns null for a null binder. Otherwise it returns the local implementation if one is
       * registered under the descriptor, which skips parceling entirely. Any other binder is
       * wrapped in a new Proxy on each call.
       */
      public static ISystemManager asInterface(IBinder obj) {
         if(obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            return (iin != null && iin instanceof ISystemManager)?(ISystemManager)iin:new Proxy(obj);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case checks the interface token, reads any int argument in the same order the proxy
       * wrote it, calls the implementation, then writes a no-exception marker followed by the
       * result. Returning true tells the binder driver the code was handled.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            // enforceInterface throws SecurityException when the token at the head of the parcel
            // does not match the descriptor, so a caller using a different interface cannot reach
            // the method.
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            String _result = this.getWifiMac();
            // The marker must come before the result, because the proxy calls readException before
            // reading the value.
            reply.writeNoException();
            reply.writeString(_result);
            return true;
         case 2:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            String _bluetoothMac = this.getBluetoothMac();
            reply.writeNoException();
            reply.writeString(_bluetoothMac);
            return true;
         case 3:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            // The int argument is read right after the token, matching the proxy's writeInt after
            // writeInterfaceToken.
            String _imei = this.getIMEI(data.readInt());
            reply.writeNoException();
            reply.writeString(_imei);
            return true;
         case 4:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            String _imsi = this.getIMSI(data.readInt());
            reply.writeNoException();
            reply.writeString(_imsi);
            return true;
         case 5:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            String _osVersion = this.getAndroidOSVersion();
            reply.writeNoException();
            reply.writeString(_osVersion);
            return true;
         case 6:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            String _kernelVersion = this.getAndroidKernelVersion();
            reply.writeNoException();
            reply.writeString(_kernelVersion);
            return true;
         case 7:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            String _firmwareVersion = this.getFirmwareVersion();
            reply.writeNoException();
            reply.writeString(_firmwareVersion);
            return true;
         case 8:
            data.enforceInterface("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            int _powerKeyResult = this.setPowerKeyDisabled(data.readInt());
            reply.writeNoException();
            reply.writeInt(_powerKeyResult);
            return true;
         // This is the binder framework's interface-descriptor query code
         // (IBinder.INTERFACE_TRANSACTION). It answers with the descriptor and needs no token
         // check.
         case 1598968902:
            reply.writeString("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
            return true;
         default:
            // Unknown codes go to Binder, which handles framework codes such as ping and dump and
            // returns false for anything else.
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Only the first non-null implementation is kept. Later calls, and any call with null,
       * return false and leave the stored one in place.
       */
      public static boolean setDefaultImpl(ISystemManager impl) {
         if(Proxy.sDefaultImpl == null && impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         }
         return false;
      }

      public static ISystemManager getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      /**
       * Client side: each method marshals its call into a pooled Parcel, sends it synchronously
       * over mRemote with flags 0, and unmarshals the reply.
       */
      private static class Proxy implements ISystemManager {
         private IBinder mRemote;
         /**
          * Static, so one fallback is shared by every Proxy in the process. It is written through
          * Stub.setDefaultImpl.
          */
         public static ISystemManager sDefaultImpl;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.bellevan.apiservice.aidl.systemmanager.ISystemManager";
         }

         public String getWifiMac() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               // The reply is read whenever transact reports the call was handled, or when no
               // default is registered. Only when transact returns false and a default exists is
               // the call redirected to that default. readException rethrows any exception the
               // service wrote in place of the no-exception marker.
               if(this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getWifiMac();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }

         public String getBluetoothMac() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               if(this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getBluetoothMac();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }

         public String getIMEI(int slot) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               // The slot is written after the token, which is the order the server's onTransact
               // expects when it calls readInt.
               _data.writeInt(slot);
               if(this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getIMEI(slot);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }

         public String getIMSI(int slot) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               _data.writeInt(slot);
               if(this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getIMSI(slot);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }

         public String getAndroidOSVersion() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               if(this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getAndroidOSVersion();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }

         public String getAndroidKernelVersion() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               if(this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getAndroidKernelVersion();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }


         public String getFirmwareVersion() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               if(this.mRemote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  String _result = _reply.readString();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().getFirmwareVersion();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }

        /**
         * Same marshalling pattern as the string methods, except the int argument travels after
         * the token and the reply carries an int instead of a string.
         */
        public int setPowerKeyDisabled(int enabled) throws RemoteException {
           Parcel _data = Parcel.obtain();
           Parcel _reply = Parcel.obtain();

            int _defaultResult;
            try {
               _data.writeInterfaceToken("com.bellevan.apiservice.aidl.systemmanager.ISystemManager");
               _data.writeInt(enabled);
               if(this.mRemote.transact(8, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  // readInt must mirror the server's writeInt for this code; reading a string here
                  // would misparse the reply.
                  int _result = _reply.readInt();
                  return _result;
               }

               _defaultResult = Stub.getDefaultImpl().setPowerKeyDisabled(enabled);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _defaultResult;
         }
      }
   }

   /**
    * No-op implementation: asBinder is null, every string query returns null and
    * setPowerKeyDisabled returns 0. Its only binder tie is the interface, so an instance can be
    * registered with setDefaultImpl.
    */
   class Default implements ISystemManager {
      public IBinder asBinder() {
         return null;
      }

      public String getWifiMac() throws RemoteException {
         return null;
      }

      public String getBluetoothMac() throws RemoteException {
         return null;
      }

      public String getIMEI(int index) throws RemoteException {
         return null;
      }

      public String getIMSI(int index) throws RemoteException {
         return null;
      }

      public String getAndroidOSVersion() throws RemoteException {
         return null;
      }

      public String getAndroidKernelVersion() throws RemoteException {
         return null;
      }

      public String getFirmwareVersion() throws RemoteException {
         return null;
      }

      public int setPowerKeyDisabled(int enabled) throws RemoteException {
         return 0;
      }
   }
}
