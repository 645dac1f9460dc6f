/*
 * Tests the AIDL bindings of the device service's EMV, fingerprint and system-manager interfaces.
 * Each local Stub is wrapped in a Binder whose onTransact forwards to stub.transact, so
 * asInterface builds a Proxy and every argument, result and parcelable crosses a Parcel. Listener
 * Stubs are wrapped the same way before being passed, so callbacks also travel back as
 * transactions. The three service-side classes answer from what they were sent. Each test can
 * therefore check that its values return unchanged after marshalling in both directions.
 */
package com.welbera.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.welbera.api.emv.CandidateAppInfo;
import com.welbera.api.emv.EmvAidCandidate;
import com.welbera.api.emv.EmvBindKernel;
import com.welbera.api.emv.EmvTermConfig;
import com.welbera.api.emv.IEmv;
import com.welbera.api.emv.OnEMVHandler;
import com.welbera.api.emv.OnOnlineResultHandler;
import com.welbera.api.emv.OnUPCardListener;
import com.welbera.api.emv.OnWaitCardListener;
import com.welbera.api.finger.FingerprintResult;
import com.welbera.api.finger.IFinger;
import com.welbera.api.finger.OnFingerprintListener;
import com.welbera.api.system.APN;
import com.welbera.api.system.IBackUpListener;
import com.welbera.api.system.IRestoreListener;
import com.welbera.api.system.ISystemManager;
import com.welbera.api.system.IUpdateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A caller holding the device service's binders: every call goes through the Proxy, across a binder,
 * to the service's Stub and back, and so does every listener callback the other way.
 */
@RunWith(RobolectricTestRunner.class)
public class WelberaBindingsTest {
    /**
     * Holds a byte above 0x7F and several zeros, so a lossy byte-array marshalling would show up
     * in assertArrayEquals.
     */
    private static final byte[] AID = {(byte) 0xA0, 0, 0, 0, 3, 0x10, 0x10};

    /** A binder as another process holds it: no local interface, each call handed on as parcels. */
    private static IBinder remote(Binder stub) {
        // The anonymous Binder has no attached interface, so queryLocalInterface finds nothing and
        // asInterface must build a Proxy. Passing the stub itself would hand it back directly,
        // with no parcels involved.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // The same data and reply parcels are passed on. The stub's onTransact reads the
                // arguments and writes the result or exception into reply, which the Proxy then
                // reads.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void emvCarriesKernelBindingCandidatesAndCardWait() throws RemoteException {
        IEmv emv = IEmv.Stub.asInterface(remote(new Emv()));
        // Shows that asInterface took the remote path; a Stub here would mean the calls never
        // touched a Parcel.
        assertFalse(emv instanceof IEmv.Stub);

        // The binding is stored on the service side and read back through two different
        // parcelables. Both carry the AID, and the candidate also carries kernel type 3.
        emv.setAidBindKernelTable(new EmvBindKernel(AID, 3));
        List<EmvAidCandidate> candidates = emv.getAidCandidateList();
        assertEquals(1, candidates.size());
        assertArrayEquals(AID, candidates.get(0).getAid());
        assertEquals("VISA", candidates.get(0).getAppLabel());
        assertEquals(1, candidates.get(0).getPriority());
        assertEquals(3, candidates.get(0).getKernelType());
        CandidateAppInfo app = emv.getCandidateAppInfo();
        assertArrayEquals(AID, app.getAid());
        assertEquals("VISA CREDIT", app.getAppLabel());
        assertEquals(1, app.getPriority());

        List<String> heard = new ArrayList<>();
        // A local Stub; wrapping it with remote before asInterface means the service reaches it
        // through a Proxy as well.
        OnWaitCardListener.Stub listener = new OnWaitCardListener.Stub() {
            @Override public void onCardChecked(int cardType) { heard.add("card " + cardType); }
            @Override public void onError(int code, String msg) { heard.add("error " + code + " " + msg); }
        };
        Bundle terminal = new Bundle();
        terminal.putBoolean("supportICCard", true);
        // With supportICCard true, the service echoes the timeout as the card type, giving card
        // 30. The null Bundle crosses as null and takes the error branch, giving error 2 timeout.
        emv.waitCard(terminal, 30, OnWaitCardListener.Stub.asInterface(remote(listener)));
        emv.waitCard(null, 0, OnWaitCardListener.Stub.asInterface(remote(listener)));
        assertEquals(Arrays.asList("card 30", "error 2 timeout"), heard);
    }

