/*
 * Wraps a remote printer service reached through ServiceManager and exposes one public Java call
 * per printer operation. Most public methods read ServiceManager.getDeviceModel() on every call
 * and forward to a private helper. Helpers ending in _F100 use IServiceManagerF100/IPrinterF100,
 * and the others use IServiceManager/IPrinter. Each helper fetches the manager again, wraps its
 * printer binder with Stub.asInterface, and returns the remote result code, or a fixed negative
 * code when the manager or binder is missing or the call throws. The print, printWithFeed,
 * printRemaining, setPrintData and printLattice calls report their outcome through an
 * OnPrinterCallback instead of a return value. The only state shared between calls is the
 * singleton instance and the Context it was built with.
 */
package com.bellevan.library.smartpos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.printer.ColumnInfo;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListener;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListenerF100;
import com.bellevan.apiservice.aidl.printer.IPrinter;
import com.bellevan.apiservice.aidl.printer.IPrinterF100;
import com.bellevan.apiservice.aidl.printer.StatusPrinter;
import com.bellevan.apiservice.aidl.printer.StatusPrinterF100;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. No printer handle is cached, so every operation works against whatever
 * service binder the manager hands out at the moment of the call.
 */
public class Printer {

    /**
     * Set once, by the getInstance call that creates the singleton; contexts passed to later
     * getInstance calls are only used for the service check and never replace this one.
     */
    Context context;
    /**
     * Guarded by the class lock taken in getInstance.
     */
    private static Printer instance;


    private Printer(Context context){
        this.context = context;
    }

