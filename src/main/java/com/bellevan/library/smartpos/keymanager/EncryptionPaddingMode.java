/*
 * Integer codes for encryption padding modes; the values are not consecutive.
 */
package com.bellevan.library.smartpos.keymanager;

public interface EncryptionPaddingMode {
    int PADDING_MODE_NONE = 1;
    int PADDING_MODE_9797_1_M2 = 2;
    int PADDING_MODE_PKCS5 = 4;
    int PADDING_MODE_DEK_P = 17;
}
