/*
 * Wraps an optional IOException as an ASDKException with a message.
 */
package com.valsaro.exceptionhandlersdk.exception.io

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import java.io.IOException

/**
 * Passing null explicitly replaces the default message with null.
 */
class SDKIOException(exception: IOException?, message: String? = "An error has occurred") :
    ASDKException(message, exception)
