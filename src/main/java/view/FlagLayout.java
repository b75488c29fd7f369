/*
 * Abstract RelativeLayout base that stores a FlagMode and a flip setting for subclasses, which
 * provide refresh(). hide() sets visibility to GONE, so the view no longer takes up layout space.
 */
package view;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class FlagLayout extends RelativeLayout {
  public FlagMode flagMode;
  public boolean flipAble;

  public FlagMode getFlagMode() {
    return flagMode;
  }

  public void setFlagMode(FlagMode flagMode) {
    this.flagMode = flagMode;
  }

  public void setFlipAble(boolean flipAble) {
    this.flipAble = flipAble;
  }

  public abstract void refresh();

  public final void hide() {
    setVisibility(GONE);
  }

  /**
   * Passes the subclass's Context on to RelativeLayout.
   */
  protected FlagLayout(Context context) {
    super(context);
  }
}
