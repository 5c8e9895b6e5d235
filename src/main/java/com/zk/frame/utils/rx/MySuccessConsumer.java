package com.zk.frame.utils.rx;

import io.reactivex.functions.Consumer;

/**
 * Success callback of a request unwrapped by RxHelper.handleResult; receives the envelope's data.
 */
public abstract class MySuccessConsumer<T> implements Consumer<T> {
}
