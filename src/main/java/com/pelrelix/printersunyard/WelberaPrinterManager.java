/*
 * Keeps one binding per process to the device service and runs print jobs one at a time.
 * submitPrintJob rejects at once unless the manager is initialised, the text is non-empty and the
 * service is connected; accepted jobs join a FIFO queue whose head is the job in flight.
 * processNextJob hands the head to a single-thread executor, which queues text, an optional QR
 * code and a paper feed on the printer, then starts printing. Completion is posted to the main
 * thread, and a job is settled only while it is still the queue head, so a late callback after a
 * disconnect or shutdown is ignored.
 */
package com.pelrelix.printersunyard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.welbera.api.IDeviceService;
import com.welbera.api.printer.IPrinter;
import com.welbera.api.printer.OnPrintListener;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gère le binding au service Welbera et orchestre les impressions.
 * L'objectif est d'assurer un seul bind par processus et de mettre les
 * impressions en file d'attente afin d'éviter les jobs concurrents.
 */
public class WelberaPrinterManager {

  private static final String TAG = "WelberaPrinterMgr";
  private static final WelberaPrinterManager INSTANCE = new WelberaPrinterManager();
  private static final int DEFAULT_GRAY = 12;
  private static final int DEFAULT_FEED_LINES = 4;

  /**
   * State shared by the main thread, binder callbacks and the executor. Apart from executeJob's
   * read of deviceService, it is read and written under this instance's monitor.
   */
  private IDeviceService deviceService;
  private boolean isBinding;
  /**
   * isBinding covers the time from a bind request until onServiceConnected or a failure; isBound
   * is set once bindService returns true. Both block a second bind.
   */
  private boolean isBound;
  /**
   * True while the queue head has been handed to the executor and is not yet settled.
   */
  private boolean isProcessing;
  private boolean isServiceConnected;

  /**
   * The head stays in the queue while it prints. Only finishCurrentJob or failPendingJobs removes
   * it.
   */
  private final Queue<PrintJob> jobQueue = new ArrayDeque<>();
  /**
   * A single worker thread, plus the isProcessing flag, keeps printer calls off the caller's
   * thread and strictly one job at a time.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private Context applicationContext;
  private Intent serviceIntent;

  private WelberaPrinterManager() {}

  public static WelberaPrinterManager getInstance() {
    return INSTANCE;
  }

  /**
   * The intent names both an action and a package, so the bind targets that one package's service.
   */
  public synchronized void initialize(Context context) {
    if (applicationContext != null) {
      Log.d(TAG, "Already initialized");
      return;
    }
    Log.d(TAG, "Initializing WelberaPrinterManager");
    applicationContext = context.getApplicationContext();
    serviceIntent = new Intent("com.welbera.api.device_service");
    serviceIntent.setPackage("com.welbera.deviceservice");
    bindService();
  }

  public synchronized void submitPrintJob(String text, String qrData, Promise promise) {
    if (applicationContext == null) {
      promise.reject("WELBERA_NOT_INITIALIZED", "WelberaPrinterManager is not initialised.");
      return;
    }
    if (TextUtils.isEmpty(text)) {
      promise.reject("WELBERA_EMPTY_TEXT", "Le contenu à imprimer est vide.");
      return;
    }
    
    // Vérifier si le service est vraiment connecté et prêt
    if (!isServiceConnected || deviceService == null) {
      Log.w(TAG, "Service not connected yet. Attempting to bind...");
      promise.reject("WELBERA_SERVICE_NOT_CONNECTED", 
        "Le service Welbera n'est pas encore connecté. Veuillez réessayer dans quelques secondes.");
      if (!isBinding && !isBound) {
        bindService();
      }
      return;
    }
    
    Log.d(TAG, "Adding print job to queue");
    jobQueue.add(new PrintJob(text, qrData, promise));
    processNextJob();
  }

