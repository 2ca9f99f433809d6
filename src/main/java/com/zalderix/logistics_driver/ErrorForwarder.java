/*
 * Passes each RxJava error to an AuthCallback through onError with code 0, wrapping it in a
 * RuntimeException that keeps the original message and cause.
 */
package com.zalderix.logistics_driver;

import com.lorlatro.third.sdk.weixin.AuthCallback;

import io.reactivex.functions.Consumer;

class ErrorForwarder implements Consumer<Throwable> {
   final AuthCallback callback;
   final Application application;

   ErrorForwarder(Application application, AuthCallback callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public void accept(Throwable throwable) {
      callback.onError(0, new RuntimeException(throwable.getMessage(), throwable));
   }
}
