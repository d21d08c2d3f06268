/*
 * Lifecycle contract that each auth page style implements, from setup through resume handling to
 * release.
 */
package com.velvinor.neuedu.config.umengverify;

public interface AuthPageConfig {
    
    void configAuthPage();
    
    void onResume();
    
    void release();

}
