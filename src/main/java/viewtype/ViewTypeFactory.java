package viewtype;

/**
 * The base of the factories that give each list model its view type (the id of the layout the
 * model is shown with).
 */
public class ViewTypeFactory {
}
