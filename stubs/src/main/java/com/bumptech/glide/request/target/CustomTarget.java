/* Stand-in for Glide 4's CustomTarget: a Target of a fixed size that must handle onLoadCleared. */
package com.bumptech.glide.request.target;

public abstract class CustomTarget<Z> extends SimpleTarget<Z> {
    public CustomTarget() {
        super();
    }

    public CustomTarget(int width, int height) {
        super(width, height);
    }
}
