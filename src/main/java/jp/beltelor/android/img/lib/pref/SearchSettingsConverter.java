/*
 * Converts each Google search filter enum (size, color, type, last update, aspect ratio, file
 * type, usage rights) into a menu item id and a display string id, and turns a picked menu item id
 * back into its enum. The methods for each filter come in threes: the ToMenuId method picks the
 * menu item for the current value, the ToStringResId method gives its label, and the menuIdTo
 * method reads the user's choice. Every method presets a fallback and overrides it in a switch, so
 * a constant or id without a case quietly keeps the fallback. A new constant in one of these enums
 * therefore needs a case in all three methods for that filter.
 */
package jp.beltelor.android.img.lib.pref;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;

public class SearchSettingsConverter {
    private SearchSettingsConverter() {
    }


    /**
     * Gives the menu item id for size. The ANY id is preset, so a constant with no case still
     * yields a valid id instead of zero. A null size throws NullPointerException, because a switch
     * on an enum reads its ordinal first.
     */
    public static int sizeToMenuId(GoogleSearchSettings.Size size) {
        int menuId = R.id.search_setting_size_any;
        switch (size) {
            case ANY:
                menuId = R.id.search_setting_size_any;
                break;
            case LARGE:
                menuId = R.id.search_setting_size_large;
                break;
            case MEDIUM:
                menuId = R.id.search_setting_size_medium;
                break;
            case ICON:
                menuId = R.id.search_setting_size_icon;
                break;
            case LT_QSVGA:
                menuId = R.id.search_setting_size_lt_qsvga;
                break;
            case LT_VGA:
                menuId = R.id.search_setting_size_lt_vga;
                break;
            case LT_SVGA:
                menuId = R.id.search_setting_size_lt_svga;
                break;
            // LT_XVGA pairs with ids spelled lt_xga. menuIdToSize maps that id back to LT_XVGA, so
            // the pair still round-trips.
            case LT_XVGA:
                menuId = R.id.search_setting_size_lt_xga;
                break;
            case LT_2MP:
                menuId = R.id.search_setting_size_lt_2mp;
                break;
            case LT_4MP:
                menuId = R.id.search_setting_size_lt_4mp;
                break;
            case LT_6MP:
                menuId = R.id.search_setting_size_lt_6mp;
                break;
            case LT_8MP:
                menuId = R.id.search_setting_size_lt_8mp;
                break;
            case LT_10MP:
                menuId = R.id.search_setting_size_lt_10mp;
                break;
            case LT_12MP:
                menuId = R.id.search_setting_size_lt_12mp;
                break;
            case LT_15MP:
                menuId = R.id.search_setting_size_lt_15mp;
                break;
            case LT_20MP:
                menuId = R.id.search_setting_size_lt_20mp;
                break;
            case LT_40MP:
                menuId = R.id.search_setting_size_lt_40mp;
                break;
            case LT_70MP:
                menuId = R.id.search_setting_size_lt_70mp;
                break;
        }
        return menuId;
    }