    @Test
    public void fingerCaptureReportsItsResultThroughTheListener() throws RemoteException {
        IFinger finger = IFinger.Stub.asInterface(remote(new Finger()));
        // A one-element array lets the anonymous listener store the result. Reading it right after
        // the call needs the callback to run synchronously along the binder chain.
        FingerprintResult[] got = new FingerprintResult[1];
        OnFingerprintListener.Stub listener = new OnFingerprintListener.Stub() {
            @Override public void onError(int result) { throw new AssertionError(result); }
            @Override public void onSuccess(FingerprintResult result) { got[0] = result; }
        };
        // With first 1, second 2 and third 3, the image is 2x3 with six bytes of value i + 1, that
        // is 1 to 6. The feature takes image[5] and image[4], that is 6 and 5.
        finger.fingerCaptureImage(1, 2, 3, OnFingerprintListener.Stub.asInterface(remote(listener)));
        assertEquals(2, got[0].getWidth());
        assertEquals(3, got[0].getHeight());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, got[0].getImage());
        assertArrayEquals(new byte[] {6, 5}, got[0].getFeature());
    }

    @Test
    public void systemManagerCarriesApnsAndBackupRestoreUpdateListeners() throws RemoteException {
        ISystemManager system = ISystemManager.Stub.asInterface(remote(new SystemManager()));
        // No switchApn has run yet, so the current APN crosses the binder as null.
        assertNull(system.getCurrentApn());
        assertEquals(true, system.addApn(new APN("Carrier", "internet.carrier", "default")));
        // switchApn both appends to the list and makes the new APN current. The list therefore
        // holds two entries, with the one added by addApn first.
        assertEquals(0, system.switchApn("Carrier MMS", "mms.carrier", "mms"));
        List<APN> apns = system.getApnList();
        assertEquals(2, apns.size());
        assertEquals("internet.carrier", apns.get(0).getApn());
        APN current = system.getCurrentApn();
        assertEquals(Arrays.asList("Carrier MMS", "mms.carrier", "mms"),
                Arrays.asList(current.getName(), current.getApn(), current.getType()));

        List<String> heard = new ArrayList<>();
        String[] backup = new String[1];
        // The path reported by onResult is kept in backup so it can be handed to restore.
        system.backUpPackage(Arrays.asList("com.pelrelix.remote"), IBackUpListener.Stub.asInterface(remote(new IBackUpListener.Stub() {
            @Override public void onProgress(int progress) { heard.add("backup " + progress); }
            @Override public void onResult(int result, String path) { heard.add("backup " + result); backup[0] = path; }
        })));
        // restore reports 0 only for a path ending in .bak, which com.pelrelix.remote.bak does;
        // any other path would give -1.
        system.restore(backup[0], IRestoreListener.Stub.asInterface(remote(new IRestoreListener.Stub() {
            @Override public void onProgress(int progress) { heard.add("restore " + progress); }
            @Override public void onResult(int result) { heard.add("restore " + result); }
        })));
        // updateSystem reports the mode it was given as its result, so mode 1 appears as update 1.
        system.updateSystem("update.zip", 1, IUpdateListener.Stub.asInterface(remote(new IUpdateListener.Stub() {
            @Override public void onProgress(int progress) { heard.add("update " + progress); }
            @Override public void onResult(int result) { heard.add("update " + result); }
        })));
        assertEquals("com.pelrelix.remote.bak", backup[0]);
        // Each job calls onProgress(100) and then onResult before returning, so the six entries
        // come in strict call order.
        assertEquals(Arrays.asList("backup 100", "backup 0", "restore 100", "restore 0", "update 100", "update 1"), heard);
    }

    /** The service's EMV side: answers from what it was given. */
    private static class Emv extends IEmv.Stub {
        /**
         * Set by setAidBindKernelTable. Both getters read its AID without a null check, so a table
         * must be set before they are called.
         */
        private EmvBindKernel bound;

        @Override public void setAidBindKernelTable(EmvBindKernel bindInfo) { bound = bindInfo; }
        @Override public List<EmvAidCandidate> getAidCandidateList() {
            // Label VISA and priority 1 are fixed; only the AID and kernel type come from the
            // stored binding.
            return Arrays.asList(new EmvAidCandidate(bound.getAid(), "VISA", 1, bound.getKernelType()));
        }
        /**
         * Same AID as the candidate list, but with the label VISA CREDIT; priority is again 1.
         */
        @Override public CandidateAppInfo getCandidateAppInfo() { return new CandidateAppInfo(bound.getAid(), "VISA CREDIT", 1); }
        @Override public void waitCard(Bundle b, int timeout, OnWaitCardListener l) throws RemoteException {
            // The timeout doubles as the reported card type. Any Bundle without supportICCard set
            // true, null included, reports error 2.
            if (b != null && b.getBoolean("supportICCard")) l.onCardChecked(timeout); else l.onError(2, "timeout");
        }
        /**
         * The remaining IEmv methods do nothing or return null, 0 or false, and these tests call
         * none of them.
         */
        public void stopWaitCard() {}
        public void readUPCard(OnUPCardListener l) {}
        public void startEMV(int c, Bundle b, OnEMVHandler h) {}
        public void abortEMV() {}
        public boolean updateAID(int t, String a) { return false; }
        public boolean updateRID(int t, String r) { return false; }
        public void onSetAmountResult(long a) {}
        public void onSetAppSelectResult(int r) {}
        public void onSetPinResult(int m, byte[] p) {}
        public void onSetCertConfirmResult(int m) {}
        public void onSetCardConfirmResult(boolean c) {}
        public void onSetOnlineResult(Bundle b, OnOnlineResultHandler h) {}
        public void setKernelData(int t, byte[] d) {}
        public String getAppTLVList(byte[] t) { return null; }
        public byte[] getCardData(String t) { return null; }
        public int addAid(String a) { return 0; }
        public int addCapk(String c) { return 0; }
        public int clearAids() { return 0; }
        public int clearCapks() { return 0; }
        public int deleteAid(byte[] a) { return 0; }
        public int deleteCapk(byte[] r, int i) { return 0; }
        public int getAidsNum() { return 0; }
        public int getCapksNum() { return 0; }
        public String getKernelVersion() { return null; }
        public EmvTermConfig getTermConfig() { return null; }
        public int init(byte[] n, int c) { return 0; }
        public int addAids(String[] a) { return 0; }
        public int addCapks(String[] c) { return 0; }
        public void setDebugFlag(byte f) {}
        public void setTermConfig(EmvTermConfig c) {}
        public byte[] readIccLog(int s, int n) { return null; }
        public int startGetIccLog(int t) { return 0; }
        public long getECBalance(boolean o) { return 0; }
        public byte[] getCurrencyCode(boolean o) { return null; }
        public int addAidByType(String[] a, int t) { return 0; }
        public byte[] getEnTrackData(byte t, byte e, int o, byte[] k, byte y) { return null; }
        public String getSwipeEnTrackData(Bundle b, byte t, byte e, int o, byte[] k, byte y) { return null; }
    }

    /** The service's fingerprint side: a capture of first x second pixels whose bytes count up. */
    private static class Finger extends IFinger.Stub {
        /**
         * second * third must be at least 6, or reading image[5] throws. first only offsets the
         * byte values, and the (byte) cast keeps the low 8 bits, so values wrap past 127.
         */
        @Override public void fingerCaptureImage(int first, int second, int third, OnFingerprintListener l) throws RemoteException {
            byte[] image = new byte[second * third];
            for (int i = 0; i < image.length; i++) image[i] = (byte) (i + first);
            l.onSuccess(new FingerprintResult(second, third, image, new byte[] {image[5], image[4]}));
        }
        /**
         * The other IFinger methods return fixed values and are not called by these tests.
         */
        public int fingerOpen() { return 0; }
        public int fingerClose() { return 0; }
        public int fingerPowerOff() { return 0; }
        public int fingerPowerOn() { return 0; }
        public String getFingerSerialNumber() { return null; }
        public void fingerSetLFDLevel(int l) {}
        public void setTimeOut(int t) {}
        public int fingerVerify(int t, byte[] a, byte[] b) { return 0; }
    }

    /** The service's system side: a list of APNs with one current, and jobs that finish at once. */
    private static class SystemManager extends ISystemManager.Stub {
        /**
         * Shared by addApn, switchApn and getApnList. The caller receives a new list unmarshalled
         * from the reply, not this one.
         */
        private final List<APN> apns = new ArrayList<>();
        /**
         * Stays null until switchApn runs; addApn never changes it.
         */
        private APN current;

        @Override public boolean addApn(APN apn) { return apns.add(apn); }
        @Override public int switchApn(String name, String apn, String type) {
            current = new APN(name, apn, type);
            apns.add(current);
            return 0;
        }
        @Override public List<APN> getApnList() { return apns; }
        @Override public APN getCurrentApn() { return current; }
        /**
         * Only the first name forms the backup path; an empty list would throw
         * IndexOutOfBoundsException.
         */
        @Override public void backUpPackage(List<String> names, IBackUpListener l) throws RemoteException {
            l.onProgress(100);
            l.onResult(0, names.get(0) + ".bak");
        }
        @Override public void restore(String path, IRestoreListener l) throws RemoteException {
            l.onProgress(100);
            l.onResult(path.endsWith(".bak") ? 0 : -1);
        }
        @Override public void updateSystem(String path, int mode, IUpdateListener l) throws RemoteException {
            l.onProgress(100);
            l.onResult(mode);
        }
        /**
         * The remaining ISystemManager methods return fixed values and these tests call none of
         * them.
         */
        public int getBatteryStateOfHealth() { return 0; }
        public Bundle getSecurityInfo() { return null; }
        public int goToSleep() { return 0; }
        public boolean isHomeKeyDisabled() { return false; }
        public boolean isNavigationBarDisabled() { return false; }
        public boolean isNavigationBarInvisible() { return false; }
        public boolean isPowerKeyDisabled() { return false; }
        public boolean isRecentKeyDisabled() { return false; }
        public boolean isShortPressPowerKeyDisabled() { return false; }
        public boolean isStatusBarDisabled() { return false; }
        public boolean isStatusBarInvisible() { return false; }
        public boolean isVolumeKeyDisable() { return false; }
        public void recovery() {}
        public void reboot() {}
        public int setBackKeyDisable(boolean d) { return 0; }
        public int setHomeKeyDisable(boolean d) { return 0; }
        public int setNavigationBarDisable(boolean d) { return 0; }
        public int setNavigationBarInvisible(boolean i) { return 0; }
        public int setNotificationIconDisable(boolean d) { return 0; }
        public int setPowerKeyDisable(boolean d) { return 0; }
        public int setRecentKeyDisable(boolean d) { return 0; }
        public int setStatusBarDisable(boolean d) { return 0; }
        public int setStatusBarInvisible(boolean i) { return 0; }
        public int setSystemBrightness(int b) { return 0; }
        public int setVolumeKeyDisable(boolean d) { return 0; }
        public void shutDownDevice() {}
        public int setSimNetworkDisable(int s, boolean d) { return 0; }
        public int setWifiDisable(boolean d) { return 0; }
        public int getNetworkState() { return 0; }
        public int setSystemRebootTime(String t) { return 0; }
        public int setSystemRebootDisable(boolean d) { return 0; }
        public boolean setSysSettingPwd(String p) { return false; }
        public int setSysSettingPwdDisable(boolean d) { return 0; }
        public boolean removeApn(String n) { return false; }
    }
}
