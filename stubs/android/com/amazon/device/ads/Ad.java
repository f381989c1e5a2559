// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// An ad as handed to AdListener; the stand-in AdLayout is one.
package com.amazon.device.ads;

public interface Ad {
}