    /**
     * Returns null whenever ServiceManager.checkServiceManager fails for the given context, even
     * if an instance already exists. So callers must null-check the result on every call, not just
     * the first one.
     */
    public static Printer getInstance(Context context){
        // Holding the class lock makes the check-then-create step atomic, so concurrent first
        // callers all receive the same object.
        synchronized (Printer.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }

            // The first successful caller's context is the one stored; later callers get the
            // existing object unchanged.
            if(instance == null)
                instance = new Printer(context);
            return instance;
        }
    }

    /**
     * Template shared by nearly every helper: -536674303 when the manager or the printer interface
     * is null, the remote return value when the call completes, and -536674302 when a
     * RemoteException escapes the try block.
     */
    private int open_F200(){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            // The generated Stub.asInterface returns null for a null binder, which is why the null
            // check below also covers a manager that has no printer to offer.
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after the catch, because every path inside the try returns directly.
        return -536674302;
    }

    /**
     * Same flow as open_F200, but bound to the F100 manager and printer interfaces.
     */
    private int open_F100(){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    // Device model 1 is the F100; every other model goes through the F200 service.
    public int open(){
        // The model is read again on each call rather than stored, so every public method picks
        // its helper independently.
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return open_F100();
        }else{
            return open_F200();
        }
    }

    /**
     * Follows the open_F200 template, but ends with the remote close call.
     */
    private int close_F200(){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of close_F200, with the same three outcomes.
     */
    private int close_F100(){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int close(){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return close_F100();
        }else{
            return close_F200();
        }
    }

    /**
     * Asks the F200 printer to start caching and returns its code unchanged; any meaning of that
     * code belongs to the service.
     */
    private int startCaching_F200(){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.startCaching();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of startCaching_F200.
     */
    private int startCaching_F100(){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.startCaching();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int startCaching(){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return startCaching_F100();
        }else{
            return startCaching_F200();
        }
    }

    /**
     * Passes gray straight through with no range check here; any bounds are enforced by the remote
     * printer and appear only in its return code.
     */
    private int setGray_F200(int gray){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setGray(gray);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of setGray_F200; gray is forwarded as given.
     */
    private int setGray_F100(int gray){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setGray(gray);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Chooses the helper by model, the same way open does.
     */
    public int setGray(int gray){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setGray_F100(gray);
        }else{
            return setGray_F200(gray);
        }
    }

    /**
     * The bundle is forwarded unchanged; any key checking beyond the size limit applied in setFont
     * is left to the service.
     */
    private int setFont_F200(Bundle bundle){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.setFont(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of setFont_F200.
     */
    private int setFont_F100(Bundle bundle){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.setFont(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int setFont(Bundle bundle){
        // Sizes above 380 are rejected with 1 before any service lookup. For example, size 400
        // returns 1 and size 380 is forwarded. A bundle without a "size" key reads as 0 through
        // Bundle.getInt and also passes.
        if(bundle.getInt("size") > 380)
            return 1;
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setFont_F100(bundle);
        }else{
            return setFont_F200(bundle);
        }
    }

    /**
     * Both spacing values go to the service in the order word spacing, then line spacing, without
     * validation.
     */
    private int setSpace_F200(int wordSpace, int lineSpace){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setSpace(wordSpace, lineSpace);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of setSpace_F200.
     */
    private int setSpace_F100(int wordSpace, int lineSpace){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setSpace(wordSpace, lineSpace);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int setSpace(int wordSpace, int lineSpace){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setSpace_F100(wordSpace, lineSpace);
        }else{
            return setSpace_F200(wordSpace, lineSpace);
        }
    }

    /**
     * Left and top margins are passed through untouched; negative values are not filtered here.
     */
    private int setMargin_F200(int left, int top){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setMargin(left, top);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of setMargin_F200.
     */
    private int setMargin_F100(int left, int top){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setMargin(left, top);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int setMargin(int left, int top){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setMargin_F100(left, top);
        }else{
            return setMargin_F200(left, top);
        }
    }

    /**
     * The align style value is forwarded as an int; this class defines no mapping for it.
     */
    private int setAlignStyle_F200(int alignStyle){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setAlignStyle(alignStyle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of setAlignStyle_F200.
     */
    private int setAlignStyle_F100(int alignStyle){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setAlignStyle(alignStyle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int setAlignStyle(int alignStyle){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setAlignStyle_F100(alignStyle);
        }else{
            return setAlignStyle_F200(alignStyle);
        }
    }

    /**
     * Carries its own input checks: null yields -536674301, and a string over 2047 chars yields 1.
     * Only after both checks does it contact the service.
     */
    private int printStr_F200(String str){
        if (null == str) {
            return -536674301;
        }
        if (str.length() > 2047) {
            return 1;
        }
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printStr(str);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Forwards str without checking length or null, so it relies on the public printStr for those
     * checks.
     */
    private int printStr_F100(String str){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printStr(str);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int printStr(String str){
        // Length is measured in UTF-16 chars. A 2047-char string is dispatched, while a 2048-char
        // string or null returns -536674301 without reaching either helper.
        if (null == str || str.length() > 2047) {
            return -536674301;
        }
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return printStr_F100(str);
        }else{
            return printStr_F200(str);
        }
    }

    /**
     * The Bitmap is passed through the binder as is; size and null are not checked here.
     */
    private int printBmp_F200(Bitmap bitmap){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printBmp(bitmap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of printBmp_F200.
     */
    private int printBmp_F100(Bitmap bitmap){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printBmp(bitmap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int printBmp(Bitmap bitmap){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return printBmp_F100(bitmap);
        }else{
            return printBmp_F200(bitmap);
        }
    }

    /**
     * Both the data bytes and the width go through unchanged; no null check on data is made here.
     */
    private int printQRCode_F200(byte[] data, int width){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printQRCode(data, width);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 counterpart of printQRCode_F200.
     */
    private int printQRCode_F100(byte[] data, int width){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printQRCode(data, width);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int printQRCode(byte[] data, int width){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return printQRCode_F100(data, width);
        }else{
            return printQRCode_F200(data, width);
        }
    }

    /**
     * Reports through the callback rather than a return value. With a null callback there is
     * nowhere to report, so the method returns without touching the service.
     */
    private void print_F200(int feedLines, OnPrinterCallback onPrinterCallback){
        if(onPrinterCallback == null) return;
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            // A missing manager or printer is reported synchronously through onError(-536674303)
            // before any remote call is made.
            if (null == manager) {
                onPrinterCallback.onError(-536674303);
                return;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                onPrinterCallback.onError(-536674303);
                return;
            }

            // Only a positive feedLines uses printWithFeed. For example, 3 calls printWithFeed(3,
            // ...), while 0 or -2 fall through to plain print, so negative feeds are silently
            // treated as no feed.
            if(feedLines > 0){
                // The anonymous stub forwards each outcome to the caller's callback. When the
                // service invokes it remotely, it runs on a binder thread rather than the thread
                // that called print.
                sp.printWithFeed(feedLines, new IOnPrinterListener.Stub() {
                    @Override
                    public void onSuccess() throws RemoteException {
                        // Outcomes are logged at error level under the tag SP_FUNC whether they
                        // succeed or fail.
                        Log.e("SP_FUNC", "onSuccess");
                        onPrinterCallback.onSuccess();
                    }

                    @Override
                    public void onError(int errCode) throws RemoteException {
                        Log.e("SP_FUNC", "onError="+errCode);
                        onPrinterCallback.onError(errCode);
                    }
                });
            }else{
                sp.print(new IOnPrinterListener.Stub() {
                    @Override
                    public void onSuccess() throws RemoteException {
                        Log.e("SP_FUNC", "onSuccess");
                        onPrinterCallback.onSuccess();
                    }

                    @Override
                    public void onError(int errCode) throws RemoteException {
                        Log.e("SP_FUNC", "onError="+errCode);
                        onPrinterCallback.onError(errCode);
                    }
                });
            }
        } catch (RemoteException e) {
            // If the remote call itself throws, the exception is printed and the callback
            // receives -536674302.
            e.printStackTrace();
            onPrinterCallback.onError(-536674302);
        }
    }

    /**
     * feedLines is never read in this helper; the F100 printer is always driven through plain
     * print, so printWithFeed on that model prints without extra feed.
     */
    private void print_F100(int feedLines, OnPrinterCallback onPrinterCallback){
        // A null callback means nothing is sent to the service at all.
        if(onPrinterCallback == null) return;
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                onPrinterCallback.onError(-536674303);
                return;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                onPrinterCallback.onError(-536674303);
                return;
            }

            // Unlike the F200 path, these forwarding callbacks do not log.
            sp.print(new IOnPrinterListenerF100.Stub() {
                @Override
                public void onSuccess() throws RemoteException {
                    onPrinterCallback.onSuccess();
                }

                @Override
                public void onError(int errCode) throws RemoteException {
                    onPrinterCallback.onError(errCode);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            // A thrown RemoteException is reported through the callback as -536674302.
            onPrinterCallback.onError(-536674302);
        }
    }

    /**
     * Passes 0 lines, which sends the F200 helper down its plain print branch.
     */
    public void print(OnPrinterCallback onPrinterCallback){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            print_F100(0, onPrinterCallback);
        }else{
            print_F200(0, onPrinterCallback);
        }
    }

    /**
     * feedLines has an effect only on the F200 path; the F100 helper ignores it.
     */
    public void printWithFeed(int feedLines, OnPrinterCallback onPrinterCallback){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            print_F100(feedLines, onPrinterCallback);
        }else{
            print_F200(feedLines, onPrinterCallback);
        }
    }

    private int feed_F200(int lines){
        // Negative counts return 1 without any service lookup; zero is forwarded to the remote
        // feed.
        if (lines < 0) {
            return 1;
        }
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.feed(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Same rule as feed_F200: negative counts return 1, and all other values reach the F100
     * service.
     */
    private int feed_F100(int lines){
        if (lines < 0) {
            return 1;
        }
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.feed(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int feed(int lines){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return feed_F100(lines);
        }else{
            return feed_F200(lines);
        }
    }

    /**
     * Fills the caller's PrintStatus instead of returning one. A null argument returns 1 before
     * any remote work is done.
     */
    private int getStatus_F200(PrintStatus status){
        if(status == null) return 1;
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            // A fresh StatusPrinter acts as the out-parameter that the remote getStatus fills in.
            StatusPrinter statusPrinter = new StatusPrinter();
            int result = sp.getStatus(statusPrinter);
            // Fields are copied only when the remote result is 0. On any other code the caller's
            // PrintStatus keeps whatever values it already held.
            if(result == 0){
                status.setmGray(statusPrinter.getmGray());
                status.setmIsHavePaper(statusPrinter.getmIsHavePaper());
                status.setmTemperature(statusPrinter.getmTemperature());
                // The low-battery flag is copied only on this F200 path.
                status.setmIsLowBattery(statusPrinter.getmIsLowBaterry());
            }
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * As in getStatus_F200, a null status returns 1 before any service call.
     */
    private int getStatus_F100(PrintStatus status){
        if(status == null) return 1;
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            StatusPrinterF100 statusPrinter = new StatusPrinterF100();
            int result = sp.getStatus(statusPrinter);
            // Only gray, paper presence and temperature are copied here, so the caller's
            // low-battery field is never touched on the F100 path.
            if(result == 0){
                status.setmGray(statusPrinter.getmGray());
                status.setmIsHavePaper(statusPrinter.getmIsHavePaper());
                status.setmTemperature(statusPrinter.getmTemperature());
            }
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    public int getStatus(PrintStatus status){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return getStatus_F100(status);
        }else{
            return getStatus_F200(status);
        }
    }

    /**
     * Returns the used length itself rather than a status code. A one-element array serves as the
     * out-parameter, and 0 is passed as the first argument to usedPaperLenManage.
     */
    private int getUsedPaperLenManage_F200() {
        int[] usedlen = new int[1];
        usedlen[0] = 0;
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            int ret = sp.usedPaperLenManage(0, usedlen);
            // A zero result returns the stored length. Any non-zero remote code falls through to
            // -1, so callers see -1 for every remote failure but -536674303 for a missing service.
            if (ret == 0) {
                return usedlen[0];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * F100 counterpart of getUsedPaperLenManage_F200, with the same result mapping.
     */
    private int getUsedPaperLenManage_F100() {
        int[] usedlen = new int[1];
        usedlen[0] = 0;
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            int ret = sp.usedPaperLenManage(0, usedlen);
            if (ret == 0) {
                return usedlen[0];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * The result is a length on success, so callers must tell it apart from the negative failure
     * values.
     */
    public int getUsedPaperLenManage(){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return getUsedPaperLenManage_F100();
        }else{
            return getUsedPaperLenManage_F200();
        }
    }

    /**
     * Unlike the open-style helpers, a RemoteException here returns -1 instead of -536674302.
     */
    private int setBckColor_F200(boolean isColorFlag) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.setBckColor(isColorFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of setBckColor_F200, also returning -1 on RemoteException.
     */
    private int setBckColor_F100(boolean isColorFlag) {
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.setBckColor(isColorFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setBckColor(boolean isColorFlag){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setBckColor_F100(isColorFlag);
        }else{
            return setBckColor_F200(isColorFlag);
        }
    }

    /**
     * Vertical printing is implemented as printStrRotate with a fixed 90.0 degree angle.
     */
    private int printStrVertical_F200(String str) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printStrRotate((float)90.0, str);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of printStrVertical_F200, using the same fixed 90.0 degree rotation.
     */
    private int printStrVertical_F100(String str) {
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printStrRotate((float)90.0, str);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int printStrVertical(String str){
        // Applies the same null and 2047-char limit as printStr before dispatching to either
        // helper.
        if (null == str || str.length() > 2047) {
            return -536674301;
        }
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return printStrVertical_F100(str);
        }else{
            return printStrVertical_F200(str);
        }
    }

    /**
     * Coordinates are forwarded to printMoveTo unchanged; a RemoteException yields -1.
     */
    private int moveTo_F200(int x, int y) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printMoveTo(x,y);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of moveTo_F200.
     */
    private int moveTo_F100(int x, int y) {
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printMoveTo(x,y);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int moveTo(int x, int y){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return moveTo_F100(x, y);
        }else{
            return moveTo_F200(x, y);
        }
    }

    /**
     * Forwards the data bytes together with an option Bundle; a RemoteException yields -1.
     */
    private int printQRCodeEx_F200(byte[] data, Bundle bundle) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printQRCodeEx(data,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of printQRCodeEx_F200.
     */
    private int printQRCodeEx_F100(byte[] data, Bundle bundle) {
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printQRCodeEx(data,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int printQRCodeEx(byte[] data, Bundle bundle){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return printQRCodeEx_F100(data, bundle);
        }else{
            return printQRCodeEx_F200(data, bundle);
        }
    }

    /**
     * Available only outside DEVICE_MODE_F100. The F100 model gets 21 immediately without any
     * service call.
     */
    public int detectBlackMark(int fixedPaperType, int checkSaveFlag){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return 21;
        }else{
            try {
                IServiceManager manager = ServiceManager.getServiceManager(context);
                if (null == manager) {
                    return -536674303;
                }

                IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
                if (null == sp) {
                    return -536674303;
                }

                return sp.detectBlackMark(fixedPaperType, checkSaveFlag);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Reached only when a RemoteException was caught.
            return -1;
        }
    }

    /**
     * The font status int is forwarded as given; a RemoteException yields -1.
     */
    private int setFontStatus_F200(int fontStatus) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setFontStatus(fontStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of setFontStatus_F200.
     */
    private int setFontStatus_F100(int fontStatus) {
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setFontStatus(fontStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setFontStatus(int fontStatus){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setFontStatus_F100(fontStatus);
        }else{
            return setFontStatus_F200(fontStatus);
        }
    }

    /**
     * The boolean flag is forwarded unchanged to setDoubleStatus on the remote printer.
     */
    private int setDoubleStatus_F200(boolean font_Type) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setDoubleStatus(font_Type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of setDoubleStatus_F200.
     */
    private int setDoubleStatus_F100(boolean font_Type) {
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.setDoubleStatus(font_Type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setDoubleStatus(boolean font_Type){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return setDoubleStatus_F100(font_Type);
        }else{
            return setDoubleStatus_F200(font_Type);
        }
    }

    /**
     * Routes the three strings and layout values to the model-specific helper; no null or length
     * checks are applied to the strings.
     */
    public int printThreeStrInOneLine(int iSize,int iAlign,String left,String median, String right){
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return printThreeStrInOneLine_F100(iSize,iAlign,left,median,right);
        }else {
            return printThreeStrInOneLine_F200(iSize,iAlign,left,median,right);
        }
    }

    /**
     * Forwards size, alignment and the three strings unchanged; a RemoteException yields -1.
     */
    private int printThreeStrInOneLine_F200(int iSize,int iAlign,String left,String median, String right){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printThreeStrInOneLine(iSize,iAlign,left,median,right);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * On DEVICE_MODE_F100 this returns -536674303 at once, the same code used elsewhere for a
     * missing service. A null list returns 1.
     */
    public int printMultiStringInLine(List<PrinterColumnInfo> format){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return -536674303;
        }else {
            if (format == null) {
                return 1;
            }else {
                // Each PrinterColumnInfo is copied field by field into the service's ColumnInfo
                // type. Null entries are skipped, so [a, null, b] sends two columns, and an empty
                // list is still sent to the service.
                List<ColumnInfo> columnInfoTo = new ArrayList<>();
                for (PrinterColumnInfo iconstring : format) {
                    if(iconstring != null){
                        ColumnInfo columnInfo = new ColumnInfo();
                        columnInfo.setAlignMode(iconstring.getAlignMode());
                        columnInfo.setColumnSpace(iconstring.getColumnSpace());
                        columnInfo.setColumnWidth(iconstring.getColumnWidth());
                        columnInfo.setText(iconstring.getText());
                        columnInfoTo.add(columnInfo);
                    }
                }
                return printMultiStringInLine_F200(columnInfoTo);
            }
        }
    }

    /**
     * Sends the converted column list in one remote call; a RemoteException yields -1.
     */
    private int printMultiStringInLine_F200(List<ColumnInfo> format){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }
            return sp.printMultiStringInLine(format);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * F100 counterpart of printThreeStrInOneLine_F200.
     */
    private int printThreeStrInOneLine_F100(int iSize,int iAlign,String left,String median, String right){
        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printThreeStrInOneLine(iSize,iAlign,left,median,right);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getPrintData(BytesTypeValue buffer){
        // Compares against DEVICE_MODE_F200 explicitly rather than branching on F100. Any model
        // other than F200 gets -536674302 without a service call.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F200){
            return getPrintData_F200(buffer);
        }
        return -536674302;
    }

    /**
     * A null buffer returns 1, because there would be nowhere to put the data.
     */
    private int getPrintData_F200(BytesTypeValue buffer) {
        if (buffer == null) {
            return 1;
        }

        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            // A BytesValue serves as the out-parameter; its bytes move into the caller's buffer
            // only when the remote result is 0.
            BytesValue value = new BytesValue();
            int ret = sp.getPrintData(value);
            if(ret == 0){
                buffer.setData(value.getData());
            }
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("RemoteException111",e.toString());
        }

        // Reached only after a RemoteException, which is both printed and logged.
        return -1;
    }


    public void setPrintData(byte[] array,final OnPrinterCallback listener){
        // Outside DEVICE_MODE_F200 nothing happens at all, and the listener is never called, so
        // callers on other models get no outcome.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F200){
            setPrintData_F200(array,listener);
        }
    }

    private void setPrintData_F200(byte[] array,final OnPrinterCallback listener){
        // A null listener makes the call a no-op, so nothing is sent to the service.
        if (listener == null) {
            return ;
        }

        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                listener.onError(-536674303);
                return;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                listener.onError(-536674303);
                return;
            }

            // Hands the byte array to the service together with a stub that relays success or the
            // error code to the caller's listener.
            sp.setPrintData(array, new IOnPrinterListener.Stub() {
                @Override
                public void onSuccess() throws RemoteException {
                    listener.onSuccess();
                }

                @Override
                public void onError(int errCode) throws RemoteException {
                    listener.onError(errCode);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            // A thrown RemoteException is reported through the listener as -536674302.
            listener.onError(-536674302);
        }
    }



    /**
     * Has no model check; it always goes through IServiceManager/IPrinter, whatever getDeviceModel
     * returns.
     */
    public int printBmpEx(Bitmap bm, Bundle bundle){

        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.printBmpEx(bm,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Models other than DEVICE_MODE_F100 go to printRemaining_F20.
     */
    public void printRemaining(OnPrinterCallback listener){
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            printRemaining_F100(listener);
        }else{
            printRemaining_F20(listener);
        }
    }

    /**
     * A null listener returns at once without contacting the service.
     */
    private void printRemaining_F20(final OnPrinterCallback listener){
        if (listener == null) {
            return;
        }

        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                listener.onError(-536674303);
                return;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                listener.onError(-536674303);
                return;
            }

            // open is called and its return code ignored before printRemaining, so a failed open
            // still proceeds to the remaining-print request.
            sp.open();
            // The result is delivered only through the listener; the method itself returns
            // nothing.
            sp.printRemaining(new IOnPrinterListener.Stub() {
                @Override
                public void onSuccess() throws RemoteException {
                    listener.onSuccess();
                }

                @Override
                public void onError(int errCode) throws RemoteException {
                    listener.onError(errCode);
                }
            });
            return ;
        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onError(-536674302);
        }
    }

    /**
     * Mirrors printRemaining_F20 on the F100 interfaces: a null listener is a no-op, missing
     * services report -536674303, and a RemoteException reports -536674302.
     */
    private void printRemaining_F100(final OnPrinterCallback listener){
        if (listener == null) {
            return;
        }

        try {
            IServiceManagerF100 manager = ServiceManager.getServiceManagerF100(context);
            if (null == manager) {
                listener.onError(-536674303);
                return;
            }
            IPrinterF100 sp = IPrinterF100.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                listener.onError(-536674303);
                return;
            }

            // As on the other path, open is called and its result discarded before printRemaining
            // is requested.
            sp.open();
            sp.printRemaining(new IOnPrinterListenerF100.Stub() {
                @Override
                public void onSuccess() throws RemoteException {
                    listener.onSuccess();
                }

                @Override
                public void onError(int errCode) throws RemoteException {
                    listener.onError(errCode);
                }
            });
            return ;
        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onError(-536674302);
        }
    }

    private int getShutdownPrintData(int mode, BytesTypeValue buffer) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F200){
            getShutdownPrintData_F200(mode, buffer);
        }
        return -536674302;
    }

    private int getShutdownPrintData_F200(int mode, BytesTypeValue buffer) {
        if (buffer == null) {
            return 1;
        }

        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            if (null == IPrinter.Stub.asInterface(manager.getPrinter())) {
                return -536674303;
            }

            new BytesValue();
            return -1;
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("RemoteException111",e.toString());
            return -1;
        }
    }

    /**
     * Uses the IServiceManager path on every model and passes fixed 1, 1 as the last two arguments
     * of the remote showLineText. A RemoteException also yields -536674303.
     */
    public int showLineText(int line, String text, int dotMatrix) {
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674303;
            }

            return sp.showLineText(line, text, dotMatrix, 1, 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674303;

    }

    /**
     * Every failure here, whether a missing manager, a missing printer or a RemoteException,
     * returns -536674302.
     */
    public int setLCDFlicker(int LCDTestLevel){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674302;
            }

            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                return -536674302;
            }
            return sp.setLCDTest(LCDTestLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * The F100 model gets -536674302 immediately. Otherwise printBmpSpecial is called with an
     * empty Bundle, and a RemoteException yields -1.
     */
    public int printStrSpecial(){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return -536674302;
        }else{
            try {
                IServiceManager manager = ServiceManager.getServiceManager(context);
                if (null == manager) {
                    return -536674303;
                }

                IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
                if (null == sp) {
                    return -536674303;
                }
                return sp.printBmpSpecial(new Bundle());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }


    /**
     * A null size or lang returns -536674303, the same code as a missing service, so callers
     * cannot tell the two cases apart.
     */
    public int printStrLattice(String text, PrintLanguage lang, PrintFontSize size, int scaleX, int scaleY){
       try {
           IServiceManager manager = ServiceManager.getServiceManager(context);
           if (null == manager) {
               return -536674303;
           }

           IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
           if (null == sp || size == null || lang == null) {
               return -536674303;
           }
           int sizeTo = 1;
           // Enum values become the service's integer codes: FONT_SIZE_24 to 2, FONT_SIZE_32 to 3,
           // FONT_SIZE_40 to 4, FONT_SIZE_48 to 5, and any other size to 1.
           switch(size){
               case FONT_SIZE_24: sizeTo = 2;break;
               case FONT_SIZE_32: sizeTo = 3;break;
               case FONT_SIZE_40: sizeTo = 4;break;
               case FONT_SIZE_48: sizeTo = 5;break;
               default: sizeTo = 1;break;
           }
           int langTo = 0;
           // Only CHAR_CN maps to 1; every other language becomes 0. For example, FONT_SIZE_32
           // with CHAR_CN sends size 3 and language 1.
           switch(lang){
               case CHAR_CN:langTo  = 1;break;
               default:langTo  = 0;break;
           }
           // The remote call takes one Bundle keyed "data", "language", "size", "scaleX" and
           // "scaleY"; the scale values pass through unchanged.
           Bundle bundle = new Bundle();
           bundle.putString("data",text);
           bundle.putInt("language",langTo);
           bundle.putInt("size",sizeTo);
           bundle.putInt("scaleX",scaleX);
           bundle.putInt("scaleY",scaleY);
           return sp.printStrLattice(bundle);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
       return -536674302;
    }

    /**
     * A null bitmap returns -536674303 before any remote call. Width and height are sent in a
     * Bundle under "width" and "height".
     */
    public int printBmpLattice(Bitmap bm, int width, int height){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;

            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp || bm == null) {
                return -536674303;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("width",width);
            bundle.putInt("height",height);
            return sp.printBmpLattice(bm,bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * A null codeType returns -536674303. The content string is forwarded without a null check.
     */
    public int printQRCodeLattice(String content, PrintBarcodeFormat codeType, int width, int height){
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                return -536674303;

            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp || codeType == null) {
                return -536674303;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("width",width);
            bundle.putInt("height",height);
            int type = 0;
            // CODE_128 becomes mode 1 and PDF_417 becomes mode 2; every other format keeps mode 0.
            switch (codeType){
                case CODE_128:type = 1;break;
                case PDF_417:type = 2;break;
                default: break;
            }
            bundle.putInt("mode",type);
            return sp.printQRCodeLattice(content,bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Uses the IServiceManager path on every model. A null callback returns silently, while a
     * missing manager or printer is reported through onError(-536674303).
     */
    public void printLattice(OnPrinterCallback onPrinterCallback){
        if(onPrinterCallback == null) return ;
        try {
            IServiceManager manager = ServiceManager.getServiceManager(context);
            if (null == manager) {
                onPrinterCallback.onError(-536674303);
                return;
            }
            IPrinter sp = IPrinter.Stub.asInterface(manager.getPrinter());
            if (null == sp) {
                onPrinterCallback.onError(-536674303);
                return;
            }

            // As in print_F200, each outcome is logged under SP_FUNC and then relayed to the
            // caller's callback.
            sp.printLattice(new IOnPrinterListener.Stub() {
                @Override
                public void onSuccess() throws RemoteException {
                    Log.e("SP_FUNC", "onSuccess");
                    onPrinterCallback.onSuccess();
                }

                @Override
                public void onError(int errCode) throws RemoteException {
                    Log.e("SP_FUNC", "onError="+errCode);
                    onPrinterCallback.onError(errCode);
                }
            });
            return;
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException from the printLattice call is reported through the callback as
            // -536674302.
            onPrinterCallback.onError(-536674302);
        }
    }
}
