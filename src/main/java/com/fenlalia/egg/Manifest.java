/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.fenlalia.egg;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.fenlalia.egg.openadsdk.permission.TT_PANGOLIN";

    }
}
