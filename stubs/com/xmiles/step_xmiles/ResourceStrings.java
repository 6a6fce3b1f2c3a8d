// Stand-in for the host app's ResourceStrings, which can't be had here: it decodes
// nothing and hands each argument back unchanged.
package com.xmiles.step_xmiles;

public class ResourceStrings {

    public static String getString(String value) {
        return value;
    }
}
