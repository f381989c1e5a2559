// Stand-in for the Amazon Publisher Services adapter for AdMob mediation (com.amazon.admob_adapter),
// which the Maven registry used by this build does not serve. Written from the app's own calls only:
// the app only names this class as the key of custom-event extras, and the stand-in AdMob never
// runs mediation, so the class is empty.
package com.amazon.admob_adapter;

public class APSAdMobCustomBannerEvent {
}
