/*
 * Holds an indicator's text and time; toString prints only the text.
 */
package app.gamedetail.view;

public class IndicatorData {
  public String text;
  public Long time;

  @Override
  public String toString() {
    return "indicatorText: " + text;
  }
}
