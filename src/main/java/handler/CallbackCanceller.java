/*
 * Cancels a posted callback when i() is called, by removing its Runnable from the dispatcher's
 * handler.
 */
package handler;

import ch.c2_2;
import ch.q0_2;

public final class CallbackCanceller implements q0_2 {
  public final HandlerDispatcher holder;
  public final Runnable task;

  public CallbackCanceller(HandlerDispatcher holder, c2_2 task) {
    super();
    this.holder = holder;
    this.task = task;
  }

  @Override
  public void i() {
    holder.handler.removeCallbacks(task);
  }
}
