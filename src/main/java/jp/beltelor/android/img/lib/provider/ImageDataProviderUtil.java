package jp.beltelor.android.img.lib.provider;

/**
 * Declares no fields or methods, so it adds no provider behavior.
 */
public class ImageDataProviderUtil {
}
