/*
 * Abstract dispatcher whose k0 passes all its arguments unchanged to j0_2.a_2.a.
 */
package handler;

import ch.c2_2;
import ch.j0_2;
import ch.p1_2;
import ch.q0_2;

public abstract class DelayedDispatcher extends p1_2 implements j0_2 {
  @Override
  public q0_2 k0(
      long timeMillis,
      c2_2 block,
      lg.f_2 context
  ) {
    return j0_2.a_2.a(timeMillis, block, context);
  }
}
