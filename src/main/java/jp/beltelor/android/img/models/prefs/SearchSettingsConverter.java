/*
 * Translates each search filter held as a SearchSettingsUtils enum (Size, Color, Type, LastUpdate,
 * AspectRatio, FileType) into an Android menu item id and a string resource id, and turns a menu
 * item id back into the enum. Each filter has a matching trio: enum to menu id, enum to string id,
 * and menu id to enum, all static and stateless. Those that start from an enum set an ANY resource
 * as the default before the switch, so any constant without a case falls back to the ANY entry.
 * Those that start from a menu id fall back to the enum's ANY value for an id they do not
 * recognise, so an unknown id resets the filter instead of failing.
 */
package jp.beltelor.android.img.models.prefs;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio;
import jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color;
import jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType;
import jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate;
import jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size;
import jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type;

public class SearchSettingsConverter {
	/**
	 * A private constructor stops instances; every member is a static lookup.
	 */
	private SearchSettingsConverter(){
	}

	// Size
	public static int sizeToMenuId(Size size) {
		// ANY has no case below, so it and any other constant without a case keep this value; for
		// example, Size.ANY returns search_setting_size_any.
		int id = R.id.search_setting_size_any;

		// Switching on a null enum throws NullPointerException, so callers must pass a non-null
		// Size. This holds for every enum-keyed method here.
		switch (size) {
		case LARGE:
			id = R.id.search_setting_size_large;
			break;
		case MEDIUM:
			id = R.id.search_setting_size_medium;
			break;
		case ICON:
			id = R.id.search_setting_size_icon;
			break;
		case LT_QSVGA:
			id = R.id.search_setting_size_lt_qsvga;
			break;
		case LT_VGA:
			id = R.id.search_setting_size_lt_vga;
			break;
		case LT_SVGA:
			id = R.id.search_setting_size_lt_svga;
			break;
		// The constant name and the id suffix differ (LT_XVGA against lt_xga). menuIdToSize pairs
		// the same two, so the round trip still returns LT_XVGA.
		case LT_XVGA:
			id = R.id.search_setting_size_lt_xga;
			break;
		case LT_2MP:
			id = R.id.search_setting_size_lt_2mp;
			break;
		case LT_4MP:
			id = R.id.search_setting_size_lt_4mp;
			break;
		case LT_6MP:
			id = R.id.search_setting_size_lt_6mp;
			break;
		case LT_8MP:
			id = R.id.search_setting_size_lt_8mp;
			break;
		case LT_10MP:
			id = R.id.search_setting_size_lt_10mp;
			break;
		case LT_12MP:
			id = R.id.search_setting_size_lt_12mp;
			break;
		case LT_15MP:
			id = R.id.search_setting_size_lt_15mp;
			break;
		case LT_20MP:
			id = R.id.search_setting_size_lt_20mp;
			break;
		case LT_40MP:
			id = R.id.search_setting_size_lt_40mp;
			break;
		case LT_70MP:
			id = R.id.search_setting_size_lt_70mp;
			break;
		}

		return id;
	}

	public static int sizeToStringResId(Size size) {
		// Uses the same cases as sizeToMenuId but returns string resources, so a menu item and its
		// label stay in step only if both switches are edited together.
		int id = R.string.search_setting_size_any;

		switch (size) {
		case LARGE:
			id = R.string.search_setting_size_large;
			break;
		case MEDIUM:
			id = R.string.search_setting_size_medium;
			break;
		case ICON:
			id = R.string.search_setting_size_icon;
			break;
		case LT_QSVGA:
			id = R.string.search_setting_size_lt_qsvga;
			break;
		case LT_VGA:
			id = R.string.search_setting_size_lt_vga;
			break;
		case LT_SVGA:
			id = R.string.search_setting_size_lt_svga;
			break;
		case LT_XVGA:
			id = R.string.search_setting_size_lt_xga;
			break;
		case LT_2MP:
			id = R.string.search_setting_size_lt_2mp;
			break;
		case LT_4MP:
			id = R.string.search_setting_size_lt_4mp;
			break;
		case LT_6MP:
			id = R.string.search_setting_size_lt_6mp;
			break;
		case LT_8MP:
			id = R.string.search_setting_size_lt_8mp;
			break;
		case LT_10MP:
			id = R.string.search_setting_size_lt_10mp;
			break;
		case LT_12MP:
			id = R.string.search_setting_size_lt_12mp;
			break;
		case LT_15MP:
			id = R.string.search_setting_size_lt_15mp;
			break;
		case LT_20MP:
			id = R.string.search_setting_size_lt_20mp;
			break;
		case LT_40MP:
			id = R.string.search_setting_size_lt_40mp;
			break;
		case LT_70MP:
			id = R.string.search_setting_size_lt_70mp;
			break;
		}

		return id;
	}

