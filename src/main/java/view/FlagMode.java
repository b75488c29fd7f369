/*
 * The three modes a FlagLayout can hold and return from getFlagMode.
 */
package view;

public enum FlagMode {
  ALWAYS,
  LAST,
  FADE
}
