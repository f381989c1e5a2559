/*
 * Carries a list of trend strings, which starts out empty.
 */
package jp.beltelor.android.img.common.events;

import java.util.ArrayList;
import java.util.List;

public class TrendLoadEvent implements IEvent {

    public List<String> trends = new ArrayList<>();
}