	public static Size menuIdToSize(int id) {
		// Unrecognised ids, such as an item from another menu, leave this ANY default unchanged.
		Size size = Size.ANY;

		// Case labels must be compile-time constants, so these switches on R.id values compile
		// only while the generated resource ids are final.
		switch (id) {
		case R.id.search_setting_size_any:
			size = Size.ANY;
			break;
		case R.id.search_setting_size_large:
			size = Size.LARGE;
			break;
		case R.id.search_setting_size_medium:
			size = Size.MEDIUM;
			break;
		case R.id.search_setting_size_icon:
			size = Size.ICON;
			break;
		case R.id.search_setting_size_lt_qsvga:
			size = Size.LT_QSVGA;
			break;
		case R.id.search_setting_size_lt_vga:
			size = Size.LT_VGA;
			break;
		case R.id.search_setting_size_lt_svga:
			size = Size.LT_SVGA;
			break;
		// Each id produced by sizeToMenuId maps back to the constant it came from, so
		// menuIdToSize(sizeToMenuId(s)) returns s for every Size with a case, and for ANY.
		case R.id.search_setting_size_lt_xga:
			size = Size.LT_XVGA;
			break;
		case R.id.search_setting_size_lt_2mp:
			size = Size.LT_2MP;
			break;
		case R.id.search_setting_size_lt_4mp:
			size = Size.LT_4MP;
			break;
		case R.id.search_setting_size_lt_6mp:
			size = Size.LT_6MP;
			break;
		case R.id.search_setting_size_lt_8mp:
			size = Size.LT_8MP;
			break;
		case R.id.search_setting_size_lt_10mp:
			size = Size.LT_10MP;
			break;
		case R.id.search_setting_size_lt_12mp:
			size = Size.LT_12MP;
			break;
		case R.id.search_setting_size_lt_15mp:
			size = Size.LT_15MP;
			break;
		case R.id.search_setting_size_lt_20mp:
			size = Size.LT_20MP;
			break;
		case R.id.search_setting_size_lt_40mp:
			size = Size.LT_40MP;
			break;
		case R.id.search_setting_size_lt_70mp:
			size = Size.LT_70MP;
			break;
		}

		// Never returns null, because size starts at ANY and each case assigns a constant.
		return size;
	}

	// Color
	public static int colorToMenuId(Color color) {
		// Constants without a case, including Color.ANY, map to search_setting_color_any.
		int id = R.id.search_setting_color_any;

		switch (color) {
		case FULL_COLOR:
			id = R.id.search_setting_color_full;
			break;
		case BLACK_AND_WHITE:
			id = R.id.search_setting_color_black_and_white;
			break;
		case TRANSPARENT:
			id = R.id.search_setting_color_transparent;
			break;
		case RED:
			id = R.id.search_setting_color_red;
			break;
		case ORANGE:
			id = R.id.search_setting_color_orange;
			break;
		case YELLOW:
			id = R.id.search_setting_color_yellow;
			break;
		case GREEN:
			id = R.id.search_setting_color_green;
			break;
		case TEAL:
			id = R.id.search_setting_color_teal;
			break;
		case BLUE:
			id = R.id.search_setting_color_blue;
			break;
		case PURPLE:
			id = R.id.search_setting_color_purple;
			break;
		case PINK:
			id = R.id.search_setting_color_pink;
			break;
		case WHITE:
			id = R.id.search_setting_color_white;
			break;
		case GRAY:
			id = R.id.search_setting_color_gray;
			break;
		case BLACK:
			id = R.id.search_setting_color_black;
			break;
		case BROWN:
			id = R.id.search_setting_color_brown;
			break;
		}

		return id;
	}

