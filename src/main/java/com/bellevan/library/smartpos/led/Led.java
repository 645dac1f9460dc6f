/*
 * Drives the device LEDs, the card-reader LEDs and an LED ring through a bound service. Each
 * method looks up the service manager for the stored context, turns its LED binder into an ILED
 * and forwards one request, returning the service's code. A missing manager or LED binder gives
 * -536674303. The on/off methods pack booleans into bitmasks first. Any Exception is caught: the
 * three bitmask methods then return -536674302 and the other methods -1. Only ledStatus checks the
 * F100 model.
 */
package com.bellevan.library.smartpos.led;

import android.content.Context;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.led.ILED;
import com.bellevan.apiservice.aidl.led.LedConfig;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import java.util.List;

public class Led {
    /*------Device Led status begens------*/
    private static final int LED_RED = 1;
    private static final int LED_YELLOW = 2;
    private static final int LED_GREEN = 4;
    private static final int LED_BLUE = 8;
    /**
     * Context kept from creation and used for every service-manager lookup; the LED binder is
     * fetched anew on each call.
     */
    Context context;
    private static Led instance;

    private Led(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the service manager check fails. Otherwise it returns the single instance,
     * which keeps the context from its first successful call. The class lock stops concurrent
     * first calls from creating two.
     */
    public static Led getInstance(Context context) {
        synchronized (Led.class) {
            if (!ServiceManager.checkServiceManager(context)) return null;
            if (instance == null) {
                instance = new Led(context);
            }
            return instance;
        }
    }

    /**
     * Controls the status of the device LED
     *
     * @param isRedOn    Red light
     * @param isYellowOn Yellow light
     * @param isGreenOn  Green light
     * @param isBlueOn   Blue light
     */
    public int ledStatus(boolean isRedOn, boolean isYellowOn, boolean isGreenOn, boolean isBlueOn) {
        // Bitmask built from the four LED constants. For example, red and green on gives 1 | 4 =
        // 5, and all off gives 0.
        int ledType = 0;
        if (isRedOn) {
            ledType |= LED_RED;
        }

        // Red is already folded in, but on the F100 model nothing is sent and 21 is returned.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            if (isYellowOn) {
                ledType |= LED_YELLOW;
            }

            if (isGreenOn) {
                ledType |= LED_GREEN;
            }

            if (isBlueOn) {
                ledType |= LED_BLUE;
            }

            // One call sets all four lights, so any bit left at 0 is sent as off.
            return led.ledControl(ledType);
        } catch (Exception e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /*-------Device Led status ends-------*/

    /*---------Reader Led status begins----------*/

    /**
     * @param readerType 1: Master card 2: SAM card 3: both Master card and SAM card
     * @param isLedOn    Red light
     * @param isGreenOn  Green light
     * @param isBlueOn   Blue light
     */
    public int readerLedStatus(int readerType, boolean isLedOn, boolean isGreenOn, boolean isBlueOn) {
        // Reader lights use two bit groups. Bit 1 of readerType selects the low group (red 1,
        // green 4, blue 8), bit 2 selects the high group (red 16, green 64, blue 128), and 3
        // selects both. For example, readerType 3 with red and blue on gives 1 | 8 | 16 | 128 =
        // 153. Bits 2 and 32 are never set here.
        int ledType = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            // readerType is checked only after the service manager lookup, so a missing manager
            // returns -536674303 even for a bad type. Any value other than 1, 2 or 3 returns 1.
            if (readerType != 1 && readerType != 2 && readerType != 3) {
                return 1;
            }

            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }

            if ((readerType & 1) == 1) {
                if (isLedOn) {
                    // Assignment and OR give the same value here, since ledType is still 0.
                    ledType = 1;
                }

                if (isGreenOn) {
                    ledType |= 4;
                }

                if (isBlueOn) {
                    ledType |= 8;
                }
            }

            if ((readerType & 2) == 2) {
                if (isLedOn) {
                    ledType |= 16;
                }

                if (isGreenOn) {
                    ledType |= 64;
                }

                if (isBlueOn) {
                    ledType |= 128;
                }
            }


            return led.readerLedControl(ledType);
        } catch (Exception e) {
            e.printStackTrace();
            return -536674302;
        }
    }


    /*  The entire ribbon light controls and restores the default state  */

    /**
     * Ribbon light control
     */
    public int tapeLampOn(LedConfig cfg, int repeatCount) {
        // cfg and repeatCount go to the service without checks in this class. An exception yields
        // -1 here, not -536674302.
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            return led.ledRingTurnOn(cfg, repeatCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Turns the ring off, with the same lookup and error codes as tapeLampOn.
     */
    public int tapeLampOff() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            return led.ledRingTurnOff();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


     /*  Breathing lights control  */

    /**
     * @param cfgList Led control parameters。
     * @param startAngle Breathing light on point
     * @param orderType For details, refer to LedConfig.LED_LOOP_ORDER or LedConfig.LED_LOOP_REVERSE_ORDER
     * @param delay Time consuming for breathing effect
     * @param loopCount Number of breathing effect loops
     */
    public int breathOn(List<LedConfig> cfgList, int startAngle, int orderType, int delay, long loopCount) {
        // All five arguments, cfgList included, are forwarded without checks in this class. An
        // exception yields -1.
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            return led.ledBreathOn(cfgList, startAngle, orderType, delay, loopCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @param cfgList Led control parameters
     * @param startAngle Breathing light on point
     * @param orderType For details, refer to LedConfig.LED_LOOP_ORDER or LedConfig.LED_LOOP_REVERSE_ORDER
     * @param loopCount Number of breathing effect loops
     */
    public int marqueeOn(List<LedConfig> cfgList, int startAngle, int orderType, long loopCount) {
        // Forwards like breathOn but has no delay argument, and also returns -1 on an exception.
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            return led.ledMarqueeOn(cfgList, startAngle, orderType, loopCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Asks the service to restore its default LED state, with the same error codes as the ring
     * methods.
     */
    public int ledDefault() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            return led.ledDefault();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * @param cardType Board card type
     * @param ledNum Card flashing light name
     * @param loopTime The number of flashes
     * @param delayTime Flashing time
     */
    public int ledCardIndicator(int cardType, int ledNum, int loopTime, int delayTime) {
        // The four values are passed through unchecked. An exception yields -1.
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            return led.ledCardIndicator(cardType, ledNum, loopTime, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int ledPartsStatus(boolean isRedOn, boolean isYellowOn, boolean isGreenOn, boolean isBlueOn) {
        // Uses the same bit layout as ledStatus (red 1, yellow 2, green 4, blue 8; yellow and blue
        // give 10). The mask goes to ledControlParts instead, and there is no F100 check.
        int ledType = 0;
        if (isRedOn) {
            ledType |= 1;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            ILED led = ILED.Stub.asInterface(serviceManager.getLed());
            if (led == null) {
                return -536674303;
            }
            if (isYellowOn) {
                ledType |= 2;
            }

            if (isGreenOn) {
                ledType |= 4;
            }

            if (isBlueOn) {
                ledType |= 8;
            }

            return led.ledControlParts(ledType);
        } catch (Exception e) {
            e.printStackTrace();
            return -536674302;
        }
    }
}
