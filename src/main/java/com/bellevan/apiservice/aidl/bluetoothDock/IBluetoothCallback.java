/*
 * Defines the callbacks a serving process uses to report on a connectBlueTooth request: success
 * with no data, failure with a byte message and int codes, and received data as int codes plus two
 * byte arrays. The client subclasses Stub and passes it with the connect call. The serving side
 * gets a Proxy from asInterface, and each callback call becomes a blocking transaction that
 * Stub.onTransact turns back into a method call on the client's object. A default implementation,
 * set once per process, takes calls whose transaction the remote side did not handle.
 */
package com.bellevan.apiservice.aidl.bluetoothDock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBluetoothCallback extends IInterface {
   void onConnectFailed(byte[] message, int[] codes) throws RemoteException;

   void onConnectSuccess() throws RemoteException;

   void onReceive(int[] codes, byte[] data, byte[] extra) throws RemoteException;

   public abstract static class Stub extends Binder implements IBluetoothCallback {
      private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback";
      /**
       * Proxy and onTransact use these codes as literals, so all three places have to stay in
       * step.
       */
      static final int TRANSACTION_onConnectFailed = 2;
      static final int TRANSACTION_onConnectSuccess = 1;
      static final int TRANSACTION_onReceive = 3;

      public Stub() {
         this.attachInterface(this, "com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
      }

      /**
       * Uses the same lookup as the dock interface: a callback object in the same process is
       * returned as is, and anything else is wrapped in a Proxy.
       */
      public static IBluetoothCallback asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
            return (IBluetoothCallback)(local != null && local instanceof IBluetoothCallback?(IBluetoothCallback)local:new Proxy(binder));
         }
      }

      /**
       * Accepts only the first non-null impl, which all Proxy instances then share through the
       * static field.
       */
      public static boolean setDefaultImpl(IBluetoothCallback impl) {
         if(Proxy.sDefaultImpl == null && impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public static IBluetoothCallback getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
            this.onConnectSuccess();
            reply.writeNoException();
            return true;
         case 2:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
            // The message array is read before the int array, matching the write order in
            // Proxy.onConnectFailed. Null arrays arrive as null.
            this.onConnectFailed(data.createByteArray(), data.createIntArray());
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
            // Reads codes, then payload, then extra, in the proxy's write order.
            this.onReceive(data.createIntArray(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            return true;
         case 1598968902:
            // interface descriptor query
            reply.writeString("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      private static class Proxy implements IBluetoothCallback {
         public static IBluetoothCallback sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback";
         }

         public void onConnectFailed(byte[] message, int[] codes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
               data.writeByteArray(message);
               data.writeIntArray(codes);
               // Flags 0 make each callback a blocking two-way call, so the serving side waits
               // until the client's method returns. The default implementation is used only when
               // transact returns false and one is registered.
               if(!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().onConnectFailed(message, codes);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void onConnectSuccess() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
               if(!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().onConnectSuccess();
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * The proxy calls the middle argument payload where the interface says data. Only its
          * position matters in the parcel.
          */
         public void onReceive(int[] codes, byte[] payload, byte[] extra) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback");
               data.writeIntArray(codes);
               data.writeByteArray(payload);
               data.writeByteArray(extra);
               if(!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().onReceive(codes, payload, extra);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * Ignores every callback and has no binder, so it fits Stub.setDefaultImpl or local use.
    */
   public static class Default implements IBluetoothCallback {
      public IBinder asBinder() {
         return null;
      }

      public void onConnectFailed(byte[] message, int[] codes) throws RemoteException {
      }

      public void onConnectSuccess() throws RemoteException {
      }

      public void onReceive(int[] codes, byte[] data, byte[] extra) throws RemoteException {
      }
   }
}