	public static int colorToStringResId(Color color) {
		// The label lookup mirrors colorToMenuId case by case; a colour added to only one of the
		// two switches would show the ANY label or select the ANY item.
		int id = R.string.search_setting_color_any;

		switch (color) {
		case FULL_COLOR:
			id = R.string.search_setting_color_full;
			break;
		case BLACK_AND_WHITE:
			id = R.string.search_setting_color_black_and_white;
			break;
		case TRANSPARENT:
			id = R.string.search_setting_color_transparent;
			break;
		case RED:
			id = R.string.search_setting_color_red;
			break;
		case ORANGE:
			id = R.string.search_setting_color_orange;
			break;
		case YELLOW:
			id = R.string.search_setting_color_yellow;
			break;
		case GREEN:
			id = R.string.search_setting_color_green;
			break;
		case TEAL:
			id = R.string.search_setting_color_teal;
			break;
		case BLUE:
			id = R.string.search_setting_color_blue;
			break;
		case PURPLE:
			id = R.string.search_setting_color_purple;
			break;
		case PINK:
			id = R.string.search_setting_color_pink;
			break;
		case WHITE:
			id = R.string.search_setting_color_white;
			break;
		case GRAY:
			id = R.string.search_setting_color_gray;
			break;
		case BLACK:
			id = R.string.search_setting_color_black;
			break;
		case BROWN:
			id = R.string.search_setting_color_brown;
			break;
		}

		return id;
	}

	public static Color menuIdToColor(int id) {
		// Any id outside the colour menu gives Color.ANY, so passing an id from another filter's
		// menu quietly clears the colour filter.
		Color color = Color.ANY;

		switch (id) {
		case R.id.search_setting_color_any:
			color = Color.ANY;
			break;
		case R.id.search_setting_color_full:
			color = Color.FULL_COLOR;
			break;
		case R.id.search_setting_color_black_and_white:
			color = Color.BLACK_AND_WHITE;
			break;
		case R.id.search_setting_color_transparent:
			color = Color.TRANSPARENT;
			break;
		case R.id.search_setting_color_red:
			color = Color.RED;
			break;
		case R.id.search_setting_color_orange:
			color = Color.ORANGE;
			break;
		case R.id.search_setting_color_yellow:
			color = Color.YELLOW;
			break;
		case R.id.search_setting_color_green:
			color = Color.GREEN;
			break;
		case R.id.search_setting_color_teal:
			color = Color.TEAL;
			break;
		case R.id.search_setting_color_blue:
			color = Color.BLUE;
			break;
		case R.id.search_setting_color_purple:
			color = Color.PURPLE;
			break;
		case R.id.search_setting_color_pink:
			color = Color.PINK;
			break;
		case R.id.search_setting_color_white:
			color = Color.WHITE;
			break;
		case R.id.search_setting_color_gray:
			color = Color.GRAY;
			break;
		case R.id.search_setting_color_black:
			color = Color.BLACK;
			break;
		case R.id.search_setting_color_brown:
			color = Color.BROWN;
			break;
		}

		return color;
	}

	// Type
	public static int typeToMenuId(Type type) {
		// Type.ANY and any unlisted Type map to search_setting_type_any.
		int id = R.id.search_setting_type_any;

		switch (type) {
		case FACE:
			id = R.id.search_setting_type_face;
			break;
		case PHOTO:
			id = R.id.search_setting_type_photo;
			break;
		case CLIPART:
			id = R.id.search_setting_type_clipart;
			break;
		case LINEART:
			id = R.id.search_setting_type_lineart;
			break;
		case ANIMATED:
			id = R.id.search_setting_type_animated;
			break;
		}

		return id;
	}

