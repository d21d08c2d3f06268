// Stand-in for the Umeng one-key verify SDK's custom view click callback, which no registry serves.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
