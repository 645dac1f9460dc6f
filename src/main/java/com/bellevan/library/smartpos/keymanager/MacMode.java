/*
 * Integer codes for MAC modes; the values are not consecutive.
 */
package com.bellevan.library.smartpos.keymanager;

public interface MacMode {
    int MAC_MODE_9797_1_M2 = 1;
    int MAC_MODE_9797_1_M1 = 2;
    int MAC_MODE_ISO16609 = 6;
}
