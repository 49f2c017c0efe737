package unnamed;

/**
 * Abstract and holding only static constants, so it is never instantiated directly.
 */
public abstract class AndroidWidgetClasses {
  public static final du menuItemType = new du("android.view.MenuItem");

  public static final aw kindZero = new aw(0);
  public static final du listViewType = new du("android.widget.ListView");
  public static final aw kindTwo = new aw(2);
  public static final du radioGroupType = new du("android.widget.RadioGroup");
  public static final aw kindOne = new aw(1);
  public static final jg helper = new jg();
}