    /**
     * Same case list as sizeToMenuId, but yields string resource ids for labels. The two lists
     * must stay in step, or a selected menu item and the label shown for it will disagree. A null
     * size throws NullPointerException, as in sizeToMenuId.
     */
    public static int sizeToStringResId(GoogleSearchSettings.Size size) {
        int resId = R.string.search_setting_size_any;
        switch (size) {
            case ANY:
                resId = R.string.search_setting_size_any;
                break;
            case LARGE:
                resId = R.string.search_setting_size_large;
                break;
            case MEDIUM:
                resId = R.string.search_setting_size_medium;
                break;
            case ICON:
                resId = R.string.search_setting_size_icon;
                break;
            case LT_QSVGA:
                resId = R.string.search_setting_size_lt_qsvga;
                break;
            case LT_VGA:
                resId = R.string.search_setting_size_lt_vga;
                break;
            case LT_SVGA:
                resId = R.string.search_setting_size_lt_svga;
                break;
            case LT_XVGA:
                // The lt_xga string is the label for LT_XVGA, matching the lt_xga menu id used in
                // sizeToMenuId.
                resId = R.string.search_setting_size_lt_xga;
                break;
            case LT_2MP:
                resId = R.string.search_setting_size_lt_2mp;
                break;
            case LT_4MP:
                resId = R.string.search_setting_size_lt_4mp;
                break;
            case LT_6MP:
                resId = R.string.search_setting_size_lt_6mp;
                break;
            case LT_8MP:
                resId = R.string.search_setting_size_lt_8mp;
                break;
            case LT_10MP:
                resId = R.string.search_setting_size_lt_10mp;
                break;
            case LT_12MP:
                resId = R.string.search_setting_size_lt_12mp;
                break;
            case LT_15MP:
                resId = R.string.search_setting_size_lt_15mp;
                break;
            case LT_20MP:
                resId = R.string.search_setting_size_lt_20mp;
                break;
            case LT_40MP:
                resId = R.string.search_setting_size_lt_40mp;
                break;
            case LT_70MP:
                resId = R.string.search_setting_size_lt_70mp;
                break;
        }
        return resId;
    }

    /**
     * Inverse of sizeToMenuId: for each size with a case there, menuIdToSize(sizeToMenuId(s))
     * returns s. For example, the lt_2mp item id gives LT_2MP. Any id outside this group,
     * including ids from other filter menus, yields ANY, so the result cannot tell an unrelated id
     * apart from the ANY item.
     */
    public static GoogleSearchSettings.Size menuIdToSize(int menuId) {
        GoogleSearchSettings.Size size = GoogleSearchSettings.Size.ANY;
        switch (menuId) {
            case R.id.search_setting_size_any:
                size = GoogleSearchSettings.Size.ANY;
                break;
            case R.id.search_setting_size_large:
                size = GoogleSearchSettings.Size.LARGE;
                break;
            case R.id.search_setting_size_medium:
                size = GoogleSearchSettings.Size.MEDIUM;
                break;
            case R.id.search_setting_size_icon:
                size = GoogleSearchSettings.Size.ICON;
                break;
            case R.id.search_setting_size_lt_qsvga:
                size = GoogleSearchSettings.Size.LT_QSVGA;
                break;
            case R.id.search_setting_size_lt_vga:
                size = GoogleSearchSettings.Size.LT_VGA;
                break;
            case R.id.search_setting_size_lt_svga:
                size = GoogleSearchSettings.Size.LT_SVGA;
                break;
            case R.id.search_setting_size_lt_xga:
                size = GoogleSearchSettings.Size.LT_XVGA;
                break;
            case R.id.search_setting_size_lt_2mp:
                size = GoogleSearchSettings.Size.LT_2MP;
                break;
            case R.id.search_setting_size_lt_4mp:
                size = GoogleSearchSettings.Size.LT_4MP;
                break;
            case R.id.search_setting_size_lt_6mp:
                size = GoogleSearchSettings.Size.LT_6MP;
                break;
            case R.id.search_setting_size_lt_8mp:
                size = GoogleSearchSettings.Size.LT_8MP;
                break;
            case R.id.search_setting_size_lt_10mp:
                size = GoogleSearchSettings.Size.LT_10MP;
                break;
            case R.id.search_setting_size_lt_12mp:
                size = GoogleSearchSettings.Size.LT_12MP;
                break;
            case R.id.search_setting_size_lt_15mp:
                size = GoogleSearchSettings.Size.LT_15MP;
                break;
            case R.id.search_setting_size_lt_20mp:
                size = GoogleSearchSettings.Size.LT_20MP;
                break;
            case R.id.search_setting_size_lt_40mp:
                size = GoogleSearchSettings.Size.LT_40MP;
                break;
            case R.id.search_setting_size_lt_70mp:
                size = GoogleSearchSettings.Size.LT_70MP;
                break;
        }
        return size;
    }


