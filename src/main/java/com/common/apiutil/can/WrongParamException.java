package com.common.apiutil.can;

import com.common.apiutil.CommonException;

/**
 * The CAN backend refused an argument.
 */
public class WrongParamException extends CommonException {
    public WrongParamException(String description) {
        super(description);
    }
}
