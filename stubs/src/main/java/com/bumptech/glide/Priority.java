/* Stand-in for Glide 4's Priority: how urgently a DataFetcher's load is wanted; this stand-in loads every request at
   NORMAL. */
package com.bumptech.glide;

public enum Priority {
    NORMAL
}
