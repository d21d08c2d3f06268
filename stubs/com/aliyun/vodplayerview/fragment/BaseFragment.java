// Stand-in for the Aliyun player demo's BaseFragment (com.aliyun.vodplayerview.fragment), which no registry
// serves: a Fragment told when the play information is confirmed or reset.
package com.aliyun.vodplayerview.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public abstract void confirmPlayInfo();

    public abstract void defaultPlayInfo();
}
