// Stand-in for the AdGeneration (ADG) ad SDK (com.socdm.d.adgeneration), which the Maven registry used
// by this build does not serve. Written from the app's own calls only.
package com.socdm.d.adgeneration;

public abstract class ADGListener {

    public abstract void onReceiveAd();

    public abstract void onFailedToReceiveAd(ADGConsts.ADGErrorCode code);
}