    /**
     * Gives the menu item id for color, with the ANY id preset for a constant that has no case. A
     * null color throws NullPointerException at the switch.
     */
    public static int colorToMenuId(GoogleSearchSettings.Color color) {
        int menuId = R.id.search_setting_color_any;
        switch (color) {
            case ANY:
                menuId = R.id.search_setting_color_any;
                break;
            // FULL_COLOR maps to the id named color_full, not color_full_color. menuIdToColor maps
            // it back the same way.
            case FULL_COLOR:
                menuId = R.id.search_setting_color_full;
                break;
            case BLACK_AND_WHITE:
                menuId = R.id.search_setting_color_black_and_white;
                break;
            case TRANSPARENT:
                menuId = R.id.search_setting_color_transparent;
                break;
            case RED:
                menuId = R.id.search_setting_color_red;
                break;
            case ORANGE:
                menuId = R.id.search_setting_color_orange;
                break;
            case YELLOW:
                menuId = R.id.search_setting_color_yellow;
                break;
            case GREEN:
                menuId = R.id.search_setting_color_green;
                break;
            case TEAL:
                menuId = R.id.search_setting_color_teal;
                break;
            case BLUE:
                menuId = R.id.search_setting_color_blue;
                break;
            case PURPLE:
                menuId = R.id.search_setting_color_purple;
                break;
            case PINK:
                menuId = R.id.search_setting_color_pink;
                break;
            case WHITE:
                menuId = R.id.search_setting_color_white;
                break;
            case GRAY:
                menuId = R.id.search_setting_color_gray;
                break;
            case BLACK:
                menuId = R.id.search_setting_color_black;
                break;
            case BROWN:
                menuId = R.id.search_setting_color_brown;
                break;
        }
        return menuId;
    }

    /**
     * Gives label string ids using the same case list as colorToMenuId. The ANY label is the
     * fallback, and a null color throws NullPointerException.
     */
    public static int colorToStringResId(GoogleSearchSettings.Color color) {
        int resId = R.string.search_setting_color_any;
        switch (color) {
            case ANY:
                resId = R.string.search_setting_color_any;
                break;
            case FULL_COLOR:
                resId = R.string.search_setting_color_full;
                break;
            case BLACK_AND_WHITE:
                resId = R.string.search_setting_color_black_and_white;
                break;
            case TRANSPARENT:
                resId = R.string.search_setting_color_transparent;
                break;
            case RED:
                resId = R.string.search_setting_color_red;
                break;
            case ORANGE:
                resId = R.string.search_setting_color_orange;
                break;
            case YELLOW:
                resId = R.string.search_setting_color_yellow;
                break;
            case GREEN:
                resId = R.string.search_setting_color_green;
                break;
            case TEAL:
                resId = R.string.search_setting_color_teal;
                break;
            case BLUE:
                resId = R.string.search_setting_color_blue;
                break;
            case PURPLE:
                resId = R.string.search_setting_color_purple;
                break;
            case PINK:
                resId = R.string.search_setting_color_pink;
                break;
            case WHITE:
                resId = R.string.search_setting_color_white;
                break;
            case GRAY:
                resId = R.string.search_setting_color_gray;
                break;
            case BLACK:
                resId = R.string.search_setting_color_black;
                break;
            case BROWN:
                resId = R.string.search_setting_color_brown;
                break;
        }
        return resId;
    }

