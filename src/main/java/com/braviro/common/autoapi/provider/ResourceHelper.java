/*
 * Resolves layout and view ids, either from a given int or by looking a name up in the app
 * package's resources.
 */
package com.braviro.common.autoapi.provider;

import android.content.Context;

public class ResourceHelper {
    public static int getLayoutValue(Context context, int layoutValue, String layoutName){
        // A positive value wins, and 0 or less falls back to the name. For example, (0,
        // "R.layout.main") looks up "main".
        return layoutValue<=0?getLayoutValueByName(context,layoutName):layoutValue;
    }

    public static  int getLayoutValueByName(Context context,String layoutName) {
        String name = layoutName.replace("R.layout.","");
        // getIdentifier returns 0 when no such resource exists in the context's package.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
    public static int getIdValueByName(Context context,String idName){
        String name = idName.replace("R.id.","");
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
