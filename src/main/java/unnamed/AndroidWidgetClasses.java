/*
 * Shared constants: framework class descriptors for MenuItem, ListView and RadioGroup, three aw
 * instances built with 0, 2 and 1, and one jg instance.
 */
package unnamed;

public abstract class AndroidWidgetClasses {
  public static final FrameworkClass menuItemType = new FrameworkClass("android.view.MenuItem");

  public static final aw kindZero = new aw(0);
  public static final FrameworkClass listViewType = new FrameworkClass("android.widget.ListView");
  public static final aw kindTwo = new aw(2);
  public static final FrameworkClass radioGroupType = new FrameworkClass("android.widget.RadioGroup");
  public static final aw kindOne = new aw(1);
  public static final jg helper = new jg();
}
