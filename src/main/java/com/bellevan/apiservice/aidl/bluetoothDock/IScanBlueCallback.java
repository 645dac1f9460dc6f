/*
 * Single-method callback that carries a scan result to the client as two byte arrays. It is passed
 * to IBluetoohDock.scanBluetoohDock. The client subclasses Stub, the serving side wraps the
 * received binder in a Proxy through asInterface, and each onScanResult call becomes a blocking
 * transaction that onTransact decodes back into a call on the client's object.
 */
package com.bellevan.apiservice.aidl.bluetoothDock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScanBlueCallback extends IInterface {
   void onScanResult(byte[] name, byte[] address) throws RemoteException;

   public abstract static class Stub extends Binder implements IScanBlueCallback {
      private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback";
      static final int TRANSACTION_onScanResult = 1;

      public Stub() {
         this.attachInterface(this, "com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback");
      }

      /**
       * Returns null for null, the object itself when it is local with a matching descriptor, and
       * otherwise a new Proxy around the binder.
       */
      public static IScanBlueCallback asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback");
            return (IScanBlueCallback)(local != null && local instanceof IScanBlueCallback?(IScanBlueCallback)local:new Proxy(binder));
         }
      }

      /**
       * Only the first non-null impl is kept, and every Proxy of this interface shares it.
       */
      public static boolean setDefaultImpl(IScanBlueCallback impl) {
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

      public static IScanBlueCallback getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      /**
       * With only one method, dispatch uses if/else: code 1 goes to onScanResult, the descriptor
       * query writes the name, and any other code goes to Binder's handling.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            if(code != 1598968902) {
               return super.onTransact(code, data, reply, flags);
            } else {
               // interface descriptor query
               reply.writeString("com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback");
               return true;
            }
         } else {
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback");
            // Reads name and then address, matching the proxy's write order. A null array from the
            // sender arrives as null.
            this.onScanResult(data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            return true;
         }
      }

      private static class Proxy implements IScanBlueCallback {
         public static IScanBlueCallback sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback";
         }

         public void onScanResult(byte[] name, byte[] address) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback");
               data.writeByteArray(name);
               data.writeByteArray(address);
               // The call blocks until the client's onScanResult returns. The default
               // implementation is used only when transact returns false and one is set.
               if(!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().onScanResult(name, address);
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
    * Does nothing with a scan result and has no binder.
    */
   public static class Default implements IScanBlueCallback {
      public IBinder asBinder() {
         return null;
      }

      public void onScanResult(byte[] name, byte[] address) throws RemoteException {
      }
   }
}
