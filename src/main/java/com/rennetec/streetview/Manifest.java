/*
 * Exposes one string constant naming the app's custom C2D_MESSAGE permission.
 */
package com.rennetec.streetview;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.rennetec.streetview.permission.C2D_MESSAGE";
    }
}
