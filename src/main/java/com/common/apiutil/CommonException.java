package com.common.apiutil;

/**
 * Error reported by the terminal's SDK calls. The description is the message it was made with.
 */
public class CommonException extends Exception {
    public CommonException(String description) {
        super(description);
    }

    public String getDescription() {
        return getMessage();
    }
}