    /**
     * Inverse of colorToMenuId: each color id in the cases maps back to the constant it came from.
     * For example, the color_teal id gives TEAL. Ids that belong to no case, such as a size or
     * type item, give ANY.
     */
    public static GoogleSearchSettings.Color menuIdToColor(int menuId) {
        GoogleSearchSettings.Color color = GoogleSearchSettings.Color.ANY;
        switch (menuId) {
            case R.id.search_setting_color_any:
                color = GoogleSearchSettings.Color.ANY;
                break;
            case R.id.search_setting_color_full:
                color = GoogleSearchSettings.Color.FULL_COLOR;
                break;
            case R.id.search_setting_color_black_and_white:
                color = GoogleSearchSettings.Color.BLACK_AND_WHITE;
                break;
            case R.id.search_setting_color_transparent:
                color = GoogleSearchSettings.Color.TRANSPARENT;
                break;
            case R.id.search_setting_color_red:
                color = GoogleSearchSettings.Color.RED;
                break;
            case R.id.search_setting_color_orange:
                color = GoogleSearchSettings.Color.ORANGE;
                break;
            case R.id.search_setting_color_yellow:
                color = GoogleSearchSettings.Color.YELLOW;
                break;
            case R.id.search_setting_color_green:
                color = GoogleSearchSettings.Color.GREEN;
                break;
            case R.id.search_setting_color_teal:
                color = GoogleSearchSettings.Color.TEAL;
                break;
            case R.id.search_setting_color_blue:
                color = GoogleSearchSettings.Color.BLUE;
                break;
            case R.id.search_setting_color_purple:
                color = GoogleSearchSettings.Color.PURPLE;
                break;
            case R.id.search_setting_color_pink:
                color = GoogleSearchSettings.Color.PINK;
                break;
            case R.id.search_setting_color_white:
                color = GoogleSearchSettings.Color.WHITE;
                break;
            case R.id.search_setting_color_gray:
                color = GoogleSearchSettings.Color.GRAY;
                break;
            case R.id.search_setting_color_black:
                color = GoogleSearchSettings.Color.BLACK;
                break;
            case R.id.search_setting_color_brown:
                color = GoogleSearchSettings.Color.BROWN;
                break;
        }
        return color;
    }


    /**
     * Gives the menu item id for type, with the ANY id preset. A null type throws
     * NullPointerException at the switch.
     */
    public static int typeToMenuId(GoogleSearchSettings.Type type) {
        int menuId = R.id.search_setting_type_any;
        switch (type) {
            case ANY:
                menuId = R.id.search_setting_type_any;
                break;
            case FACE:
                menuId = R.id.search_setting_type_face;
                break;
            case PHOTO:
                menuId = R.id.search_setting_type_photo;
                break;
            case CLIPART:
                menuId = R.id.search_setting_type_clipart;
                break;
            case LINEART:
                menuId = R.id.search_setting_type_lineart;
                break;
            case ANIMATED:
                menuId = R.id.search_setting_type_animated;
                break;
        }
        return menuId;
    }

    /**
     * Gives the label string id for type using the same cases as typeToMenuId, with the ANY label
     * as the fallback.
     */
    public static int typeToStringResId(GoogleSearchSettings.Type type) {
        int resId = R.string.search_setting_type_any;
        switch (type) {
            case ANY:
                resId = R.string.search_setting_type_any;
                break;
            case FACE:
                resId = R.string.search_setting_type_face;
                break;
            case PHOTO:
                resId = R.string.search_setting_type_photo;
                break;
            case CLIPART:
                resId = R.string.search_setting_type_clipart;
                break;
            case LINEART:
                // The string is spelled line_art, while the menu ids in typeToMenuId and
                // menuIdToType are spelled lineart. Keep each spelling with its own resource kind.
                resId = R.string.search_setting_type_line_art;
                break;
            case ANIMATED:
                resId = R.string.search_setting_type_animated;
                break;
        }
        return resId;
    }

    /**
     * Inverse of typeToMenuId. For example, the type_lineart id gives LINEART, and any id without
     * a case gives ANY.
     */
    public static GoogleSearchSettings.Type menuIdToType(int menuId) {
        GoogleSearchSettings.Type type = GoogleSearchSettings.Type.ANY;
        switch (menuId) {
            case R.id.search_setting_type_any:
                type = GoogleSearchSettings.Type.ANY;
                break;
            case R.id.search_setting_type_face:
                type = GoogleSearchSettings.Type.FACE;
                break;
            case R.id.search_setting_type_photo:
                type = GoogleSearchSettings.Type.PHOTO;
                break;
            case R.id.search_setting_type_clipart:
                type = GoogleSearchSettings.Type.CLIPART;
                break;
            case R.id.search_setting_type_lineart:
                type = GoogleSearchSettings.Type.LINEART;
                break;
            case R.id.search_setting_type_animated:
                type = GoogleSearchSettings.Type.ANIMATED;
                break;
        }
        return type;
    }

