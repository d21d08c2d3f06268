// Stand-in for Matisse (com.zhihu.matisse), which no registry serves. Only the member this app calls: reads the
// picked file paths from a picker's result.
package com.zhihu.matisse;

import android.content.Intent;

import java.util.List;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
