/*
 * Mutable int pair; the ad adapter posts instances of it as EventBus events.
 */
package app.coord;

public class Point {
  public int x, y;

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
