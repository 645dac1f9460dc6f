/*
 * Declares a cross-process binder interface whose operations, judging by their signatures, scan
 * for, connect to and drive a remote dock: connect and disconnect, show an amount, read an ID,
 * reset the screen, set the backlight and send a firmware image. A client gets an IBluetoohDock
 * from Stub.asInterface, which returns either the local object or a Proxy. Each Proxy call
 * marshals its arguments into a Parcel and sends a numbered transaction, and Stub.onTransact in
 * the serving process unmarshals them in the same order and calls the implementing subclass. Apart
 * from the scan's int, results come back only through the callback binders passed with each call.
 */
package com.bellevan.apiservice.aidl.bluetoothDock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBluetoohDock extends IInterface {
   /**
    * Only this method returns a value directly: the int travels in the reply parcel, while the
    * callback binder lets the server report results separately.
    */
   int scanBluetoohDock(IScanBlueCallback callback) throws RemoteException;

   void connectBlueTooth(String address, IBluetoothCallback callback) throws RemoteException;

   void disconnectBluetooth() throws RemoteException;

   /**
    * amount and extra travel as raw byte arrays, and either may be null, because the Parcel
    * byte-array methods carry null through to the serving side.
    */
   void displayAmount(int mode, int option, byte[] amount, byte[] extra, ResultCallback callback) throws RemoteException;

   void getID(ResultCallback callback) throws RemoteException;

   void restorationScreen(byte mode, ResultCallback callback) throws RemoteException;

   void setBacklight(byte level, ResultCallback callback) throws RemoteException;

   void upGrade(byte[] firmware, UpGradeCallback callback) throws RemoteException;

   /**
    * Server-side base: a service subclasses Stub, implements the eight methods and hands the Stub
    * out as its IBinder, and incoming transactions reach those methods through onTransact.
    */
   public abstract static class Stub extends Binder implements IBluetoohDock {
      private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock";
      /**
       * These numbers are repeated as literals in Proxy and onTransact, so any renumbering has to
       * be made in all three places to keep both sides matching.
       */
      static final int TRANSACTION_connectBlueTooth = 2;
      static final int TRANSACTION_disconnectBluetooth = 3;
      static final int TRANSACTION_displayAmount = 4;
      static final int TRANSACTION_getID = 5;
      static final int TRANSACTION_restorationScreen = 6;
      static final int TRANSACTION_scanBluetoohDock = 1;
      static final int TRANSACTION_setBacklight = 7;
      static final int TRANSACTION_upGrade = 8;

      /**
       * Registering the descriptor makes queryLocalInterface on this binder return this object,
       * which lets asInterface skip the Proxy for callers in the same process.
       */
      public Stub() {
         this.attachInterface(this, "com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
      }

      /**
       * A null binder gives null. A local binder whose descriptor matches is returned as itself,
       * so calls stay plain Java calls. Any other binder is wrapped in a new Proxy, so each call
       * becomes a transaction.
       */
      public static IBluetoohDock asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            return (IBluetoohDock)(local != null && local instanceof IBluetoohDock?(IBluetoohDock)local:new Proxy(binder));
         }
      }

      /**
       * Only the first non-null impl is stored. Later calls, or a null argument, return false and
       * leave the existing default in place. Because it lives in a static field, the default is
       * shared by every Proxy of this interface.
       */
      public static boolean setDefaultImpl(IBluetoohDock impl) {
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

      public static IBluetoohDock getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      /**
       * Each case first checks the interface token the proxy wrote, then reads arguments in
       * exactly the order the proxy wrote them, because reading in any other order would misread
       * the parcel. writeNoException puts the marker that lets the proxy's readException return
       * normally.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            // asInterface turns the callback binder back into an IScanBlueCallback. If the caller
            // sent null, the implementation receives null.
            int result = this.scanBluetoohDock(com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            // The int follows the no-exception marker, matching the proxy's readException followed
            // by readInt.
            reply.writeInt(result);
            return true;
         case 2:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            this.connectBlueTooth(data.readString(), IBluetoothCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            this.disconnectBluetooth();
            reply.writeNoException();
            return true;
         case 4:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            // Java evaluates these arguments left to right, so the reads run two ints, then
            // amount, then extra, then the callback, which is the order the displayAmount proxy
            // writes them.
            this.displayAmount(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 5:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            this.getID(ResultCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 6:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            this.restorationScreen(data.readByte(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 7:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            this.setBacklight(data.readByte(), ResultCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 8:
            data.enforceInterface("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            this.upGrade(data.createByteArray(), UpGradeCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 1598968902:
            // interface descriptor query
            reply.writeString("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
            return true;
         default:
            // Codes not listed here go to Binder's own handling, which returns false for codes it
            // does not know. A proxy that sees false may then fall back to the default
            // implementation.
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client-side implementation for a binder in another process. It holds only the remote
       * binder and turns each method into a synchronous transact call.
       */
      private static class Proxy implements IBluetoohDock {
         /**
          * Static, so it is shared by all Proxy instances. It is set through Stub.setDefaultImpl
          * and consulted only when transact returns false.
          */
         public static IBluetoohDock sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public void connectBlueTooth(String address, IBluetoothCallback callback) throws RemoteException {
            // Both parcels come from the pool. The finally block recycles them on every path,
            // including the early return after delegating to the default implementation.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // The token has to be written first, because enforceInterface in onTransact reads
               // it before any argument.
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               data.writeString(address);
               IBinder binder;
               // A null callback is sent as a null binder, and the stub's asInterface turns that
               // back into null.
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               // Flags 0 make this a two-way call that blocks until the reply arrives. transact
               // returns false when the remote side did not handle the code, and only then, if a
               // default implementation is registered, does the call go to it instead of reading
               // the reply.
               if(!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().connectBlueTooth(address, callback);
                  return;
               }

               // Rethrows an exception that the remote side recorded in the reply. After a normal
               // writeNoException it returns quietly.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void disconnectBluetooth() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               if(!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().disconnectBluetooth();
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void displayAmount(int mode, int option, byte[] amount, byte[] extra, ResultCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               data.writeInt(mode);
               data.writeInt(option);
               // writeByteArray accepts null and records it, so createByteArray on the serving
               // side yields null for that argument.
               data.writeByteArray(amount);
               data.writeByteArray(extra);
               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().displayAmount(mode, option, amount, extra, callback);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void getID(ResultCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().getID(callback);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public String getInterfaceDescriptor() {
            return "com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock";
         }

         public void restorationScreen(byte mode, ResultCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               data.writeByte(mode);
               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().restorationScreen(mode, callback);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void setBacklight(byte level, ResultCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               data.writeByte(level);
               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().setBacklight(level, callback);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * This proxy, unlike the others, reads a value back. result is declared outside the try
          * so that it is set, either from the default implementation or from the reply, before the
          * parcels are recycled.
          */
         public int scanBluetoohDock(IScanBlueCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            IBinder binder;
            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().scanBluetoohDock(callback);
                  return result;
               }

               reply.readException();
               // Read after readException, mirroring the stub's writeNoException before writeInt.
               // Reversing either side would read the marker as the result.
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public void upGrade(byte[] firmware, UpGradeCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock");
               data.writeByteArray(firmware);
               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  Stub.getDefaultImpl().upGrade(firmware, callback);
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
    * No-op implementation: the void methods do nothing, scanBluetoohDock returns 0 and asBinder
    * returns null. It can serve as the argument to Stub.setDefaultImpl, but it has no binder of
    * its own to send across processes.
    */
   public static class Default implements IBluetoohDock {
      public IBinder asBinder() {
         return null;
      }

      public void connectBlueTooth(String address, IBluetoothCallback callback) throws RemoteException {
      }

      public void disconnectBluetooth() throws RemoteException {
      }

      public void displayAmount(int mode, int option, byte[] amount, byte[] extra, ResultCallback callback) throws RemoteException {
      }

      public void getID(ResultCallback callback) throws RemoteException {
      }

      public void restorationScreen(byte mode, ResultCallback callback) throws RemoteException {
      }

      public int scanBluetoohDock(IScanBlueCallback callback) throws RemoteException {
         return 0;
      }

      public void setBacklight(byte level, ResultCallback callback) throws RemoteException {
      }

      public void upGrade(byte[] firmware, UpGradeCallback callback) throws RemoteException {
      }
   }
}
