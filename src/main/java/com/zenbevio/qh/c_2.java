/*
 * Exposes one static method that takes a Context and does nothing.
 */
package com.zenbevio.qh;

import android.content.Context;

public class c_2 {

    public static void c(Context context) {
    }
}
