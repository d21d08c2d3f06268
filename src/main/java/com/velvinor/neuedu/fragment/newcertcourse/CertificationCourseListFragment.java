/*
 * Lists certification courses found by a paged search request, with pull-to-refresh and load-more.
 * onCreateView binds the views, reads the saved search text and posts page 1; refresh resets to
 * page 1, and load-more advances the page before posting again. Each response with code 200 adds
 * its rows to typeResponseData, sets a new single-column adapter over that list, switches the
 * empty view, and turns load-more off once the server's total is reached. The listeners and the
 * callback share pageNo, and a failed later page moves it back so the next load-more asks for the
 * same page again.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.SearchCourseResonse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows the certification courses matching the search text saved in the "search"
 * preferences, with pull-to-refresh and load-more.
 */
public class CertificationCourseListFragment extends NeuEduLazyLoadFragment {


  /**
   * One-based page number sent as currentPage. It is reset to 1 by refresh and raised by
   * load-more.
   */
  Integer pageNo = 1;
  /**
   * Rows asked for per page. With a server total of 25, pages 1 to 3 give 10, 10 and 5 rows.
   */
  Integer pageSize = 10;

  private Unbinder unbinder;
  /**
   * Filled once in onCreateView from the preferences. It is an empty string when nothing was
   * saved, and every page request reuses it unchanged.
   */
  private String StringSearch;
  @BindView(R.id.rv_course_list)
  RecyclerView rvCourseList;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.state_layout)
  MultiStateLayout stateLayout;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;


  /**
   * Started again by page 1's response; later pages are added to it.
   */
  private List<SearchCourseResonse.DataDTO> typeResponseData = new ArrayList<>();

  @Override
  protected void initView(View view, Bundle savedInstanceState) {

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_certification_course_list_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    getArguments();
    // Read before searchCourse so that even the first request carries the saved search text.
    SharedPreferences sp = getContext().getSharedPreferences("search" , Activity.MODE_PRIVATE);
    StringSearch = sp.getString("searchResult", "");
    searchCourse();
    // Both listeners are set after the first request has been posted, so a pull during that
    // request starts another one.
    refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
    refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the bound views to null, so onLoad and finishLoading return early for a
    // callback that arrives after the view is gone.
    unbinder.unbind();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_certification_course_list_fragment;
  }

  @Override
  public void initData() {

  }

  /**
   * With no connection nothing is requested and the spinner is only stopped. Otherwise the list
   * and the page number go back to the start before page 1 is asked for.
   */
  private void refreshData() {
    if (!NetworkUtils.isConnected()) {
      onLoad();
    } else {
      typeResponseData = new ArrayList<>();
      pageNo = 1;
      searchCourse();

    }

  }

  /**
   * The page number advances before the request; a failed request moves it back.
   */
  private void loadMoreData() {
    pageNo++;
    searchCourse();
  }


  /**
   * Stops the refresh spinner and re-enables load-more. Unlike finishLoading, it leaves the
   * load-more spinner alone.
   */
  private void onLoad() {
    if (refreshLayout == null) {
      return;
    }
    refreshLayout.finishRefresh();
    refreshLayout.setNoMoreData(false);
  }

  /**
   * The success flag goes to both spinners, so one call ends whichever gesture is in progress.
   */
  private void finishLoading(boolean success) {
    if (refreshLayout == null) {
      return;
    }
    refreshLayout.finishRefresh(success);
    refreshLayout.finishLoadMore(success);
  }

  private void searchCourse() {


    String url = Urls.searchCourse();
    Log.e("17doit.com", url);
    // Each request is posted with the current pageNo. The result is applied in the callback, not
    // here.
    OkHttpUtils.post()
            .addParams("currentPage", String.valueOf(pageNo))
            .addParams("pageSize", String.valueOf(pageSize))
            .addParams("searchType", "1")
            .addParams("courseName", StringSearch)
            .tag(this)
            .url(url)
            .build()
            .execute(new StringCallback() {
              // Failures finish the refresh and load-more spinners as unsuccessful.
              @Override
              public void onError(Call call, Exception e, int id) {
                // The guard keeps the page at 1 or higher. A load-more from page 2 to 3 that fails
                // goes back to 2.
                if (pageNo > 1) {
                  pageNo--;
                }
                finishLoading(false);
              }

              // Field of this callback object, so each request's callback holds its own last
              // adapter.
              private ListTypeAdapter listAdapter;

              @Override
              public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                SearchCourseResonse resonse = parseJson(response, SearchCourseResonse.class);
                // Any code other than 200 leaves the list untouched, gives a later page back and
                // finishes the spinners.
                if (resonse.getCode() == 200) {
                  // A page-1 response starts the list again, even if the refresh already did, so
                  // rows from an earlier search never stay in front of it.
                  if (pageNo == 1) {
                    typeResponseData = new ArrayList<>();
                  }
                  for (int i = 0; i < resonse.getData().size(); i++) {
                    // Copies all 16 fields of each returned row into a new DataDTO and appends it
                    // to the shared list.
                    typeResponseData.add(new SearchCourseResonse.DataDTO(resonse.getData().get(i).getCourseId(), resonse.getData().get(i).getCourseCode(), resonse.getData().get(i).getCourseName(), resonse.getData().get(i).getImageUrl(), resonse.getData().get(i).getCourseDescription(), resonse.getData().get(i).getPrice(), resonse.getData().get(i).getPayPrice(), resonse.getData().get(i).getCourseType(), resonse.getData().get(i).getSelectedStatus(), resonse.getData().get(i).getSpecialStatus(), resonse.getData().get(i).getUserTotal(), resonse.getData().get(i).getCertCourseId(), resonse.getData().get(i).getCertCourseName(), resonse.getData().get(i).getCertCoursePrice(), resonse.getData().get(i).getSpecialPrice(), resonse.getData().get(i).getVisitQuantity()));
                  }
                  // One span and no vertical scrolling, so the RecyclerView shows a single column
                  // and does not scroll by itself.
                  final GridLayoutManager manager = new GridLayoutManager(getContext(), 1) {
                    @Override
                    public boolean canScrollVertically() {
                      return false;
                    }
                  };
                  manager.setOrientation(RecyclerView.VERTICAL);
                  rvCourseList.setLayoutManager(manager);
                  // A new adapter is set on every response, over the rows of all pages loaded.
                  listAdapter = new ListTypeAdapter(typeResponseData);
                  rvCourseList.setAdapter(listAdapter);


                  // An empty result hides the list and the state layout, shows the empty view, and
                  // still ends the spinners as a success.
                  if (typeResponseData.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.GONE);
                    rvCourseList.setVisibility(View.GONE);
                    finishLoading(true);
                  } else {
                    llEmpty.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    rvCourseList.setVisibility(View.VISIBLE);
                    if (typeResponseData.size() == 0) {
                      llEmpty.setVisibility(View.VISIBLE);
                      stateLayout.setVisibility(View.GONE);
                    } else {
                      llEmpty.setVisibility(View.GONE);
                      stateLayout.setVisibility(View.VISIBLE);
                    }
                    // Compares the server's total row count with the rows loaded. When they match,
                    // load-more is shut off.
                    if (resonse.getTotalrows() == typeResponseData.size()) {
                      refreshLayout.setNoMoreData(true);
                      refreshLayout.finishLoadMoreWithNoMoreData();
                      refreshLayout.finishLoadMore(true);
                      refreshLayout.finishRefresh(true);
                    } else {
                      refreshLayout.setNoMoreData(false);
                      refreshLayout.finishLoadMore(true);
                      refreshLayout.finishRefresh(true);
                    }
                  }


                } else {
                  // Same roll-back as onError: a rejected later page can be asked for again, while
                  // page 1 stays 1.
                  if (pageNo > 1) {
                    pageNo--;
                  }
                  finishLoading(false);
                }
              }
            });
  }

  /**
   * Holds the list it is given without copying it. Rows appended to that list show up through
   * getItemCount.
   */
  private class ListTypeAdapter extends RecyclerView.Adapter<ListTypeAdapter.ViewHolder> {

    private List<SearchCourseResonse.DataDTO> jobBean;

    public ListTypeAdapter(List<SearchCourseResonse.DataDTO> jobBean) {
      this.jobBean = jobBean;
    }

    @NonNull
    @Override
    public ListTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListTypeAdapter.ViewHolder holder, int position) {
      RequestOptions options = new RequestOptions();
      options.placeholder(R.mipmap.course_image_default);//放在加载的过程中需要展示的图片
      options.fallback(R.mipmap.course_image_default);//图片地址为空时需要展示的图片
      options.circleCropTransform();//返回值未使用，不影响options
      options.transforms(new RoundedCorners(6));//让图片呈现圆角
      //加载图片
      Glide.with(getContext()).load(jobBean.get(position).getImageUrl()).apply(options).into(holder.iv_course_image1);
      // String concatenation turns a null price into the text "null". This text is always replaced
      // by one of the two branches further down.
      holder.tv_price.setText("" + jobBean.get(position).getCertCoursePrice());
      holder.tv_name.setText("" + jobBean.get(position).getCertCourseName());
      // Throws NumberFormatException when the user total is null or not a whole number, so the row
      // is never finished.
      final int s = Integer.parseInt(jobBean.get(position).getUserTotal());
      // Every int falls into exactly one branch. Below 20 a fixed text is shown; otherwise the
      // total is multiplied by the factor for its range, e.g. 30 gives 630 and 1000 gives 4000.
      if (s < 20) {
        holder.tv_num.setText("200+" + "人学习");

      } else if (s <= 50) {
        holder.tv_num.setText(s * 21 + "人学习");

      } else if (s <= 100) {
        holder.tv_num.setText(s * 15 + "人学习");

      } else if (s <= 200) {
        holder.tv_num.setText(s * 12 + "人学习");

      } else if (s <= 500) {
        holder.tv_num.setText(s * 9 + "人学习");

      } else if (s <= 999) {
        holder.tv_num.setText(s * 5 + "人学习");

      } else if (s >= 1000) {
        holder.tv_num.setText(s * 4 + "人学习");
      }
      // Exact string match, so only "0.0" counts as free. "0" or "0.00" take the else branch and
      // show the price with the currency label.
      if (jobBean.get(position).getCertCoursePrice().equals("0.0")) {
        holder.tv_price.setText("免费");
        holder.tv_yuan.setVisibility(View.GONE);
      } else {
        holder.tv_yuan.setVisibility(View.VISIBLE);
        holder.tv_price.setText("" + jobBean.get(position).getCertCoursePrice());
      }

      // The listener keeps the position from this bind and sends that row's certCourseId to the
      // detail screen.
      holder.ll_bg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent();
          intent.putExtra("certCourseId", jobBean.get(position).getCertCourseId());
          intent.setClass(mActivity, PublicCertCourseDetailActivity.class);
          startActivity(intent);
        }
      });
    }

    @Override
    public int getItemCount() {
      // The count follows the shared list, which later pages extend.
      return jobBean.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
      private final RoundImageView iv_course_image1;
      private final TextView tv_name;
      private final TextView tv_yuan;
      private final TextView tv_price;
      private final TextView tv_num;
      private final ImageView iv_tab;
      private final RelativeLayout ll_bg;

      public ViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_course_image1 = itemView.findViewById(R.id.iv_course_image1);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_yuan = itemView.findViewById(R.id.tv_yuan);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_num = itemView.findViewById(R.id.tv_num);
        iv_tab = itemView.findViewById(R.id.iv_tab);
        ll_bg = itemView.findViewById(R.id.ll_bg);
      }
    }
  }
}
