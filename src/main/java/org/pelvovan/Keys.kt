/*
 * Intent and bundle keys that MenuActivity and App.Intents read or write.
 */
package org.pelvovan

object Keys {
    const val MENU_ID = "menu_id"
    const val TOOLBAR_TITLE = "toolbar_title"
    const val SHOW_MAP = "show_map"
    const val DEEP_RESTAURANT_ID = "deep_restaurant_id"
    const val IS_ROOT = "is_root"
}
