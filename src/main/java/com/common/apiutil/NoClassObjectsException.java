package com.common.apiutil;

/**
 * The backend's class or object could not be had (its service or package is absent), so a call
 * through reflection had nothing to run on.
 */
public class NoClassObjectsException extends CommonException {
    public NoClassObjectsException() {
        super("backend class or object not found");
    }
}
