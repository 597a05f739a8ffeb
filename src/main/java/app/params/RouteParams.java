/*
 * Holds route data as four mutable fields: a url, a title and optional start and end positions.
 * Each field is null until its setter runs. The getters return whatever was stored, with no
 * defaults and no check that start comes before end.
 */
package app.params;

import org.jetbrains.annotations.Nullable;

public final class RouteParams {

    @Nullable
    private String url;

    /**
     * The positions are boxed Integers, so an unset position reads as null rather than 0.
     */
    @Nullable
    private Integer startPosition;

    @Nullable
    private Integer endPosition;

    @Nullable
    private String title;

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final Integer getStartPosition() {
        return this.startPosition;
    }

    @Nullable
    public final Integer getEndPosition() {
        return this.endPosition;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setStartPosition(@Nullable Integer startPosition) {
        this.startPosition = startPosition;
    }

    public final void setEndPosition(@Nullable Integer endPosition) {
        this.endPosition = endPosition;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

}
