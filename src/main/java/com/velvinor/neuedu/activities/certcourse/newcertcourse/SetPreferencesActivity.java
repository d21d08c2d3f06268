/*
 * Lets a signed-in user choose one identity and up to three interest types, then saves the choice
 * to the server. Setup is a chain of requests, each started only after the previous one succeeds:
 * identity list, then all course types, then the user's saved info. The saved info restores the
 * highlighted identity, the grid selection, the count and the save mode. The two inner adapters
 * and the save methods share the same fields (num, list, CanChose, identityId, typesave). Saving
 * binds or edits depending on typesave, then opens CompletePreferenActivity and finishes.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.GetUserIdentityInfoResponse;
import com.velvinor.neuedu.entity.response.GetUserIdentityListResponse;
import com.velvinor.neuedu.entity.response.PreTypeResponse;
import com.velvinor.neuedu.entity.response.bindInterestResponse;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SetPreferencesActivity extends BaseActivity {
    /**
     * Count of selected interest types. It is set from the server's saved list and recounted on
     * every grid tap, and saving refuses to send while it is 0.
     */
    private int num = 0;
    @BindView(R.id.rl_work_bg)
    RelativeLayout rlWorkBg;
    @BindView(R.id.rl_student_bg)
    RelativeLayout rlStudentBg;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.iv_work_chose)
    ImageView ivWorkChose;
    @BindView(R.id.iv_student_chose)
    ImageView ivStudentChose;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.iv_student)
    ImageView ivStudent;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Its data list is the same instance handed to ListTypeAdapter in initView, so flipping a
     * DataBean's selected flag here changes what the grid draws.
     */
    private PreTypeResponse preTypeResponse;
    private  WorkAdapter workAdapter;
    /**
     * Becomes false once num reaches 3. The grid then refuses new selections but still allows
     * deselecting.
     */
    private boolean CanChose = true;
    /**
     * Type ids of the selected cells, as strings. A grid tap replaces it with a fresh list; a save
     * joins it into listid.
     */
    List<String> list = new ArrayList<>();
    /**
     * Starts at 1, matching the tile highlighted in onCreate. It is later set by the static tiles,
     * by WorkAdapter taps and by the server's saved info, and is sent as a string.
     */
    private int identityId = 1;
    /**
     * Comma-joined form of list, e.g. ["4","9"] becomes "4,9". It is sent as typeIds and passed on
     * to the next screen.
     */
    private  String listid;
    // "0": no interests bound yet (bind on save), "1": existing interests (edit on save)
    private  String typesave;
    /**
     * Kept so getUserIdentityInfo can reselect entries in the same list WorkAdapter displays.
     */
    private  GetUserIdentityListResponse  getUserIdentityListResponse;
    /**
     * Counts identity entries marked chosen in getUserIdentityInfo. A count of 0 after that loop
     * triggers the fallback to the first entry.
     */
    private int type = 0;
    private ListTypeAdapter listAdapter;
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_preferences);
        ButterKnife.bind(this);
        rlWorkBg.setBackgroundResource(R.drawable.shape_bg_write_blue);
        rlStudentBg.setBackgroundResource(R.drawable.shape_bg_write);
        ivWorkChose.setVisibility(View.VISIBLE);
        ivStudentChose.setVisibility(View.GONE);
        tvWork.setTextColor(Color.parseColor("#0A6DFF"));
        tvStudent.setTextColor(Color.parseColor("#666666"));
        // Only getUserIdentityList's callbacks hide this. Failures in the later requests leave the
        // screen without progress feedback but do not block it.
        showProgress();
        getUserIdentityList();

    }

    /**
     * Shows the course types in a three-column grid whose own vertical scrolling is disabled.
     */
    private void initView(List<PreTypeResponse.DataBean> data) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SetPreferencesActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvType.setLayoutManager(gridLayoutManager);
        // Drops entries whose name equals a fixed label. Because data is preTypeResponse's own
        // list, a dropped entry can no longer be matched or reselected by getUserIdentityInfo.
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getTypeName().equals("关于我们")){
                data.remove(i);
            }
        }
         // The adapter keeps this list by reference, so later flag changes need only a notify to
         // show.
         listAdapter = new ListTypeAdapter(data);

        rvType.setAdapter(listAdapter);


    }

    /**
     * GETs the identity list. On code 200 it preselects the first entry, builds WorkAdapter on a
     * single horizontal row and moves on to initCourseType. On any other code or an error it only
     * hides the progress indicator.
     */
    private void getUserIdentityList() {
        String url = Urls.getUserIdentityList();
        Log.e("17doit.com", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                getUserIdentityListResponse = parseJson(response, GetUserIdentityListResponse.class);
                if (getUserIdentityListResponse.getCode() == 200) {
                  List<GetUserIdentityListResponse.DataDTO> list  = getUserIdentityListResponse.getData();
                  // The list needs at least one entry here. The first entry shows as chosen until
                  // the saved info says otherwise.
                  list.get(0).setChonse(true);

                    // A span count of 1 with horizontal orientation lays the identity tiles side
                    // by side in one row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(SetPreferencesActivity.this, 1) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                    rvWork.setLayoutManager(gridLayoutManager);
                    workAdapter = new WorkAdapter(list );

                    rvWork.setAdapter(workAdapter);
                    // Started only after workAdapter exists, because getUserIdentityInfo, reached
                    // through this call, notifies it.
                    initCourseType();
                        hideProgress();
                } else {
                    hideProgress();
                }
            }


        });
    }

    /**
     * GETs all course types. On code 200 it builds the grid and then loads the user's saved info.
     * Errors are ignored, so the grid stays empty and no saved selection is restored.
     */
    private void initCourseType() {
        String type_url = Urls.doGetCourseAllTypeUrl();
        Log.e("17doit.com", type_url);
        OkHttpUtils.get().tag(this).url(type_url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                preTypeResponse = parseJson(response, PreTypeResponse.class);
                if (preTypeResponse.getCode() == 200) {
                    List<PreTypeResponse.DataBean> list = preTypeResponse.getData();
                    initView(list);
                    getUserIdentityInfo();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * The two static tiles restyle each other and set identityId to 1 or 2. The save button checks
     * login and selection before saving. tv_no closes the screen without saving.
     */
    @OnClick({R.id.rl_work_bg, R.id.rl_student_bg, R.id.bt_save, R.id.tv_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_work_bg:

                rlWorkBg.setBackgroundResource(R.drawable.shape_bg_write_blue);
                rlStudentBg.setBackgroundResource(R.drawable.shape_bg_write);
                ivWorkChose.setVisibility(View.VISIBLE);
                ivStudentChose.setVisibility(View.GONE);
                tvWork.setTextColor(Color.parseColor("#0A6DFF"));
                tvStudent.setTextColor(Color.parseColor("#666666"));
                // This overrides any identity picked earlier on a WorkAdapter tile, since both
                // write the same field.
                identityId=1;
                break;
            case R.id.rl_student_bg:
                rlWorkBg.setBackgroundResource(R.drawable.shape_bg_write);
                rlStudentBg.setBackgroundResource(R.drawable.shape_bg_write_blue);
                ivStudentChose.setVisibility(View.VISIBLE);
                ivWorkChose.setVisibility(View.GONE);
                tvWork.setTextColor(Color.parseColor("#666666"));
                tvStudent.setTextColor(Color.parseColor("#0A6DFF"));
                identityId=2;
                break;
            case R.id.bt_save:
                // Without a user or with a blank token, the code opens the login screen and shows
                // a message, and this screen stays on the back stack.
                UserBean userBean = NeuEduApplication.getUser_2();
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(SetPreferencesActivity.this, LoginActivity.class);
                    startActivity(intent);
                    showMsg("您还没有登录");
                } else {
                    // num rather than list.size() decides the check. Both come from the same
                    // recount after a grid tap or from the saved info.
                    if (num != 0) {
                         listid = TextUtils.join(",", list);
                        // typesave is assigned only when getUserIdentityInfo succeeds.
                        if (typesave.equals("0")) {
                            saveIdentityList();

                        } else {
                            editUserIdentityList();

                        }

                    } else {
                        Toast.makeText(SetPreferencesActivity.this, "至少选择一个感兴趣的领域喔~", Toast.LENGTH_SHORT).show();

                    }


                }


                break;
            case R.id.tv_no:
                finish();
                break;
        }
    }

    /**
     * POSTs token, typeIds and identityId to the edit endpoint. On code 200 it shows a success
     * toast, forwards the three values as string extras and finishes. Any other code just
     * re-enables the button, with no message.
     */
    private void editUserIdentityList() {
        // The button stays disabled until a response or a network error arrives.
        btSave.setEnabled(false);
        String url = Urls.editInterest();
        UserBean userBean = NeuEduApplication.getUser_2();
        // Falls back to an empty token. onClick has already required a non-blank one before
        // reaching here.
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        Log.e("17doit.com", url);
        OkHttpUtils.post().tag(this).addParams("token", token)
                .addParams("typeIds", listid)
                .addParams("identityId", String.valueOf(identityId))
                .url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                bindInterestResponse bindInterestResponse = parseJson(response, bindInterestResponse.class);
                if (bindInterestResponse.getCode() == 200) {
                    Toast.makeText(SetPreferencesActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // Every extra is a string; for example identityId 2 is sent as "2".
                    Intent intent=new Intent(SetPreferencesActivity.this,CompletePreferenActivity.class);
                    intent.putExtra("listid",listid);
                    intent.putExtra("typesave",typesave+"");
                    intent.putExtra("identityId",identityId+"");
                    startActivity(intent);
                    finish();
                }
                // This also runs on success after finish(), which is harmless because the activity
                // is already closing.
                btSave.setEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                btSave.setEnabled(true);
                Toast.makeText(SetPreferencesActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request shape as editUserIdentityList, sent to the bind endpoint. It is used when the
     * user had no saved interests.
     */
    private void saveIdentityList() {
        btSave.setEnabled(false);
        String url = Urls.bindInterest();
        UserBean userBean = NeuEduApplication.getUser_2();
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        Log.e("17doit.com", url);
        OkHttpUtils.post().tag(this).addParams("token", token)
                .addParams("typeIds", listid)
                .addParams("identityId", String.valueOf(identityId))
                .url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                bindInterestResponse bindInterestResponse = parseJson(response, bindInterestResponse.class);
                if (bindInterestResponse.getCode() == 200) {
                    Toast.makeText(SetPreferencesActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(SetPreferencesActivity.this,CompletePreferenActivity.class);
                     // Rebuilds listid from list. The list cannot change while the request is in
                     // flight, so the value matches what onClick sent.
                     listid=TextUtils.join(",", list);
                    intent.putExtra("listid",listid);
                    intent.putExtra("typesave",typesave+"");
                    intent.putExtra("identityId",identityId+"");
                    startActivity(intent);
                    finish();
                }
                btSave.setEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                btSave.setEnabled(true);
                Toast.makeText(SetPreferencesActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * POSTs the token to fetch the user's saved identity and interests. On code 200 it restores
     * num, CanChose and typesave, highlights the saved identity on both tile sets and marks the
     * saved types in the grid. Errors are ignored.
     */
    private void getUserIdentityInfo() {
        String url = Urls.getUserIdentityInfo();
        UserBean userBean = NeuEduApplication.getUser_2();
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        Log.e("17doit.com", url);
        OkHttpUtils.post().tag(this).addParams("token", token).url(url).build().execute(
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        GetUserIdentityInfoResponse getUserIdentityInfoResponse = parseJson(response, GetUserIdentityInfoResponse.class);
                        if (getUserIdentityInfoResponse.getCode() == 200) {
                            // For example, 2 saved types shows "2" and leaves CanChose true; 3 or
                            // more blocks further picks.
                            num = getUserIdentityInfoResponse.getData().getTypeList().size();
                            tvNum.setText("" + num);
                            if (num >= 3) {
                                CanChose = false;
                            } else {
                                CanChose = true;
                            }
                            if(num==0){
                                typesave="0";
                            }else{
                                typesave="1";
                            }

                            // Restyles the static tiles for identity 1 or 2. Any other id leaves
                            // them and identityId as they are.
                            if (getUserIdentityInfoResponse.getData().getIdentityId()==1){
                                rlWorkBg.setBackgroundResource(R.drawable.shape_bg_write_blue);
                                rlStudentBg.setBackgroundResource(R.drawable.shape_bg_write);
                                ivWorkChose.setVisibility(View.VISIBLE);
                                ivStudentChose.setVisibility(View.GONE);
                                tvWork.setTextColor(Color.parseColor("#0A6DFF"));
                                tvStudent.setTextColor(Color.parseColor("#666666"));
                                identityId=1;

                            }else if(getUserIdentityInfoResponse.getData().getIdentityId()==2){
                                rlWorkBg.setBackgroundResource(R.drawable.shape_bg_write);
                                rlStudentBg.setBackgroundResource(R.drawable.shape_bg_write_blue);
                                ivStudentChose.setVisibility(View.VISIBLE);
                                ivWorkChose.setVisibility(View.GONE);
                                tvWork.setTextColor(Color.parseColor("#666666"));
                                tvStudent.setTextColor(Color.parseColor("#0A6DFF"));
                                identityId=2;
                            }

                            // This reads getUserIdentityListResponse and workAdapter, which
                            // getUserIdentityList fills before it starts initCourseType.
                            for (int i = 0; i < getUserIdentityListResponse.getData().size(); i++) {
                                if(getUserIdentityListResponse.getData().get(i).getIdentityId()==getUserIdentityInfoResponse.getData().getIdentityId()){
                                    getUserIdentityListResponse.getData().get(i).setChonse(true);
                                    workAdapter.notifyDataSetChanged();
                                }else {
                                    getUserIdentityListResponse.getData().get(i).setChonse(false);
                                    workAdapter.notifyDataSetChanged();
                                }
                            }

                            for (int i = 0; i < getUserIdentityListResponse.getData().size(); i++) {
                                if(getUserIdentityListResponse.getData().get(i).isChonse()){
                                    type++;
                                }
                            }
                            // no identity matched: fall back to the first one
                            if(type==0){
                                getUserIdentityListResponse.getData().get(0).setChonse(true);
                                // Keeps identityId in step with the fallback tile, so a save sends
                                // the identity that is shown.
                                identityId=getUserIdentityListResponse.getData().get(0).getIdentityId();
                                workAdapter.notifyDataSetChanged();
                            }


                            // Marks the user's existing interests in the shared preTypeResponse
                            // list, the same list the grid adapter holds, so notifyDataSetChanged
                            // shows them selected, and puts their ids in list, which a save
                            // without changes sends. This relies on initView having run first, which
                            // initCourseType guarantees by calling this method only after
                            // initView.
                            for (int i = 0; i < getUserIdentityInfoResponse.getData().getTypeList().size(); i++) {
                                for (int j = 0; j < preTypeResponse.getData().size(); j++) {
                                    if(getUserIdentityInfoResponse.getData().getTypeList().get(i).getTypeId()==preTypeResponse.getData().get(j).getTypeId()){
                                        preTypeResponse.getData().get(j).setSelected(true);
                                        // Appends to list, which starts empty on a fresh activity,
                                        // so a save with no grid taps resends exactly the matched
                                        // saved types.
                                        list.add(preTypeResponse.getData().get(j).getTypeId() + "");
                                        listAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                }
        );

    }

    /**
     * Grid of course types. Each cell shows and toggles the selected flag on the shared DataBean
     * list.
     */
    private class ListTypeAdapter extends RecyclerView.Adapter<ListTypeAdapter.ViewHolder> {
        private List<PreTypeResponse.DataBean> jobBean;

        public ListTypeAdapter(List<PreTypeResponse.DataBean> jobBean) {
            this.jobBean = jobBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                if(jobBean.get(position).isSelected()){
                    holder.rl_bg.setBackgroundResource(R.drawable.shape_chose_blue);
                    holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    holder.rl_bg.setBackgroundResource(R.drawable.shape_chose_write);
                    holder.tv_name.setTextColor(Color.parseColor("#333333"));
                }
                holder.tv_name.setText(jobBean.get(position).getTypeName());
                // The listener captures the position it was bound with. The full notify at the end
                // of each tap rebinds every cell, so positions stay current.
                holder.rl_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deselecting is always allowed. Selecting needs CanChose, otherwise a
                        // toast reports the limit of three.
                        if(jobBean.get(position).isSelected()){
                            jobBean.get(position).setSelected(false);
                        }else{

                            if(CanChose){
                                jobBean.get(position).setSelected(true);
                            }else {
                                Toast.makeText(SetPreferencesActivity.this,"最多只能选择3个感兴趣的领域~",Toast.LENGTH_SHORT).show();
                            }


                        }
                        // Recounts from scratch instead of adjusting by one, so num, list and the
                        // display cannot drift apart. For example, cells at positions 0 and 5
                        // selected gives num 2 and list [id0, id5], in grid order.
                        num=0;
                         list = new ArrayList<>();
                        for (int i = 0; i <  jobBean.size(); i++) {
                            if( jobBean.get(i).isSelected()){
                                num++;
                                list.add(  jobBean.get(i).getTypeId()+"");
                            }
                        }

                        tvNum.setText(""+num);
                        // With 3 selected, CanChose turns false and the next tap on an unselected
                        // cell is refused.
                        if (num >= 3){
                            CanChose=false;
                        }else {
                            CanChose=true;
                        }
                        listAdapter.notifyDataSetChanged();

                    }
                });

        }

        @Override
        public int getItemCount() {
            return jobBean.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_name;
            private final RelativeLayout rl_bg;

            public ViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                rl_bg = view.findViewById(R.id.rl_bg);


            }
        }
    }

    /**
     * Single-choice row of identity tiles backed by the same DataDTO list held in
     * getUserIdentityListResponse.
     */
    private class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.ViewHolder> {
        private List<GetUserIdentityListResponse.DataDTO> jobBean;
        private int mScreenWidthsize;
        public WorkAdapter(List<GetUserIdentityListResponse.DataDTO>  jobBean) {
            this.jobBean = jobBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
            // Sizes each tile as a square from llTop's current width: (width - 30) / 2 pixels,
            // e.g. 1080 gives 525.
            mScreenWidthsize = llTop.getWidth();
            ViewGroup.LayoutParams layoutParams = holder.rl_work_bg.getLayoutParams();
            layoutParams.width = (mScreenWidthsize - 30) / 2;
            layoutParams.height = (mScreenWidthsize -30)/2;
            holder.rl_work_bg.setLayoutParams(layoutParams);
            holder.tv_work.setText(jobBean.get(position).getIdentityName());
            if(jobBean.get(position).isChonse()){
                holder.rl_work_bg.setBackgroundResource(R.drawable.shape_bg_write_blue);
                holder.iv_work_chose.setVisibility(View.VISIBLE);
                holder.tv_work.setTextColor(Color.parseColor("#0A6DFF"));
            }else{
                holder.rl_work_bg.setBackgroundResource(R.drawable.shape_bg_write);
                holder.iv_work_chose.setVisibility(View.GONE);
                holder.tv_work.setTextColor(Color.parseColor("#666666"));
            }

            holder.rl_work_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every flag before setting the tapped one, which keeps exactly one
                    // tile chosen and copies its id into identityId.
                    for (int i = 0; i < jobBean.size(); i++) {
                        jobBean.get(i).setChonse(false);
                    }
                    identityId=jobBean.get(position).getIdentityId();
                    jobBean.get(position).setChonse(true);

                    workAdapter.notifyDataSetChanged();


                }
            });

            // Id 1 gets the work icon; every other id gets the student icon.
            if(jobBean.get(position).getIdentityId()==1){
                holder.iv_work.setBackgroundResource(R.mipmap.icon_prefer_work_new);
            }else{
                holder.iv_work.setBackgroundResource(R.mipmap.icon_prefer_student_new);
            }

        }

        @Override
        public int getItemCount() {
            return jobBean.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final RelativeLayout rl_work_bg;
            private final ImageView iv_work;
            private final ImageView iv_work_chose;
            private final TextView tv_work;


            public ViewHolder(View view) {
                super(view);
                rl_work_bg = view.findViewById(R.id.rl_work_bg);
                iv_work= view.findViewById(R.id.iv_work);
                iv_work_chose= view.findViewById(R.id.iv_work_chose);
                tv_work=view.findViewById(R.id.tv_work);
            }
        }
    }
}
