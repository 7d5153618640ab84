/*
 * Mutable holder for a string and an int, with public fields and no other behavior.
 */
package app.pair;

public class StringIntPair {
  public String text;
  public int number;

  public StringIntPair(String text, int number) {
    this.text = text;
    this.number = number;
  }
}