  /**
   * isBinding is set before the call. A true result only means the bind was accepted: the service
   * handle arrives later in onServiceConnected. A false result or an exception rejects whatever is
   * queued.
   */
  private synchronized void bindService() {
    if (deviceService != null || isBinding || isBound) {
      Log.d(TAG, "Service already bound or binding. deviceService=" + (deviceService != null) 
        + ", isBinding=" + isBinding + ", isBound=" + isBound);
      return;
    }
    
    Log.d(TAG, "Attempting to bind Welbera service...");
    isBinding = true;
    try {
      boolean success = applicationContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
      if (!success) {
        Log.e(TAG, "bindService() returned false");
        isBinding = false;
        isServiceConnected = false;
        failPendingJobs("WELBERA_BIND_FAILED", 
          "Impossible de se connecter au service d'impression Welbera. Vérifiez que l'application Welbera DeviceService est installée.");
        return;
      }
      Log.d(TAG, "bindService() returned true, waiting for onServiceConnected callback");
      isBound = true;
    } catch (Exception e) {
      Log.e(TAG, "Exception while binding service", e);
      isBinding = false;
      isServiceConnected = false;
      isBound = false;
      failPendingJobs("WELBERA_BIND_EXCEPTION", 
        "Erreur lors de la connexion au service: " + e.getMessage());
    }
  }

  /**
   * peek rather than poll leaves the job at the head, where the completion methods compare against
   * it. The method does nothing with no service, a job already in flight, or an empty queue.
   */
  private synchronized void processNextJob() {
    if (deviceService == null || isProcessing) {
      return;
    }
    PrintJob job = jobQueue.peek();
    if (job == null) {
      return;
    }
    isProcessing = true;
    executor.submit(() -> executeJob(job));
  }

  /**
   * Runs on the executor without the monitor. deviceService is copied to a local so that the null
   * check and getPrinter use the same value even if a disconnect clears the field meanwhile.
   */
  private void executeJob(PrintJob job) {
    try {
      IDeviceService service = deviceService;
      IPrinter printer = service != null ? IPrinter.Stub.asInterface(service.getPrinter()) : null;
      if (printer == null) {
        throw new IllegalStateException("Printer interface is null");
      }

      printer.setGray(DEFAULT_GRAY);

      Bundle textBundle = new Bundle();
      textBundle.putInt("align", 0);
      textBundle.putInt("font", 1);
      textBundle.putInt("fontTemplate", 0);

      // "A\r\nB\nC" gives three lines, one addText each. String.split drops trailing empty
      // strings, so trailing newlines add no blank lines.
      String[] lines = job.text.split("\\r?\\n");
      for (String line : lines) {
        printer.addText(textBundle, line);
      }

      // Both null and "" skip the QR code.
      if (!TextUtils.isEmpty(job.qrData)) {
        Bundle qrBundle = new Bundle();
        qrBundle.putInt("align", 1);
        qrBundle.putInt("expectedHeight", 200);
        printer.addQrCode(qrBundle, job.qrData);
      }

      printer.feedLine(DEFAULT_FEED_LINES);

      // The job ends in these callbacks or in the catch blocks, unless a disconnect or shutdown
      // ends it first. Each of them posts completion to the main thread, because binder callbacks
      // arrive on other threads.
      printer.startPrint(new OnPrintListener.Stub() {
        @Override
        public void onFinish() throws RemoteException {
          mainHandler.post(() -> completeJobSuccessfully(job));
        }

        @Override
        public void onError(int errorLevel) throws RemoteException {
          mainHandler.post(() -> completeJobWithError(job, "WELBERA_PRINT_ERROR",
              "Erreur d'impression, code : " + errorLevel));
        }
      });
    } catch (RemoteException e) {
      Log.e(TAG, "RemoteException while printing", e);
      mainHandler.post(() -> completeJobWithError(job, "WELBERA_REMOTE_EXCEPTION", e.getMessage()));
    } catch (Exception e) {
      Log.e(TAG, "Unexpected error while printing", e);
      mainHandler.post(() -> completeJobWithError(job, "WELBERA_PRINT_FAILURE", e.getMessage()));
    }
  }

