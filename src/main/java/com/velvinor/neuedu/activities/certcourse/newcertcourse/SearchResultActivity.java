/*
 * Shows search results for the query passed in the intent extra "search" in a tabbed ViewPager,
 * with one tab for each entry in titles. onCreate binds the views, saves the query under
 * "searchResult" in the "search" preferences and builds a SearchResultAdapter for it. When the
 * edit field reports key code 66 going down with non-empty text, the same save-and-rebuild runs
 * for the new query. The cancel control and the clear-edit control both finish the activity.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CourseSquare.SearchResultAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity extends BaseFragmentActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.cert_view_pager)
    ViewPager certViewPager;
    @BindView(R.id.cert_tab_layout)
    TabLayout certTabLayOut;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;
    private SearchResultAdapter adapter;

    /**
     * The tab loop adds one tab per entry, so this order is the tab order.
     */
    public static String[] titles = { "认证课", "单课" };
    private String search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        search = getIntent().getStringExtra("search");
        etSearch.setText(search);
        SharedPreferences sp = getSharedPreferences("search", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("searchResult", search);
        // commit writes synchronously, so the query is already stored when the adapter and its
        // pages are created.
        editor.commit();
        adapter = new SearchResultAdapter(getSupportFragmentManager(), search);
        certViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive, so with two tabs both pages are
        // retained.
        certViewPager.setOffscreenPageLimit(1);
        // one tab per title
        for (String title : titles) {
            certTabLayOut.addTab(certTabLayOut.newTab().setText(title));
        }
        certTabLayOut.setupWithViewPager(certViewPager);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the key-down event with key code 66 is handled; a null event or any other
                // key returns false, which leaves the default handling in place.
                if (event != null && 66 == event.getKeyCode() &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Because of trim, input made only of whitespace counts as empty and shows the
                    // prompt instead of starting a search.
                    String search = etSearch.getText().toString().trim();
                    if (search != null && !"".equals(search)) {

                        SharedPreferences sp = getSharedPreferences("search", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("searchResult", search);
                        editor.commit();

                        // Setting a new adapter rebuilds the pages for the new query; the adapter
                        // field still refers to the one created in onCreate.
                        SearchResultAdapter adapter = new SearchResultAdapter(getSupportFragmentManager(), search);
                        certViewPager.setAdapter(adapter);
                    } else {
                        showMsg("请输入关键词");
                    }
                    // Returns true in both branches, so the key is consumed even when the input is
                    // empty.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Returns no fragment; the page content comes from the ViewPager adapter.
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick({R.id.tv_cancel_search, R.id.iv_clear_edit})
    public void onClick(View v) {
        // Both ids call finish, so tapping the clear icon closes the screen rather than emptying
        // the field.
        switch (v.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.iv_clear_edit:
                finish();
                break;
        }
    }
}
