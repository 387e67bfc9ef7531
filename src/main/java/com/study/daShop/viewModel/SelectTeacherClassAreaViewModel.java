/*
 * Lets a teacher pick a class area from a three-level province/city/district picker, asks the
 * server whether a region is open for classes, and moves a class record to a new region.
 * showClassAreaDialog reads the option lists and region tree from the owning activity, and hands
 * the picked label, region id and adCode back through setClassAreaData. checkArea and
 * switchClassArea each post a loading state and then the server result into their own LiveData.
 * The observers registered in initObserver send success to the activity and failures to a toast.
 * checkArea stores its area and id first, so its observer can return them with the result.
 */
package com.study.daShop.viewModel;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.study.daShop.event.RegionChangeEvent;
import com.study.daShop.httpdata.HttpService;
import com.study.daShop.httpdata.model.CheckRegionOpenModel;
import com.study.daShop.httpdata.model.NoneModel;
import com.study.daShop.httpdata.model.RegionModel;
import com.study.daShop.httpdata.param.SwitchTeacherClassAreaParam;
import com.study.daShop.ui.activity.teacher.SelectTeacherClassAreaActivity;
import com.solvitor.commonlib.LogUtil;
import com.solvitor.commonlib.base.BaseViewModel;
import com.solvitor.commonlib.http.HttpUtil;
import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;
import com.solvitor.commonlib.util.AppToastUtil;
import com.solvitor.commonlib.util.NumberUtil;
import com.solvitor.commonlib.util.SPUtils;

import java.util.List;

import retrofit2.Call;

public class SelectTeacherClassAreaViewModel extends BaseViewModel<SelectTeacherClassAreaActivity> {
    /**
     * Receives a loading result and then the final result of each switchClassArea request; the
     * observer in initObserver reacts to both.
     */
    private MutableLiveData<HttpResult<NoneModel>> getSwitchClassAreaModel = new MutableLiveData<>();
    //切换上课地区解析信息
    private String classArea;
    //地区弹窗
    private OptionsPickerView classAreaPickerView;
    /**
     * Id of the deepest level picked: the province, city or district, depending on how far the
     * picker selection reaches. This is the id passed to setClassAreaData.
     */
    private long regionId;
    /**
     * In this class the three level ids are written only by the picker callback and read only by
     * its log line.
     */
    private long provinceRegionId;
    private long areaRegionId;
    private long cityRegionId;
    /**
     * Region code of the picked region; if the district's code is empty, the city's code is used
     * instead.
     */
    private String adCode;
    //切换上课地区页面校验
    private String tagClassArea;
    /**
     * Set by checkArea before its request; the check observer pairs each result with whatever
     * values the latest checkArea call stored.
     */
    private long tagRegionId;
    private MutableLiveData<HttpResult<CheckRegionOpenModel>> checkRegionData = new MutableLiveData<>();

    @Override
    protected void initObserver() {
        // handleDefaultLoad runs first for every state. On success the activity is told the switch
        // succeeded; a failure that is not the loading state shows the server message.
        getSwitchClassAreaModel.observe(owner, result -> {
            handleDefaultLoad(result);
            if (result.isSuccess()) {
                owner.switchClassAreaSuccess();
            } else if (!result.isLoad()) {
                toast(result.getMsg());
            }
        });
        checkRegionData.observe(owner, result -> {
            handleDefaultLoad(result);
            // Loading states stop here, so only final results reach the activity or a toast.
            if(result.isLoad())
                return;
            if(result.isSuccess()){
                owner.handlerCheckResult(tagClassArea,tagRegionId,result.getData());
            }else {
                toast(result.getMsg());
            }
        });
    }

