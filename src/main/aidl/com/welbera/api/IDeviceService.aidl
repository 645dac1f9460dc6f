package com.welbera.api;

/** The Welbera device service: hands out the printer's binder. */
interface IDeviceService {
    IBinder getPrinter();
}
