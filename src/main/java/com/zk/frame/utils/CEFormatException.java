/*
 * An IOException subtype that carries only the message passed to it.
 */
package com.zk.frame.utils;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String ex) {
	super(ex);
    }
}
