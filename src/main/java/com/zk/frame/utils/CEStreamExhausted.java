/*
 * An IOException subtype with no message, fields or constructors of its own.
 */
package com.zk.frame.utils;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
