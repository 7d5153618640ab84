/*
 * Mutable holder for an int and a string, with public fields and no other behavior.
 */
package app.pair;

public class IntStringPair {
  public int number;
  public String text;

  public IntStringPair(int number, String text) {
    this.number = number;
    this.text = text;
  }
}
