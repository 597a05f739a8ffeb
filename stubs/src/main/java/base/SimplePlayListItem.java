/* Stand-in for the media player library's SimplePlayListItem: a play list item played by its URL from
   its start position. */
package base;

public class SimplePlayListItem extends BasePlayListItem {
}