    /**
     * Gives the menu item id for lastUpdate, with the ANY id preset. A null lastUpdate throws
     * NullPointerException at the switch.
     */
    public static int lastUpdateToMenuId(GoogleSearchSettings.LastUpdate lastUpdate) {
        int menuId = R.id.search_setting_last_update_any;
        switch (lastUpdate) {
            case ANY:
                menuId = R.id.search_setting_last_update_any;
                break;
            case DAY:
                menuId = R.id.search_setting_last_update_day;
                break;
            case WEEK:
                menuId = R.id.search_setting_last_update_week;
                break;
            case MONTH:
                menuId = R.id.search_setting_last_update_month;
                break;
            case YEAR:
                menuId = R.id.search_setting_last_update_year;
                break;
        }
        return menuId;
    }

    /**
     * Each of the five cases sets a last_update label. The preset value is returned only for a
     * constant that has no case here.
     */
    public static int lastUpdateToStringResId(GoogleSearchSettings.LastUpdate lastUpdate) {
        int resId = R.string.search_setting_type_any;
        switch (lastUpdate) {
            case ANY:
                resId = R.string.search_setting_last_update_any;
                break;
            case DAY:
                resId = R.string.search_setting_last_update_day;
                break;
            case WEEK:
                resId = R.string.search_setting_last_update_week;
                break;
            case MONTH:
                resId = R.string.search_setting_last_update_month;
                break;
            case YEAR:
                resId = R.string.search_setting_last_update_year;
                break;
        }
        return resId;
    }

    /**
     * Inverse of lastUpdateToMenuId. For example, the last_update_week id gives WEEK, and an id
     * without a case gives ANY.
     */
    public static GoogleSearchSettings.LastUpdate menuIdToLastUpdate(int menuId) {
        GoogleSearchSettings.LastUpdate lastUpdate = GoogleSearchSettings.LastUpdate.ANY;
        switch (menuId) {
            case R.id.search_setting_last_update_any:
                lastUpdate = GoogleSearchSettings.LastUpdate.ANY;
                break;
            case R.id.search_setting_last_update_day:
                lastUpdate = GoogleSearchSettings.LastUpdate.DAY;
                break;
            case R.id.search_setting_last_update_week:
                lastUpdate = GoogleSearchSettings.LastUpdate.WEEK;
                break;
            case R.id.search_setting_last_update_month:
                lastUpdate = GoogleSearchSettings.LastUpdate.MONTH;
                break;
            case R.id.search_setting_last_update_year:
                lastUpdate = GoogleSearchSettings.LastUpdate.YEAR;
                break;
        }
        return lastUpdate;
    }


    /**
     * Gives the menu item id for aspectRatio using ids spelled aspect rather than aspect_ratio.
     * The ANY id is preset, and a null value throws NullPointerException.
     */
    public static int aspectRatioToMenuId(GoogleSearchSettings.AspectRatio aspectRatio) {
        int menuId = R.id.search_setting_aspect_any;
        switch (aspectRatio) {
            case ANY:
                menuId = R.id.search_setting_aspect_any;
                break;
            case TALL:
                menuId = R.id.search_setting_aspect_tall;
                break;
            case SQUARE:
                menuId = R.id.search_setting_aspect_square;
                break;
            case WIDE:
                menuId = R.id.search_setting_aspect_wide;
                break;
            case PANORAMIC:
                menuId = R.id.search_setting_aspect_panoramic;
                break;
        }
        return menuId;
    }

    /**
     * Gives the label string id for aspectRatio, with the same cases as aspectRatioToMenuId. The
     * ANY label is returned for a constant without a case.
     */
    public static int aspectRatioToStringResId(GoogleSearchSettings.AspectRatio aspectRatio) {
        int resId = R.string.search_setting_aspect_any;
        switch (aspectRatio) {
            case ANY:
                resId = R.string.search_setting_aspect_any;
                break;
            case TALL:
                resId = R.string.search_setting_aspect_tall;
                break;
            case SQUARE:
                resId = R.string.search_setting_aspect_square;
                break;
            case WIDE:
                resId = R.string.search_setting_aspect_wide;
                break;
            case PANORAMIC:
                resId = R.string.search_setting_aspect_panoramic;
                break;
        }
        return resId;
    }

