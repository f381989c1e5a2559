/*
 * Carries a list of suggestion strings, which starts out empty.
 */
package jp.beltelor.android.img.common.events;

import java.util.ArrayList;
import java.util.List;

public class SuggestionLoadEvent implements IEvent {

    public List<String> suggestions = new ArrayList<>();

}
