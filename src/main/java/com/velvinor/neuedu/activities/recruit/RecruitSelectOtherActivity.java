/*
 * Runs a job filter screen with four tag grids: job type, education, experience and salary.
 * handleIntent fills the starting choices from intent extras. initView builds each grid's adapter
 * and click rules, then calls initData, which fills the education, experience and salary grids
 * from string arrays and starts a network load for job types. Each tap updates a tag's isSelected
 * flag and the matching id set or field, then changeTitle recounts the non-default choices into
 * the title. Commit turns the choices into comma-joined id strings and returns them as the result,
 * while reset selects each grid's first tag.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.JobTypeResponse;
import com.velvinor.neuedu.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

public class RecruitSelectOtherActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vr_academic)
    NeuEduVerticalRecycleView vrAcademic;
    @BindView(R.id.vr_exp)
    NeuEduVerticalRecycleView vrExp;
    @BindView(R.id.vr_salary)
    NeuEduVerticalRecycleView vrSalary;
    @BindView(R.id.vr_hangye)
    NeuEduVerticalRecycleView vr_hangye;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;

    public final static int EDU_RECRUIT_SELECT_OTHER_REQUEST_CODE = 7703;

    /**
     * Number of non-default choices. changeTitle recomputes it and goBack sends it back under
     * selectCount.
     */
    int selectCount = 0;

    /**
     * All four adapters use one item layout, and each tag's background shows its isSelected state.
     */
    BaseQuickAdapter<TagBean,BaseViewHolder>academicAdapter,typeAdapter,salaryAdapter,expAdapter;

    /**
     * Comma-joined education ids, e.g. "1,3"; empty means unlimited. initData parses it into
     * acaSet and goBack rebuilds it from that set.
     */
    String academic = "";
    /**
     * Comma-joined experience ids in the same form as academic, backed by expSet.
     */
    String experience = "";
    /**
     * Job type id as text; empty means unlimited. The job type grid allows only one choice, so
     * this holds one id at most.
     */
    String typeence = "";
    /**
     * Salary tag index, where 0 is the unlimited tag and is not counted by changeTitle.
     */
    int salary = 0;

    /**
     * Lists passed to the adapters by setNewData. Reset works on these lists, while the click
     * handlers work on each adapter's getData().
     */
    List<TagBean> academicList = new ArrayList<>();
    List<TagBean> typeList = new ArrayList<>();
    List<TagBean> expList = new ArrayList<>();
    List<TagBean> salaryList = new ArrayList<>();

    /**
     * Chosen ids per group. The value 0 stands for unlimited and is skipped when counting or
     * returning choices.
     */
    HashSet<Integer> acaSet = new HashSet<>();
    HashSet<Integer> JobSet = new HashSet<>();
    HashSet<Integer> expSet = new HashSet<>();


    /**
     * Job types from the last successful response; the first entry becomes the unlimited tag.
     */
    private List<JobTypeResponse.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_select_other);
        ButterKnife.bind(this);
        // Views must be bound first, because initView sets adapters and layout managers on them.
        initView();
    }

    private void initView() {

        // Two-column job type grid that starts empty and is filled later by initJobTypeList.
        typeAdapter  = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_recruit_select_other,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                TextView tv = helper.getView(R.id.tv_tag_name);

                tv.setText(item.getTagName());
                if(item.isSelected){
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_selected);
                }else {
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_common);
                }
            }
        };
        vr_hangye.setAdapter(typeAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        vr_hangye.setLayoutManager(layoutManager);
        // Single-choice rules: tapping item 0 toggles unlimited, tapping another item replaces the
        // current choice with it, and tapping an already chosen item leaves it chosen.
        vr_hangye.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the loaded data, such as taps while the job types are
                // not loaded yet.
                if(position>=typeAdapter.getData().size()){
                    return;
                }
                if(position==0){//选择了不限
                    if(typeAdapter.getData().get(0).isSelected){
                        typeAdapter.getData().get(0).setSelected(false);
                        JobSet.remove(0);
                    }else {
                        // Clears every chosen tag so that unlimited stands alone.
                        for(TagBean temp :typeAdapter.getData()){
                            if(temp.isSelected){
                                temp.setSelected(false);
                                JobSet.remove(temp.getId());
                            }
                        }

                        typeAdapter.getData().get(0).setSelected(true);
                        JobSet.add(0);
                        typeence = "";
                    }
                }else {
                    // Example: choosing a position whose type id is 15 clears the old choice,
                    // leaving JobSet as {15} and typeence as "15".
                    for(TagBean temp :typeAdapter.getData()){
                        if(temp.isSelected){
                            temp.setSelected(false);
                            JobSet.remove(temp.getId());
                        }
                    }
                    typeAdapter.getData().get(position).setSelected(true);
                    JobSet.add(typeAdapter.getData().get(position).getId());
                    typeence  = typeAdapter.getData().get(position).getId()+"";
                }
                // Keeps the group from ending with nothing selected by falling back to item 0. At
                // this point position is 0, so typeence is cleared to unlimited.
                if(JobSet.size()==0){
                    typeAdapter.getData().get(0).setSelected(true);
                    JobSet.add(typeAdapter.getData().get(0).getId());
                    typeence  = "";
                }

                changeTitle();

                // Redraws the whole grid, because one tap can change other tags' state too.
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Three-column education grid that allows several choices, with unlimited excluding all
        // others.
        academicAdapter  = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_recruit_select_other,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                TextView tv = helper.getView(R.id.tv_tag_name);

                tv.setText(item.getTagName());
                if(item.isSelected){
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_selected);
                }else {
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_common);
                }
            }
        };
        vrAcademic.setAdapter(academicAdapter);
        vrAcademic.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position>=academicAdapter.getData().size()){
                    return;
                }
                if(position==0){//选择了不限
                    if(academicAdapter.getData().get(0).isSelected){
                        academicAdapter.getData().get(0).setSelected(false);
                        acaSet.remove(academicAdapter.getData().get(0).getId());
                    }else {
                        for(TagBean temp :academicAdapter.getData()){
                            if(temp.isSelected){
                               temp.setSelected(false);
                               acaSet.remove(temp.getId());
                            }
                        }

                        academicAdapter.getData().get(0).setSelected(true);
                        acaSet.add(academicAdapter.getData().get(0).getId());
                    }
                }else {
                   // Any specific choice drops unlimited, then the tapped tag toggles. Example:
                   // acaSet {0}, tap 2 gives {2}; tapping 2 again gives {}, and the check below
                   // restores {0}.
                   academicAdapter.getData().get(0).setSelected(false);
                   acaSet.remove(academicAdapter.getData().get(0).getId());
                    if(academicAdapter.getData().get(position).isSelected){
                        academicAdapter.getData().get(position).setSelected(false);
                        acaSet.remove(academicAdapter.getData().get(position).getId());
                    }else {
                        academicAdapter.getData().get(position).setSelected(true);
                        acaSet.add(academicAdapter.getData().get(position).getId());
                    }
                }
                // Falls back to unlimited so the group never ends with nothing chosen.
                if(acaSet.size()==0){
                    academicAdapter.getData().get(0).setSelected(true);
                    acaSet.add(academicAdapter.getData().get(0).getId());
                }

                changeTitle();

                academicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        GridLayoutManager layoutManager3 = new GridLayoutManager(this,3);
        vrAcademic.setLayoutManager(layoutManager3);

        // Three-column salary grid with a single choice, kept in the salary field rather than in
        // an id set.
        salaryAdapter  = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_recruit_select_other,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                TextView tv = helper.getView(R.id.tv_tag_name);

                tv.setText(item.getTagName());
                if(item.isSelected){
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_selected);
                }else {
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_common);
                }
            }
        };
        vrSalary.setAdapter(salaryAdapter);
        vrSalary.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position>=salaryAdapter.getData().size()){
                    return;
                }
                // Tapping the chosen tag turns it off and selects unlimited. Tapping unlimited
                // while it is chosen turns it off and straight back on, so it stays chosen.
                if(salaryAdapter.getData().get(position).isSelected){
                    salaryAdapter.getData().get(position).setSelected(false);
                    salary = 0;
                    salaryAdapter.getData().get(0).setSelected(true);
                }else {
                    // Otherwise the tapped tag replaces the current one. Its id is its index, so
                    // position 3 sets salary to 3 and item 0 sets it to 0.
                    for(TagBean temp :salaryAdapter.getData()){
                        if(temp.isSelected){
                            temp.setSelected(false);
                        }
                    }
                    salaryAdapter.getData().get(position).setSelected(true);
                    salary = salaryAdapter.getData().get(position).getId();
                }

                changeTitle();
                salaryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,3);
        vrSalary.setLayoutManager(layoutManager2);

        // Experience grid with the same multi-choice rules as the education grid.
        expAdapter  = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_recruit_select_other,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                TextView tv = helper.getView(R.id.tv_tag_name);

                tv.setText(item.getTagName());
                if(item.isSelected){
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_selected);
                }else {
                    helper.getView(R.id.ll_background).setBackgroundResource(R.drawable.bg_job_item_common);
                }
            }
        };
        vrExp.setAdapter(expAdapter);
        vrExp.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position>=expAdapter.getData().size()){
                    return;
                }
                if(position==0){//选择了不限
                    if(expAdapter.getData().get(0).isSelected){
                        expAdapter.getData().get(0).setSelected(false);
                        expSet.remove(expAdapter.getData().get(0).getId());
                    }else {
                        for(TagBean temp :expAdapter.getData()){
                            if(temp.isSelected){
                                temp.setSelected(false);
                                expSet.remove(temp.getId());
                            }
                        }

                        expAdapter.getData().get(0).setSelected(true);
                        expSet.add(expAdapter.getData().get(0).getId());
                    }
                }else {
                    // Example: expSet {1}, tap 4 gives {1,4}; tapping unlimited after that clears
                    // both and gives {0}.
                    expAdapter.getData().get(0).setSelected(false);
                    expSet.remove(expAdapter.getData().get(0).getId());
                    if(expAdapter.getData().get(position).isSelected){
                        expAdapter.getData().get(position).setSelected(false);
                        expSet.remove(expAdapter.getData().get(position).getId());
                    }else {
                        expAdapter.getData().get(position).setSelected(true);
                        expSet.add(expAdapter.getData().get(position).getId());
                    }
                }
                if(expSet.size()==0){
                    expAdapter.getData().get(0).setSelected(true);
                    expSet.add(expAdapter.getData().get(0).getId());
                }

                changeTitle();

                expAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        GridLayoutManager layoutManager1 = new GridLayoutManager(this,3);
        vrExp.setLayoutManager(layoutManager1);

        initData();



    }

    /**
     * Adds one when salary is nonzero, plus one for each nonzero id in the three sets. Example:
     * salary 2, acaSet {1,3}, expSet {0} and JobSet {7} give 4, shown as the title with ·4.
     */
    private void changeTitle() {

        selectCount = 0;


        if(salary!=0){
            selectCount++;
        }
        for(Integer temp :JobSet){
            if(temp!=0){
                selectCount++;
            }
        }

        for(Integer temp :expSet){
            if(temp!=0){
                selectCount++;
            }
        }
        for(Integer temp :acaSet){
            if(temp!=0){
                selectCount++;
            }
        }

        if(selectCount==0){
            tvTitle.setText("筛选");
        }else {
            tvTitle.setText("筛选·"+selectCount);
        }

    }

    /**
     * Loads job types asynchronously, so typeList is filled after initData returns. Until then,
     * typeList is empty and reset has no job type tag to select.
     */
    private void initJobTypeList() {
        String url = Urls.getJobTypeList();
        Log.e("appdemo.example", url);

        // Tags the request with this activity. The error callback does nothing, so on failure the
        // grid stays empty.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("appdemo.example", response);
                JobTypeResponse response1 = parseJson(response, JobTypeResponse.class);
                // Only code 200 fills the grid; any other code shows a load failure message.
                if (response1.getCode() == 200) {
                    // Seeds JobSet from typeence, or with 0 when it is blank, before the tags are
                    // built. Each part must parse as an integer or parseInt throws.
                    if(Tools.isNotBlank(typeence)){
                        for(String temp : typeence.split(",")){
                            JobSet.add(Integer.parseInt(temp));
                        }
                    }else {
                        JobSet.add(0);
                    }

                    RecruitSelectOtherActivity.this.dataBeans = response1.getData();
                    // Builds one tag per job type. Item 0 is relabelled unlimited but keeps its
                    // own type id.
                    for(int i =0;i<dataBeans.size();i++){
                        TagBean bean = new TagBean();
                        bean.setId(RecruitSelectOtherActivity.this.dataBeans.get(i).getTypeId());
                        if(i==0){
                            bean.setTagName("不限");
                        }else {
                            bean.setTagName(RecruitSelectOtherActivity.this.dataBeans.get(i).getTypeName());
                        }
                        // Marks the tag whose type id equals typeence, which is read here as a
                        // single integer.
                        if(Tools.isNotBlank(typeence) && RecruitSelectOtherActivity.this.dataBeans.get(i).getTypeId()==Integer.parseInt(typeence)){
                            bean.setSelected(true);
                        }else {
                            bean.setSelected(false);
                        }
                        typeList.add(bean);
                    }

                    // When typeence is "0", item 0 is marked chosen whatever its type id is.
                    if("0".equals(typeence)){
                        typeList.get(0).setSelected(true);
                    }
                    typeAdapter.setNewData(typeList);
                    typeAdapter.notifyDataSetChanged();

                } else {
                    showMsg("加载失败，请重新加载");
                }
            }
        });

    }

    /**
     * Builds the education, experience and salary tags from resource arrays, using each index as
     * the tag id, and marks the tags named by academic, experience and salary. The job type
     * request starts first but fills its grid only when the response arrives.
     */
    private void initData() {
        Log.e("appdemo.example 1",academic+"/"+experience+"/"+salary);

        final String[] academicArray = getResources().getStringArray(R.array.recruit_education_array);
        final String[] expArray = getResources().getStringArray(R.array.experience_array);
        final String[] salaryArray = getResources().getStringArray(R.array.salary_array);
        initJobTypeList();

        getResources().getStringArray(R.array.experitype_array);



        // Example: academic "1,3" gives acaSet {1,3}, while a blank value gives {0}.
        if(Tools.isNotBlank(academic)){
            for(String temp : academic.split(",")){
                acaSet.add(Integer.parseInt(temp));
            }
        }else {
            acaSet.add(0);
        }

        if(Tools.isNotBlank(experience)){
            for(String temp : experience.split(",")){
                expSet.add(Integer.parseInt(temp));
            }
        }else {
            expSet.add(0);
        }



        // Entry 0 of each array is shown as unlimited instead of its own text.
        for(int i = 0;i<academicArray.length;i++){
            TagBean bean = new TagBean();
            bean.setId(i);
            if(i==0){
                bean.setTagName("不限");
            }else {
                bean.setTagName(academicArray[i]);
            }

            if(acaSet.contains(i)){
                bean.setSelected(true);
            }
            else {
                bean.setSelected(false);
            }
            academicList.add(bean);
        }
        academicAdapter.setNewData(academicList);
        academicAdapter.notifyDataSetChanged();

        for(int i = 0;i<expArray.length;i++){
            TagBean bean = new TagBean();
            bean.setId(i);
            if(i==0){
                bean.setTagName("不限");
            }else {
                bean.setTagName(expArray[i]);
            }
            if(expSet.contains(i)){
                bean.setSelected(true);
            }
            else {
                bean.setSelected(false);
            }
            expList.add(bean);
        }
        expAdapter.setNewData(expList);
        expAdapter.notifyDataSetChanged();

        for(int i = 0;i<salaryArray.length;i++){
            TagBean bean = new TagBean();
            bean.setId(i);
            if(i==0){
                bean.setTagName("不限");
            }else {
                bean.setTagName(salaryArray[i]);
            }
            // Salary matches by index alone, so a salary past the array's end leaves no tag
            // marked.
            if(i==salary){
                bean.setSelected(true);
            }
            else {
                bean.setSelected(false);
            }
            salaryList.add(bean);
        }
        salaryAdapter.setNewData(salaryList);
        salaryAdapter.notifyDataSetChanged();

        // Counts the restored choices so the title shows them from the start.
        changeTitle();

    }

    @Override
    protected void handleIntent(Intent intent) {
        // Uses the same keys that goBack writes. A missing salary extra gives 0, which means
        // unlimited.
        academic = intent.getStringExtra("academic");
        experience = intent.getStringExtra("experience");
        typeence = intent.getStringExtra("typeence");
        salary = intent.getIntExtra("salary",0);
    }

    /**
     * The right title button leaves without a result, commit returns the choices, and reset puts
     * every grid back to unlimited.
     */
    @OnClick({R.id.tv_right_button, R.id.btn_reset,R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_button:
                finish();
                break;

            case R.id.btn_commit:
                goBack();
                break;
            case R.id.btn_reset:
                selectCount = 0;
                academic = "";
                experience = "";
                typeence = "";
                salary = 0;
                // Sets are emptied rather than reset to {0}. The item 0 tags are marked below, and
                // changeTitle counts nothing for empty sets.
                acaSet.clear();
                expSet.clear();
                JobSet.clear();

                for(TagBean temp :typeList){
                    if(temp.isSelected){
                        temp.setSelected(false);
                    }
                }
                // typeList is still empty if the job type response has not arrived, so item 0 is
                // marked only when it exists.
                if(!typeList.isEmpty()){
                    typeList.get(0).setSelected(true);
                }
                typeAdapter.notifyDataSetChanged();

                for(TagBean temp :academicList){
                    if(temp.isSelected){
                        temp.setSelected(false);
                    }
                }
                // These lists are filled from resource arrays during initData, so item 0 is
                // expected to exist here.
                academicList.get(0).setSelected(true);
                academicAdapter.notifyDataSetChanged();

                for(TagBean temp :salaryList){
                    if(temp.isSelected){
                        temp.setSelected(false);
                    }
                }
                salaryList.get(0).setSelected(true);
                salaryAdapter.notifyDataSetChanged();

                for(TagBean temp :expList){
                    if(temp.isSelected){
                        temp.setSelected(false);
                    }
                }
                expList.get(0).setSelected(true);
                expAdapter.notifyDataSetChanged();





                changeTitle();
                break;
        }

    }

    /**
     * Turns acaSet and expSet into comma-joined ids without unlimited, in the sets' iteration
     * order. Example: acaSet {2,4} builds "2,4," and the trim gives "2,4"; {0} gives an empty
     * string.
     */
    private void goBack() {
        academic = "";
        experience = "";
        if(!acaSet.isEmpty()){
            for(int temp :acaSet){
                if(temp!=0){
                    academic+=temp+",";
                }
            }

            // Trims the trailing comma only when at least one id was appended.
            if(Tools.isNotBlank(academic)){
                academic = academic.substring(0,academic.length()-1);
            }
        }


        if(!expSet.isEmpty()){
            for(int temp :expSet){
                if(temp!=0){
                    experience+=temp+",";
                }
            }

            if(Tools.isNotBlank(experience)){
                experience = experience.substring(0,experience.length()-1);
            }
        }

        Log.e("appdemo.example", selectCount+"/"+academic+"/"+experience+"/"+salary);


        Intent intent = new Intent();
        intent.putExtra("selectCount", selectCount);
        intent.putExtra("academic", academic);
        intent.putExtra("experience", experience);
        intent.putExtra("salary", salary);
        intent.putExtra("typeence", typeence);
        // num carries the current title text, such as the title with ·2, alongside the count
        // itself.
        intent.putExtra("num", tvTitle.getText().toString());

        // Only this path sets RESULT_OK; the other exits finish without setting a result.
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void showMsg(String message) {
        super.showMsg(message);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes at once without setResult, so, as with the right title button, the caller
        // gets no choices.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * One tag in a grid. id is an array index or a job type id, tagName is the label, and
     * isSelected drives the background. The adapters read isSelected as a field directly.
     */
    public static class TagBean {
        /**
         * Boxed Integer, so the id sets add and remove it by value. Unboxing it into salary needs
         * it set, and every tag builder in initData and initJobTypeList sets it.
         */
        private Integer id;
        private String tagName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;
    }
}