	public static int typeToStringResId(Type type) {
		int id = R.string.search_setting_type_any;

		switch (type) {
		case FACE:
			id = R.string.search_setting_type_face;
			break;
		case PHOTO:
			id = R.string.search_setting_type_photo;
			break;
		case CLIPART:
			id = R.string.search_setting_type_clipart;
			break;
		// The string resource is named line_art while the menu id is named lineart; both belong to
		// LINEART.
		case LINEART:
			id = R.string.search_setting_type_line_art;
			break;
		case ANIMATED:
			id = R.string.search_setting_type_animated;
			break;
		}

		return id;
	}

	public static Type menuIdToType(int id) {
		// An unknown id returns Type.ANY. Ids from the five listed items map back to the constants
		// that typeToMenuId produced them from.
		Type type = Type.ANY;

		switch (id) {
		case R.id.search_setting_type_any:
			type = Type.ANY;
			break;
		case R.id.search_setting_type_face:
			type = Type.FACE;
			break;
		case R.id.search_setting_type_photo:
			type = Type.PHOTO;
			break;
		case R.id.search_setting_type_clipart:
			type = Type.CLIPART;
			break;
		case R.id.search_setting_type_lineart:
			type = Type.LINEART;
			break;
		case R.id.search_setting_type_animated:
			type = Type.ANIMATED;
			break;
		}

		return type;
	}

	// LastUpdate
	public static int lastUpdateToMenuId(LastUpdate lastUpdate) {
		// Only DAY and WEEK have cases, so ANY falls back to the default initialised here.
		int id = R.id.search_setting_last_update_any;

		switch (lastUpdate) {
		case DAY:
			id = R.id.search_setting_last_update_day;
			break;
		case WEEK:
			id = R.id.search_setting_last_update_week;
			break;
		}

		return id;
	}

	public static int lastUpdateToStringResId(LastUpdate lastUpdate) {
		int id;

		// Unlike the other label lookups, ANY has its own case here and the result is assigned
		// only inside the switch. Java's definite-assignment rule therefore needs the default
		// branch.
		switch (lastUpdate) {
		case ANY:
			id = R.string.search_setting_last_update_any;
			break;
		case DAY:
			id = R.string.search_setting_last_update_day;
			break;
		case WEEK:
			id = R.string.search_setting_last_update_week;
			break;
		default:
			id = R.string.search_setting_type_any;
			break;
		}

		return id;
	}

	public static LastUpdate menuIdToLastUpdate(int id) {
		// Returns LastUpdate.ANY for the any item and for any id that is not one of the three
		// last-update items.
		LastUpdate lastUpdate = LastUpdate.ANY;

		switch (id) {
		case R.id.search_setting_last_update_any:
			lastUpdate = LastUpdate.ANY;
			break;
		case R.id.search_setting_last_update_day:
			lastUpdate = LastUpdate.DAY;
			break;
		case R.id.search_setting_last_update_week:
			lastUpdate = LastUpdate.WEEK;
			break;
		}

		return lastUpdate;
	}

	// AspectRatio
	public static int aspectRatioToMenuId(AspectRatio aspectRatio) {
		// AspectRatio.ANY and any unlisted ratio keep the any menu id.
		int id = R.id.search_setting_aspect_any;

		switch (aspectRatio) {
		case TALL:
			id = R.id.search_setting_aspect_tall;
			break;
		case SQUARE:
			id = R.id.search_setting_aspect_square;
			break;
		case WIDE:
			id = R.id.search_setting_aspect_wide;
			break;
		case PANORAMIC:
			id = R.id.search_setting_aspect_panoramic;
			break;
		}
		return id;
	}