    /**
     * 显示上课地区弹窗
     */
    public void showClassAreaDialog() {
        // With no province options in the activity, the cached RegionChangeEvent is read back and
        // given to the activity before the picker is built; with nothing cached, a toast is shown
        // and no picker opens.
        if(NumberUtil.isEmpty(owner.getProvinceOptionItems())){
            RegionChangeEvent regionChangeEvent = (RegionChangeEvent) SPUtils.readObject("RegionChangeEvent");
            if(regionChangeEvent==null){
                AppToastUtil.toast("暂无地区数据");
                return;
            }else {
                owner.regionChangeEvent(regionChangeEvent);
            }
        }
        classAreaPickerView = new OptionsPickerBuilder(owner,
                (options1, options2, options3, v) -> {
                    // The province is the default selection for label, id and adCode; the branches
                    // below overwrite these when a city or district was picked.
                    classArea = owner.getProvinceOptionItems().get(options1);
                    regionId = owner.getClassAreaDataList().get(options1).getId();
                    provinceRegionId = owner.getClassAreaDataList().get(options1).getId();
                    adCode = owner.getClassAreaDataList().get(options1).getAdCode();
                    //选择了市或地区
                    if (options3 >= 0){
                        cityRegionId = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getId();
                        //选择了地区
                        areaRegionId = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getChildren() == null ? owner.getClassAreaDataList().get(options1).getChildren().get(options2).getId() :
                                owner.getClassAreaDataList().get(options1).getChildren().get(options2).getChildren().get(options3).getId();
                        // A city with no child list is itself the picked region. Otherwise the
                        // district at options3 supplies id and adCode.
                        if (owner.getClassAreaDataList().get(options1).getChildren().get(options2).getChildren() == null){
                            regionId = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getId();
                            adCode = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getAdCode();
                        }else {
                            regionId = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getChildren().get(options3).getId();
                            adCode = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getChildren().get(options3).getAdCode();
                        }
                        if(TextUtils.isEmpty(adCode))
                            adCode = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getAdCode();
                        // The label joins the three option texts with slashes, giving for example
                        // "ProvinceA/CityB/DistrictC".
                        classArea = owner.getProvinceOptionItems().get(options1) + "/" + owner.getCityOptionItems().get(options1).get(options2)+ "/" + owner.getAreaOptionItems().get(options1).get(options2).get(options3);
                        }else if (options2 >= 0){
                        classArea = owner.getProvinceOptionItems().get(options1) + "/" + owner.getCityOptionItems().get(options1).get(options2);
                        regionId = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getId();
                        cityRegionId = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getId();
                        adCode = owner.getClassAreaDataList().get(options1).getChildren().get(options2).getAdCode();
                    }
                    LogUtil.v("classArea = "+classArea + " provinceRegionId = "+provinceRegionId + " cityRegionId = "+cityRegionId + " areaRegionId = "+areaRegionId + " adCode = "+owner.getClassAreaDataList().get(options1).getAdCode());
                    // The activity receives the label, the deepest region id and the resolved
                    // adCode.
                    owner.setClassAreaData(classArea, regionId, adCode);
                }).setCancelText("取消")
                .setCancelColor(Color.parseColor("#7a7a7a"))
                .setTitleColor(Color.parseColor("#3a3a3a"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#cd2a2a"))
                .setLineSpacingMultiplier(2)
                .setTextColorOut(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#1a1a1a"))
                .setDividerColor(Color.parseColor("#e6e6e6"))
                .setOutSideCancelable(true)
                .setContentTextSize(15)
                .build();


        // The three lists are parallel: province index i matches cityOptionItems.get(i),
        // areaOptionItems.get(i).get(j) and getClassAreaDataList().get(i). The callback above
        // depends on that alignment.
        classAreaPickerView.setPicker(owner.getProvinceOptionItems(), owner.getCityOptionItems(), owner.getAreaOptionItems());
        classAreaPickerView.show();
    }

    /**
     * 切换上课地区
     * @param id         需要被更改的上课信息id
     * @param regionId   切换后的地区id
     */
    public void switchClassArea(long id,long regionId) {
        // sendLoad comes before the call, so the observer shows loading before sendResult delivers
        // the outcome.
        HttpService.executeHttp(() -> {
            HttpUtil.sendLoad(getSwitchClassAreaModel);
            Call<Model<NoneModel>> call = HttpService.getRetrofitService().switchTeacherClassArea(new SwitchTeacherClassAreaParam(id, regionId));
            HttpUtil.sendResult(getSwitchClassAreaModel, call);
        });
    }

    /**
     * 检查该地区是否开课
     * @param tagClassArea     选择的上课地区
     * @param tagRegionId      选择的上课地区id
     * @param adCode           地区adcode
     */
    public void checkArea(String tagClassArea,long tagRegionId,String adCode) {
        // These are stored before the request starts, so the observer can hand them to
        // handlerCheckResult along with the response.
        this.tagClassArea = tagClassArea;
        this.tagRegionId = tagRegionId;
        HttpService.executeHttp(() -> {
            HttpUtil.sendLoad(checkRegionData);
            // Only the adCode goes to the server; the area label and id stay local for the
            // observer.
            Call<Model<CheckRegionOpenModel>> call = HttpService.getRetrofitService().checkRegionOpen(adCode);
            HttpUtil.sendResult(checkRegionData, call);
        });
    }
}
