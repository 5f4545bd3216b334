/*
 * Declares a class whose constructor keeps none of its arguments.
 */
package cn.thinkingdata.analytics.g;

import cn.thinkingdata.analytics.f.b;

import java.util.HashMap;

public class a_2 {

    static {
        new HashMap<>();
    }

    public a_2(String userUUID, b config) {
    }
}
