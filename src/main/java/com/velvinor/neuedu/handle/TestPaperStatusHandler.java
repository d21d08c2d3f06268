/*
 * Holds one TestPaperStatusListener in a static field; each new handler overwrites it, and cancel
 * on any instance sets it to null for everyone.
 */
package com.velvinor.neuedu.handle;

import com.velvinor.neuedu.listener.TestPaperStatusListener;

public class TestPaperStatusHandler {
    public static TestPaperStatusListener refreshListener;

    public TestPaperStatusHandler(TestPaperStatusListener listener){
        refreshListener = listener;
    }

    public static TestPaperStatusListener getTestPaperStatusListener() {
        return refreshListener;
    }

    public void cancel(){
        refreshListener = null;
    }
}
