// Stand-in for photo_manager's OrderByCond: a sort column and its direction.
package com.fluttercandies.photo_manager.core.entity.filter;

public class OrderByCond {
    /** Column. */
    public final String a;
    /** Ascending. */
    public final boolean b;

    public OrderByCond(String column, boolean asc) {
        this.a = column;
        this.b = asc;
    }
}