    /**
     * Inverse of aspectRatioToMenuId. For example, the aspect_panoramic id gives PANORAMIC, and an
     * id without a case gives ANY.
     */
    public static GoogleSearchSettings.AspectRatio menuIdToAspectRatio(int menuId) {
        GoogleSearchSettings.AspectRatio aspectRatio = GoogleSearchSettings.AspectRatio.ANY;
        switch (menuId) {
            case R.id.search_setting_aspect_any:
                aspectRatio = GoogleSearchSettings.AspectRatio.ANY;
                break;
            case R.id.search_setting_aspect_tall:
                aspectRatio = GoogleSearchSettings.AspectRatio.TALL;
                break;
            case R.id.search_setting_aspect_square:
                aspectRatio = GoogleSearchSettings.AspectRatio.SQUARE;
                break;
            case R.id.search_setting_aspect_wide:
                aspectRatio = GoogleSearchSettings.AspectRatio.WIDE;
                break;
            case R.id.search_setting_aspect_panoramic:
                aspectRatio = GoogleSearchSettings.AspectRatio.PANORAMIC;
                break;
        }
        return aspectRatio;
    }

    /**
     * Gives the menu item id for fileType, with the ANY id preset. A null fileType throws
     * NullPointerException at the switch.
     */
    public static int fileTypeToMenuId(GoogleSearchSettings.FileType fileType) {
        int menuId = R.id.search_setting_file_type_any;
        switch (fileType) {
            case ANY:
                menuId = R.id.search_setting_file_type_any;
                break;
            case JPG:
                menuId = R.id.search_setting_file_type_jpg;
                break;
            case GIF:
                menuId = R.id.search_setting_file_type_gif;
                break;
            case PNG:
                menuId = R.id.search_setting_file_type_png;
                break;
            case BMP:
                menuId = R.id.search_setting_file_type_bmp;
                break;
            case SVG:
                menuId = R.id.search_setting_file_type_svg;
                break;
            case WEBP:
                menuId = R.id.search_setting_file_type_webp;
                break;
            case ICO:
                menuId = R.id.search_setting_file_type_ico;
                break;
        }
        return menuId;
    }

    /**
     * Gives the label string id for fileType, with the same cases as fileTypeToMenuId so each item
     * and its label match.
     */
    public static int fileTypeToStringResId(GoogleSearchSettings.FileType fileType) {
        int resId = R.string.search_setting_file_type_any;
        switch (fileType) {
            case ANY:
                resId = R.string.search_setting_file_type_any;
                break;
            case JPG:
                resId = R.string.search_setting_file_type_jpg;
                break;
            case GIF:
                resId = R.string.search_setting_file_type_gif;
                break;
            case PNG:
                resId = R.string.search_setting_file_type_png;
                break;
            case BMP:
                resId = R.string.search_setting_file_type_bmp;
                break;
            case SVG:
                resId = R.string.search_setting_file_type_svg;
                break;
            case WEBP:
                resId = R.string.search_setting_file_type_webp;
                break;
            case ICO:
                resId = R.string.search_setting_file_type_ico;
                break;
        }
        return resId;
    }