	public static int aspectRatioToStringResId(AspectRatio aspectRatio) {
		// Follows the same case order as aspectRatioToMenuId. For example, WIDE gives
		// search_setting_aspect_wide in both, so the checked item and its label agree.
		int id = R.string.search_setting_aspect_any;

		switch (aspectRatio) {
		case TALL:
			id = R.string.search_setting_aspect_tall;
			break;
		case SQUARE:
			id = R.string.search_setting_aspect_square;
			break;
		case WIDE:
			id = R.string.search_setting_aspect_wide;
			break;
		case PANORAMIC:
			id = R.string.search_setting_aspect_panoramic;
			break;
		}
		return id;
	}

	public static AspectRatio menuIdToAspectRatio(int id) {
		// Any id that is not one of the five aspect items leaves the ratio at ANY.
		AspectRatio aspectRatio = AspectRatio.ANY;

		switch (id) {
		case R.id.search_setting_aspect_any:
			aspectRatio = AspectRatio.ANY;
			break;
		case R.id.search_setting_aspect_tall:
			aspectRatio = AspectRatio.TALL;
			break;
		case R.id.search_setting_aspect_square:
			aspectRatio = AspectRatio.SQUARE;
			break;
		case R.id.search_setting_aspect_wide:
			aspectRatio = AspectRatio.WIDE;
			break;
		case R.id.search_setting_aspect_panoramic:
			aspectRatio = AspectRatio.PANORAMIC;
			break;
		}
		return aspectRatio;
	}

	// FileType
	public static int fileTypeToMenuId(FileType fileType) {
		// FileType.ANY and any unlisted type return search_setting_file_type_any.
		int id = R.id.search_setting_file_type_any;

		switch (fileType) {
		case JPG:
			id = R.id.search_setting_file_type_jpg;
			break;
		case GIF:
			id = R.id.search_setting_file_type_gif;
			break;
		case PNG:
			id = R.id.search_setting_file_type_png;
			break;
		case BMP:
			id = R.id.search_setting_file_type_bmp;
			break;
		case SVG:
			id = R.id.search_setting_file_type_svg;
			break;
		case WEBP:
			id = R.id.search_setting_file_type_webp;
			break;
		case ICO:
			id = R.id.search_setting_file_type_ico;
			break;
		}
		return id;
	}

	public static int fileTypeToStringResId(FileType fileType) {
		// Mirrors fileTypeToMenuId for the labels. JPG, GIF, PNG, BMP, SVG, WEBP and ICO each have
		// a case, and any other constant gets the any label.
		int id = R.string.search_setting_file_type_any;

		switch (fileType) {
		case JPG:
			id = R.string.search_setting_file_type_jpg;
			break;
		case GIF:
			id = R.string.search_setting_file_type_gif;
			break;
		case PNG:
			id = R.string.search_setting_file_type_png;
			break;
		case BMP:
			id = R.string.search_setting_file_type_bmp;
			break;
		case SVG:
			id = R.string.search_setting_file_type_svg;
			break;
		case WEBP:
			id = R.string.search_setting_file_type_webp;
			break;
		case ICO:
			id = R.string.search_setting_file_type_ico;
			break;
		}
		return id;
	}

	public static FileType menuIdToFileType(int id) {
		// Starting at ANY means the any menu item and any unrecognised id both return
		// FileType.ANY.
		FileType fileType = FileType.ANY;

		switch (id) {
		case R.id.search_setting_file_type_any:
			fileType = FileType.ANY;
			break;
		case R.id.search_setting_file_type_jpg:
			fileType = FileType.JPG;
			break;
		case R.id.search_setting_file_type_gif:
			fileType = FileType.GIF;
			break;
		case R.id.search_setting_file_type_png:
			fileType = FileType.PNG;
			break;
		case R.id.search_setting_file_type_bmp:
			fileType = FileType.BMP;
			break;
		case R.id.search_setting_file_type_svg:
			fileType = FileType.SVG;
			break;
		case R.id.search_setting_file_type_webp:
			fileType = FileType.WEBP;
			break;
		case R.id.search_setting_file_type_ico:
			fileType = FileType.ICO;
			break;
		}
		// The result is never null. For example, search_setting_file_type_webp returns WEBP, and
		// fileTypeToMenuId(WEBP) returns that id again.
		return fileType;
	}
}
