/*
 * Unchecked exception that carries a server's error text through the Rx error channel.
 */
package com.zk.frame.utils.rx;

/**
 * A server answer with a code other than 0; the message is the server's msg, which
 * MyErrorConsumer shows as it is.
 */
public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
