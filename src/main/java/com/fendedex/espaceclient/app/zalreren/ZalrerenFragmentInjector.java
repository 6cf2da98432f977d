package com.fendedex.espaceclient.app.zalreren;

/**
 * ZalrerenBaseFragment casts its generated component to this type to inject a ZalrerenFragment.
 */
public interface ZalrerenFragmentInjector {

    //<editor-fold desc="Public Methods">
    void inject(ZalrerenFragment zalrerenFragment);


    //</editor-fold>
}
