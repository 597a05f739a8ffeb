/* Stand-in for Glide 4's Options: the options of a request handed to a ModelLoader. This stand-in's requests carry
   none of their own, so loaders get an empty set. */
package com.bumptech.glide.load;

public final class Options {
}
