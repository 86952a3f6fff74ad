/*
 * Keeps one shared, mutable name, starting as "Java", in the INSTANCE singleton, so a setName call
 * is seen by every later getName caller.
 */
package unnamed;

public class NameHolder {
  public static final NameHolder INSTANCE = new NameHolder();

  public static NameHolder getInstance() {
    return INSTANCE;
  }

  public String name = "Java";

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
