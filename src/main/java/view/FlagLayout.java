package view;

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

  /**
   * Final, so subclasses cannot override it; GONE removes the view from layout too.
   */
  public final void hide() {
    setVisibility(GONE);
  }

  /**
   * Passes a null Context to RelativeLayout, so subclasses need no constructor arguments.
   */
  protected FlagLayout() {
    super(null);
  }
}
