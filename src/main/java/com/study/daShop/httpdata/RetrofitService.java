/*
 * Each method returns an unstarted Call. Its JSON answer is parsed into the Model envelope with
 * the typed data inside, and HttpUtil.sendResult runs the call and unwraps the envelope.
 */
package com.study.daShop.httpdata;

import com.study.daShop.httpdata.model.AddressModel;
import com.study.daShop.httpdata.model.CheckRegionOpenModel;
import com.study.daShop.httpdata.model.CouponModel;
import com.study.daShop.httpdata.model.DiscountCourseModel;
import com.study.daShop.httpdata.model.NoneModel;
import com.study.daShop.httpdata.model.Pager;
import com.study.daShop.httpdata.model.SearchCourseModel;
import com.study.daShop.httpdata.param.SwitchTeacherClassAreaParam;
import com.solvitor.commonlib.http.resultBean.Model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server calls the view models make. A null query value is left out of the request.
 */
public interface RetrofitService {

    /**
     * pageNo and couponId are primitives, so both are always sent, unlike the nullable string
     * queries below.
     */
    @GET("coupon/usableList")
    Call<Model<Pager<CouponModel>>> getUsableCouponList(@Query("pageNo") int pageNo, @Query("couponId") long couponId);

    /**
     * keyword and cityCode are dropped from the query when null, so a search can leave them out.
     */
    @GET("activity/discountCourse")
    Call<Model<Pager<DiscountCourseModel>>> getActivityDiscountCourse(@Query("pageNo") int pageNo, @Query("activityId") int activityId, @Query("keyword") String keyword, @Query("cityCode") String cityCode);

    @GET("activity/groupCourse")
    Call<Model<Pager<SearchCourseModel>>> getActivityCourseList(@Query("pageNo") int pageNo, @Query("groupNum") int groupNum, @Query("cityCode") String cityCode);

    @GET("region/checkOpen")
    Call<Model<CheckRegionOpenModel>> checkRegionOpen(@Query("adCode") String adCode);

    /**
     * Sends the param as the request body, converted to JSON by the Gson converter; the answer
     * carries no data.
     */
    @POST("teacher/switchClassArea")
    Call<Model<NoneModel>> switchTeacherClassArea(@Body SwitchTeacherClassAreaParam param);

    /**
     * The data is a bare list, not a Pager, so all addresses come in one answer.
     */
    @GET("address/list")
    Call<Model<List<AddressModel>>> getAddressList();
}