    /**
     * Inverse of fileTypeToMenuId. For example, the file_type_webp id gives WEBP. Any id without a
     * case, including ids from other filter groups, gives ANY.
     */
    public static GoogleSearchSettings.FileType menuIdToFileType(int menuId) {
        GoogleSearchSettings.FileType fileType = GoogleSearchSettings.FileType.ANY;
        switch (menuId) {
            case R.id.search_setting_file_type_any:
                fileType = GoogleSearchSettings.FileType.ANY;
                break;
            case R.id.search_setting_file_type_jpg:
                fileType = GoogleSearchSettings.FileType.JPG;
                break;
            case R.id.search_setting_file_type_gif:
                fileType = GoogleSearchSettings.FileType.GIF;
                break;
            case R.id.search_setting_file_type_png:
                fileType = GoogleSearchSettings.FileType.PNG;
                break;
            case R.id.search_setting_file_type_bmp:
                fileType = GoogleSearchSettings.FileType.BMP;
                break;
            case R.id.search_setting_file_type_svg:
                fileType = GoogleSearchSettings.FileType.SVG;
                break;
            case R.id.search_setting_file_type_webp:
                fileType = GoogleSearchSettings.FileType.WEBP;
                break;
            case R.id.search_setting_file_type_ico:
                fileType = GoogleSearchSettings.FileType.ICO;
                break;
        }
        return fileType;
    }

    /**
     * This set has no ANY constant, so the fallback is the not_filtered id. A null usageRights
     * throws NullPointerException at the switch, even though the switch has a default branch.
     */
    public static int usageRightsToMenuId(GoogleSearchSettings.UsageRights usageRights) {
        int menuId = R.id.search_setting_usage_rights_not_filtered;
        switch (usageRights) {
            case ReuseWithModification:
                menuId = R.id.search_setting_usage_rights_reuse_with_modification;
                break;
            case Reuse:
                menuId = R.id.search_setting_usage_rights_reuse;
                break;
            case NoncommercialReuseWithModification:
                menuId = R.id.search_setting_usage_rights_noncommercial_reuse_with_modification;
                break;
            case NoncommercialReuse:
                menuId = R.id.search_setting_usage_rights_noncommercial_reuse;
                break;
            // NotFiltered shares the default branch, so it and any constant without a case keep
            // the preset not_filtered id.
            case NotFiltered:
            default:
                break;
        }
        return menuId;
    }

    /**
     * Gives the label string id for usageRights, with the not_filtered label preset and the same
     * cases as usageRightsToMenuId.
     */
    public static int usageRightsToStringResId(GoogleSearchSettings.UsageRights usageRights) {
        int resId = R.string.search_setting_usage_rights_not_filtered;
        switch (usageRights) {
            case ReuseWithModification:
                resId = R.string.search_setting_usage_rights_reuse_with_modification;
                break;
            case Reuse:
                resId = R.string.search_setting_usage_rights_reuse;
                break;
            case NoncommercialReuseWithModification:
                resId = R.string.search_setting_usage_rights_noncommercial_reuse_with_modification;
                break;
            case NoncommercialReuse:
                resId = R.string.search_setting_usage_rights_noncommercial_reuse;
                break;
            // NotFiltered falls through to default and keeps the preset label, matching
            // usageRightsToMenuId.
            case NotFiltered:
            default:
                break;
        }
        return resId;
    }

    /**
     * Inverse of usageRightsToMenuId, with NotFiltered preset. For example, the
     * noncommercial_reuse id gives NoncommercialReuse.
     */
    public static GoogleSearchSettings.UsageRights menuIdToUsageRights(int menuId) {
        GoogleSearchSettings.UsageRights usageRights = GoogleSearchSettings.UsageRights.NotFiltered;
        switch (menuId) {
            case R.id.search_setting_usage_rights_reuse_with_modification:
                usageRights = GoogleSearchSettings.UsageRights.ReuseWithModification;
                break;
            case R.id.search_setting_usage_rights_reuse:
                usageRights = GoogleSearchSettings.UsageRights.Reuse;
                break;
            case R.id.search_setting_usage_rights_noncommercial_reuse_with_modification:
                usageRights = GoogleSearchSettings.UsageRights.NoncommercialReuseWithModification;
                break;
            case R.id.search_setting_usage_rights_noncommercial_reuse:
                usageRights = GoogleSearchSettings.UsageRights.NoncommercialReuse;
                break;
            // The not_filtered id needs no assignment, because the preset already is NotFiltered.
            // It shares the default branch with ids from other groups, which therefore also read
            // as NotFiltered.
            case R.id.search_setting_usage_rights_not_filtered:
            default:
                break;
        }
        return usageRights;
    }
}
