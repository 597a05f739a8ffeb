/* Stand-in for Glide 4's Transition: how a loaded resource replaces the current one (this stand-in passes none). */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
