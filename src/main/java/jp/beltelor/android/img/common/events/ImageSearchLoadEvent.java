/*
 * Carries image search results in a list that starts empty, plus a retry flag that defaults to
 * false.
 */
package jp.beltelor.android.img.common.events;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.models.data.ImageData;

/**
 * load complete ImageSearch event.
 */
public class ImageSearchLoadEvent implements IEvent {

    public boolean retry = false;

    public List<ImageData> data = new ArrayList<>();
}
