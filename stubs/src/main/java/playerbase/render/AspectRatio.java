/* Stand-in for PlayerBase's AspectRatio: how the picture is fitted (nothing is drawn here). */
package playerbase.render;

public enum AspectRatio {
    AspectRatio_16_9, AspectRatio_4_3, AspectRatio_MATCH_PARENT, AspectRatio_FIT_PARENT, AspectRatio_FILL_PARENT,
    AspectRatio_ORIGIN, AspectRatio_FILL_WIDTH, AspectRatio_FILL_HEIGHT
}
