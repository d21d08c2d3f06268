/*
 * A single statusChanged callback reporting a total count and a count.
 */
package com.velvinor.neuedu.listener;

public interface TestPaperStatusListener {
    void statusChanged(int totalCount,int count);
}