  /**
   * The identity check against the head ignores a callback for a job that a disconnect or shutdown
   * has already settled and removed.
   */
  private synchronized void completeJobSuccessfully(PrintJob job) {
    if (jobQueue.peek() != job) {
      return;
    }
    job.promise.resolve("PRINT_FINISHED");
    finishCurrentJob();
  }

  /**
   * The disconnect handler passes jobQueue.peek() here itself, so for that path the check always
   * matches.
   */
  private synchronized void completeJobWithError(PrintJob job, String code, String message) {
    if (jobQueue.peek() != job) {
      return;
    }
    job.promise.reject(code, message != null ? message : "Erreur inconnue");
    finishCurrentJob();
  }

  /**
   * Removing the head and then calling processNextJob chains the jobs: each completion starts the
   * next until the queue is empty or the service is gone.
   */
  private synchronized void finishCurrentJob() {
    jobQueue.poll();
    isProcessing = false;
    processNextJob();
  }

  /**
   * Rejects every queued job, including one in flight. Its later printer callback then finds a
   * different head, or null, and is dropped.
   */
  private synchronized void failPendingJobs(String code, String message) {
    while (!jobQueue.isEmpty()) {
      PrintJob job = jobQueue.poll();
      if (job != null) {
        job.promise.reject(code, message);
      }
    }
    isProcessing = false;
  }
  
  /**
   * Vérifie si le service Welbera est connecté et prêt à imprimer
   */
  public synchronized boolean isServiceConnected() {
    return isServiceConnected && deviceService != null;
  }

  /**
   * Clearing the main handler first discards completion posts and any pending reconnect before the
   * queue is rejected. An unbind of a connection that is not registered throws
   * IllegalArgumentException, which is swallowed.
   */
  public synchronized void shutdown() {
    mainHandler.removeCallbacksAndMessages(null);
    if (applicationContext != null) {
      try {
        applicationContext.unbindService(connection);
      } catch (IllegalArgumentException ignored) {
        // ignoré : bind possiblement déjà relâché.
      }
    }
    isBound = false;
    deviceService = null;
    isBinding = false;
    failPendingJobs("WELBERA_SHUTDOWN", "Le service d'impression a été arrêté.");
  }

  /**
   * Holds one request; its promise is settled by whichever path removes the job from the queue.
   */
  private static class PrintJob {
    final String text;
    final String qrData;
    final Promise promise;

    PrintJob(String text, String qrData, Promise promise) {
      this.text = text;
      this.qrData = qrData;
      this.promise = promise;
    }
  }

  /**
   * Android delivers these callbacks on the main thread. They lock the manager because they change
   * the same state as the synchronized methods.
   */
  private final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      Log.d(TAG, "✅ onServiceConnected - Service Welbera connected successfully!");
      synchronized (WelberaPrinterManager.this) {
        deviceService = IDeviceService.Stub.asInterface(service);
        isBinding = false;
        isServiceConnected = true;
        // Starts the head job if one is waiting.
        if (!jobQueue.isEmpty()) {
          Log.d(TAG, "Processing " + jobQueue.size() + " pending jobs");
          processNextJob();
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Log.w(TAG, "⚠️ onServiceDisconnected - Service Welbera disconnected");
      synchronized (WelberaPrinterManager.this) {
        deviceService = null;
        isBinding = false;
        isBound = false;
        isServiceConnected = false;
        // Fails the job in flight. The processNextJob call that follows returns at once because
        // deviceService is now null, so the remaining jobs wait for a reconnect.
        if (isProcessing) {
          completeJobWithError(jobQueue.peek(), "WELBERA_SERVICE_DISCONNECTED",
            "Le service Welbera s'est déconnecté pendant l'impression.");
        }
      }
      
      // Tenter de se reconnecter après 2 secondes
      mainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // bindService returns early if a bind is already in progress or bound, and shutdown
          // removes this callback if it is still pending.
          Log.d(TAG, "Attempting to reconnect to Welbera service...");
          bindService();
        }
      }, 2000);
    }
  };
}
