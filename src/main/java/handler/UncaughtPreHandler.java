/*
 * Forwards an exception it receives to the thread pre-handler, but only on Android versions before
 * P. That handler comes from Thread's getUncaughtExceptionPreHandler, which is found by
 * reflection. The lookup runs on first use, and its result is cached in a volatile field for later
 * calls, even when that result is null.
 */
package handler;

import android.os.Build;

import ch.y_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * @see Thread.getUncaughtExceptionPreHandler
 */
public final class UncaughtPreHandler extends lg.a_2 implements y_2 {
  private volatile Object _preHandler = this;

  public UncaughtPreHandler() {
    super(y_2.a_2.a);
  }

  @Override
  public void h(lg.f_2 context, Throwable t)
      throws IllegalAccessException, InvocationTargetException {
    // On P and later this method does nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      Method method;
      Object res;
      method = __preHandler(_preHandler, this);
      // A null receiver is valid because the lookup keeps only static methods; when the method is
      // null, no call is made.
      res = method == null ? null : method.invoke(null);
      // A null result, or one that is not a handler, is ignored, so the exception is not
      // forwarded.
      if (res instanceof Thread.UncaughtExceptionHandler) {
        ((Thread.UncaughtExceptionHandler) res).uncaughtException(Thread.currentThread(), t);
      }
    }
  }

  // The field holds itself until the lookup has run; afterwards the cached result (possibly null).
  private Method __preHandler(Object obj, UncaughtPreHandler self) {
    if (obj != self) {
      return (Method) obj;
    }
    Method method;
    Method method1;
    try {
      method = Thread.class
          .getDeclaredMethod("getUncaughtExceptionPreHandler");
      // A method that is not both public and static is cached as null and never invoked.
      method1 = Modifier.isPublic(method.getModifiers())
          && Modifier.isStatic(method.getModifiers()) ? method : null;
    } catch (Throwable throwable) {
      method1 = null;
    }
    self._preHandler = method1;
    return method1;
  }
}
